/*
 * Zip combiner that returns the array of zipped emissions as received.
 */
package com.cydara.mytvsuper.atv.ui.home

internal object IdentityArrayFunction : Function1<Array<Any>, Array<Any>> {
    override fun invoke(array: Array<Any>): Array<Any> = array
}
