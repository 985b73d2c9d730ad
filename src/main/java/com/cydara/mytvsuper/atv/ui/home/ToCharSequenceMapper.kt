package com.cydara.mytvsuper.atv.ui.home

/**
 * Returns the String unchanged, typed as CharSequence; no conversion occurs.
 */
object ToCharSequenceMapper : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence = it
}
