/*
 * Leanback user card that only inflates the item_user layout into itself and makes itself
 * focusable, keeping no child views.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class UserCardView(context: Context) : BaseCardView(context) {

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.item_user, this)
        isFocusable = true
    }
}
