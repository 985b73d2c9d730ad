package com.cydara.mytvsuper.atv.ui.base

/**
 * A settings or account page in the shell's content container: those pages take focus and keys
 * as [BaseSubMenuFragment]s.
 */
typealias BaseSettingFragment = BaseSubMenuFragment<*>
