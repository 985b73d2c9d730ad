/*
 * Shows any item as a small, non-focusable white text label (12sp, wrap-content in both
 * directions) whose text is item.toString(); unbinding does nothing.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R

class StringPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val textView = TextView(parent.context)
        textView.isFocusable = false
        textView.isFocusableInTouchMode = false
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // The safe cast leaves any view that is not a TextView untouched.
        val textView = viewHolder.view as? TextView
        textView?.text = item.toString()
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}
}
