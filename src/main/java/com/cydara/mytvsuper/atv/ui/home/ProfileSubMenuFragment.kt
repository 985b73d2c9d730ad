package com.cydara.mytvsuper.atv.ui.home

// Fragment argument keys
private const val ARG_PARAM_STATEMENTS = "paramStatements"
/**
 * Each key must stay unique within the fragment's argument bundle.
 */
private const val ARG_PARAM_LAST_MAIN_PROFILE = "paramLastMainProfile"
private const val ARG_PARAM_LAST_SUB_PROFILE = "paramLastSubProfile"
