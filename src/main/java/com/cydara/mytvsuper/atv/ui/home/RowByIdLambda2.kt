/*
 * Accepts a throwable, null included, and does nothing with it, so the error is dropped without
 * logging.
 */
package com.cydara.mytvsuper.atv.ui.home

internal object RowByIdLambda2 : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {}
}
