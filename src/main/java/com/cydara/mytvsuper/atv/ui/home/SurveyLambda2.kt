/*
 * Receives a throwable, possibly null, and discards it without logging or rethrowing.
 */
package com.cydara.mytvsuper.atv.ui.home

internal object SurveyLambda2 : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {}
}
