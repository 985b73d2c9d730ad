/*
 * Home-row presenter for trending programme cards. After the base binding, it looks for a
 * flip-item tag of type "top". It sets the card's top badge to the drawable named "top_" plus that
 * tag's tagId, resolved by name at runtime.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context

import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.card.ProgrammeTrendyCardView
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomePresenterItem

class ProgrammeTrendyPresenter(
    val language: String,
    private val onViewWindowListener: BaseHomePresenter.OnViewWindowListener,
    customer: Customer?
) : BaseHomePresenter(language, onViewWindowListener, customer) {

    private lateinit var context: Context
    private lateinit var cardView: ProgrammeTrendyCardView

    override fun getCardView(context: Context): BaseHomeCardView {
        this.context = context
        cardView = ProgrammeTrendyCardView(context)
        return cardView
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val flipItem = (item as HomePresenterItem).flipItem
        // Example: tagId 3 resolves drawable top_3, and an unknown name makes getIdentifier return
        // 0. With no top tag, the badge is left as it was.
        flipItem.tags?.find { it.type == "top" }?.run {
            (viewHolder.view as ProgrammeTrendyCardView).ivTop.setImageResource(context.resources.getIdentifier(
                "top_$tagId", "drawable", context.packageName
            ))
        }
    }
}
