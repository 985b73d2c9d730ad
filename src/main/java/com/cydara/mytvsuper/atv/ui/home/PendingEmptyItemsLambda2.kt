/*
 * Returns each string unchanged as a CharSequence, the shape a joinToString transform takes.
 */
package com.cydara.mytvsuper.atv.ui.home

internal object PendingEmptyItemsLambda2 : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
