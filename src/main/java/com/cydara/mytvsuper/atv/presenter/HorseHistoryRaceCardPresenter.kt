/*
 * Builds and binds leanback cards that each show one horse name from a
 * HorseraceHistoryComingRaceRaceCardObject item, and sets every card to 90dp wide. A click stores
 * that horse's id in selectedHorseId and then passes the item to the supplied listener. Every card
 * this presenter binds shares the stored id. At bind time the matching card's text turns gold and
 * the others grey. Focus changes swap the card background and, for non-matching cards only, switch
 * the text between white and grey.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.HorseScheduleCardView
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import io.swagger.client.model.HorseraceHistoryComingRaceRaceCardObject
import timber.log.Timber

class HorseHistoryRaceCardPresenter(
    private val onItemClickListener: OnItemClickListener<HorseraceHistoryComingRaceRaceCardObject>
) :
    Presenter() {

    /**
     * Null until the first click, so a horse whose horseId is also null counts as selected from
     * the start.
     */
    private var selectedHorseId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val context = parent.context
        val view = HorseScheduleCardView(context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        // New cards start with the unfocused background.
        updateCardBackgroundColor(view, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val mSelectedCard = viewHolder.view as HorseScheduleCardView
        val horse = (item as HorseraceHistoryComingRaceRaceCardObject)

        val context = mSelectedCard.context
        val layout = mSelectedCard.findViewById<RelativeLayout>(R.id.cv_layout)
        // The width is written into the inner layout's params object, and that same object is then
        // set on the card view.
        val param = layout.layoutParams
        param.width = dpToPx(context, 90)
        mSelectedCard.layoutParams = param
        val tvEvent = mSelectedCard.findViewById<TextView>(R.id.textView)
        tvEvent.text = horse.horseName
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            if (horse.horseId == selectedHorseId) {
                updateCardBackgroundColor(mSelectedCard, hasFocus)
            } else {
                tvEvent.setTextColor(
                    if (hasFocus) ContextCompat.getColor(
                        context,
                        R.color.white
                    ) else ContextCompat.getColor(context, R.color.grey_silver_chaliceap)
                )
                updateCardBackgroundColor(mSelectedCard, hasFocus)
            }
        }
        // Sets the starting text color from the current selection, before any focus change
        // happens.
        updateTextColor(context, tvEvent, horse)
        setOnClickListener(viewHolder) {
            selectedHorseId = horse.horseId
            onItemClickListener.onItemClick(item)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    private fun updateTextColor(
        context: Context,
        tvEvent: TextView,
        horse: HorseraceHistoryComingRaceRaceCardObject
    ) {
        tvEvent.setTextColor(
            if (horse.horseId == selectedHorseId) ContextCompat.getColor(
                context,
                R.color.yellow_gold
            ) else ContextCompat.getColor(context, R.color.grey_silver_chaliceap)
        )
    }

    /**
     * Every caller passes the focus state as the selected flag.
     */
    private fun updateCardBackgroundColor(view: HorseScheduleCardView, selected: Boolean) {
        view.findViewById<RelativeLayout>(R.id.cv_layout).background = AppCompatResources.getDrawable(
            view.context,
            if (selected) R.drawable.sport_programme_bg_selected else R.drawable.sport_programme_bg
        )
    }
}
