/*
 * Lets a sub menu drive its host: navigate sideways, close, set the top bar title, search, swap
 * content fragments, manage the back stack, and go home.
 */
package com.cydara.mytvsuper.atv.listener

import androidx.fragment.app.Fragment

interface SubMenuCallback {
    fun onSubMenuLeftNavigate()
    fun onSubMenuRightNavigate()
    fun onSubMenuClick(title: String)
    fun onSubMenuClose()
    fun updateTopbarTitle(title: String)
    fun searchKeyword(keyword: String)

    /**
     * By default the fragment replaces the content without being added to the back stack, with no
     * tag or back stack name.
     */
    fun replaceContentFragment(
        fragment: Fragment,
        tag: String? = null,
        addToBackStack: Boolean? = false,
        backStackName: String? = null
    )

    fun navigateToNextLevel(fragment: Fragment, tag: String? = null, backStackName: String? = null)


    fun popAllBackStack()
    fun navigateToHome(isReload: Boolean)

    fun popCategoryFragmentFromBackStackIfNeeded()
    fun reloadHomeFragment()

    fun updateTopBarPosition(isOverlapped: Boolean)
}
