/*
 * Handles a keyword delivered for QR search: for a non-null value it closes the util's dialog
 * without its cancel callback, fills the search box, hides the keyboard, and shows results only if
 * the box is non-empty.
 */
package com.cydara.mytvsuper.atv.ui.search

import com.cydara.mytvsuper.atv.extension.hideKeyboard

class InitQrCodeLambda(val util: SearchQrCodeUtil, val fragment: SearchFragment) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        it?.let {
            util.dialog?.superCancel()
            fragment.binding.etSearch.setText(it)
            fragment.binding.etSearch.isKeyboardOpen = false
            fragment.requireActivity().hideKeyboard()
            if (!fragment.binding.etSearch.text.isNullOrEmpty()) {
                fragment.focusSearchQrCode()
                fragment.collapseSearchResultUI()
                fragment.showSearchResult()
            }
        }
    }

}
