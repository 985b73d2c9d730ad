/*
 * Home-row presenter for watch-history cards. After the base binding, it reads the playback and
 * duration tags and sizes a progress bar to their ratio. It also shows an off-shelf marker. Images
 * load through Glide and are blurred for off-shelf items.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.card.ProgrammeHistoryCardView
import com.cydara.mytvsuper.atv.extension.isOffshelf
import com.cydara.mytvsuper.atv.helper.CustomBlurTransformation
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomePresenterItem

import io.swagger.client.model.BasicFlipitem

class ProgrammeHistoryPresenter(
    val language: String,
    private val onViewWindowListener: BaseHomePresenter.OnViewWindowListener,
    customer: Customer?
) : BaseHomePresenter(language, onViewWindowListener, customer) {

    private lateinit var context: Context
    private lateinit var cardView: ProgrammeHistoryCardView

    override fun getCardView(context: Context): BaseHomeCardView {
        this.context = context
        cardView = ProgrammeHistoryCardView(context)
        return cardView
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val cardView = viewHolder.view as ProgrammeHistoryCardView
        (item as HomePresenterItem).flipItem.run {
            val playback = tags?.find { it.type == "playback" }
            val duration = tags?.find { it.type == "duration" }

            // The bar is hidden unless both a playback tag and a duration tag exist, each with a
            // tagId.
            if (playback == null || playback.tagId == null || duration == null || duration.tagId == null) {
                cardView.clDuration.visibility = View.GONE
            } else {
                cardView.clDuration.visibility = View.VISIBLE
                // Example: playback 300 and duration 1200 give 0.25, so v_duration takes a quarter
                // of clDuration's width.
                var pb = playback.tagId.toFloat() / duration.tagId.toFloat()
                // A playback value of 0 is drawn as a full bar (ratio 1), not an empty one.
                if (playback.tagId.toFloat() == 0F) {
                    pb = 1F
                }
                // The set is cloned from the current layout, so only v_duration's percent width
                // changes.
                ConstraintSet().run {
                    clone(cardView.clDuration)
                    constrainPercentWidth(R.id.v_duration, pb)
                    applyTo(cardView.clDuration)
                }
            }

            // INVISIBLE keeps the marker's space in the layout, unlike GONE.
            cardView.flOffshelf.visibility = if (item.flipItem.isOffshelf()) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun loadImage(cardView: BaseHomeCardView, context: Context, programme: BasicFlipitem) {
        // Load image
        var image = Glide.with(context).load(programme.image?.landscapeSmall)
        // Offshelf
        if (programme.isOffshelf()) {
            // Only off-shelf items get the blur. Others show the small landscape image as loaded.
            image = image.transform(CustomBlurTransformation(context))
        }
        image.into(cardView.mainImage)
    }
}
