package com.cydara.mytvsuper.atv.helper

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Shows every character of a password field as '*'.
 */
class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence = AsteriskCharSequence(source)

    private class AsteriskCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '*'
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = AsteriskCharSequence(source.subSequence(startIndex, endIndex))
    }
}
