/*
 * A WebView that keeps focus on up and left moves and passes left moves to webFocusListener.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

class SuperWebView(context: Context, attrs: AttributeSet) :
    WebView(context, attrs) {

    interface WebFocusListener {
        fun onLeftFocus()
    }

    /**
     * Returning this keeps focus here. A left search throws if webFocusListener was never
     * assigned.
     */
    override fun focusSearch(direction: Int): View? {
        return if (direction == FOCUS_UP) this else if (direction == FOCUS_LEFT){
            webFocusListener.onLeftFocus()
            this
        }else super.focusSearch(direction)
    }

    lateinit var webFocusListener: WebFocusListener
}
