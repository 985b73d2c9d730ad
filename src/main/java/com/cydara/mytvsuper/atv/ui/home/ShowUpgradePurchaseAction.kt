/*
 * Callable action with no arguments; invoking it does nothing.
 */
package com.cydara.mytvsuper.atv.ui.home

class ShowUpgradePurchaseAction : (() -> Unit) {
    override fun invoke() {
    }
}
