/*
 * Leanback card for a profile menu entry that inflates cardview_menu_profile_user and exposes its
 * user and item containers as properties.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class MenuProfileUserItemCardView : BaseCardView {

    var llUser: LinearLayout
    var llItem: LinearLayout

    constructor(context: Context) : super(context) {
        // The two container lookups below depend on this inflation having attached the layout.
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_menu_profile_user, this)

        llUser = findViewById(R.id.ll_user)
        llItem = findViewById(R.id.ll_item)

        isFocusable = true

    }

}
