package com.cydara.mytvsuper.atv.ui.setting

/**
 * Bundle keys; whoever reads these arguments must use the same strings.
 */
private const val ARG_PARAM_TYPE = "paramType"
private const val ARG_PARAM_LAST_MAIN_SETTING = "paramLastMainSetting"
private const val ARG_PARAM_LAST_SUB_SETTING = "paramLastSubSetting"
