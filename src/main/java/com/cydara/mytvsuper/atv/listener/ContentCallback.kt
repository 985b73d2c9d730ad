/*
 * Lets content screens ask their host to show purchase or QR code overlays, switch pages, move the
 * top bar, go home, and supply menu views for focus handling.
 */
package com.cydara.mytvsuper.atv.listener

import android.view.View

interface ContentCallback {
    fun showPurchase(
        subscriptions: List<String>, clipID: Int
    )

    fun showBannerQrCode(url: String)

    fun onActiveHomeState()
    fun updateTopBarPosition(isOverlapped: Boolean)
    fun getSubMenuView(): View?

    fun getSideMenuView(): View?

    fun replaceContentByPageId(pageId: String)

    /**
     * sideMenuTag defaults to null, so callers may omit it.
     */
    fun onContentLeftNavigate(sideMenuTag: String? = null)

    fun updateMotionLayoutDefaultState(constraintSetId: Int)

    fun navigateToHome(isReload: Boolean)
}
