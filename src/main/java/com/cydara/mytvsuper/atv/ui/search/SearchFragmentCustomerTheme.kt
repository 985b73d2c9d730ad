/*
 * Reads the stored customer once and, if there is one, applies its start theme to the search
 * fragment.
 */
package com.cydara.mytvsuper.atv.ui.search

suspend fun loadSearchCustomerTheme(fragment: SearchFragment) {
    fragment.customer = fragment.customerDao.getCustomerInOneShot()
    if (fragment.customer != null) {
        val theme = fragment.getStartTheme(fragment.customer!!)
        fragment.changeTheme(theme)
        // theme color
        fragment.context?.let {
            val color = theme.firstActivityBackgroundColor(it)
            fragment.binding.root.setBackgroundColor(color)
        }
    }
}
