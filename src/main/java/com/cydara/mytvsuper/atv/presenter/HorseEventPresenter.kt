/*
 * Shows EpisodeObject items as horse event cards in the card layout chosen by viewType. Binding
 * fills tv_event with the episode name in the presenter's language via Utils.getEpisodeName. Focus
 * switches the text between white and silver and toggles the ll_item background, and a click
 * passes the episode to the optional listener.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.HorseEventCardView
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.OnItemClickListener

import io.swagger.client.model.EpisodeObject

import timber.log.Timber

class HorseEventPresenter(
    private var viewType: Int,
    private var language: String,
    private val onItemClickListener: OnItemClickListener<EpisodeObject>? = null
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val context = parent.context
        val view = HorseEventCardView(context, viewType)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.setBackgroundColor(Color.TRANSPARENT)
        // The card starts with no ll_item background so it looks unfocused before any focus event.
        updateCardBackgroundColor(view, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as HorseEventCardView
        val tvEvent = cardView.findViewById<TextView>(R.id.tv_event)
        // The cast throws ClassCastException for any item that is not an EpisodeObject.
        val castItem = item as EpisodeObject
        tvEvent.text = Utils.getEpisodeName(true, castItem, language)

        // This listener is replaced on every bind, so it always acts on the text view and card of
        // the current item.
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            tvEvent.setTextColor(
                if (hasFocus) {
                    ContextCompat.getColor(cardView.context, R.color.white)
                } else {
                    ContextCompat.getColor(cardView.context, R.color.grey_silver_chaliceap)
                }
            )
            updateCardBackgroundColor(cardView, hasFocus)
        }

        setOnClickListener(viewHolder) {
            onItemClickListener?.onItemClick(castItem)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    private fun updateCardBackgroundColor(v: HorseEventCardView, selected: Boolean) {
        // A focused card gets the selected drawable, while null removes the background entirely
        // when unfocused.
        v.findViewById<LinearLayout>(R.id.ll_item).background =
            if (selected) AppCompatResources.getDrawable(v.context, R.drawable.sport_programme_bg_selected) else null
    }


    /**
     * Named integer values; this presenter does not read them and passes viewType straight to
     * HorseEventCardView.
     */
    companion object {
        const val HORSE_TYPE_CAST = 0
        const val HORSE_TYPE_EVENT = 1
    }
}
