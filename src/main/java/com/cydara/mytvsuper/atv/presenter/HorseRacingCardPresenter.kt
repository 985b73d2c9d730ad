/*
 * Builds and binds leanback cards that show each HorseRacecardRace's raceName. A click records the
 * race number in selectedRaceNo and then passes the item to the supplied listener. All cards from
 * this presenter share that number. At bind time the matching card's text turns gold and the
 * others grey. Focus changes swap the background and, for non-matching races, toggle the text
 * between white and grey.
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
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.HorseRacecardRace
import timber.log.Timber

class HorseRacingCardPresenter(
    private val onItemClickListener: OnItemClickListener<HorseRacecardRace>
) :
    Presenter() {

    /**
     * Null until a click; since raceNo is nullable, a race with a null raceNo matches it before
     * any click.
     */
    private var selectedRaceNo: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val context = parent.context
        // Unlike the horse-history presenter, this one sets no focusable flags and no width on the
        // card.
        val view = HorseScheduleCardView(context)
        updateCardBackgroundColor(view, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val mSelectedCard = viewHolder.view as HorseScheduleCardView
        val event = (item as HorseRacecardRace)
        val tvEvent = mSelectedCard.findViewById<TextView>(R.id.textView)
        tvEvent.text = event.raceName
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            if (event.raceNo == selectedRaceNo) {
                updateCardBackgroundColor(mSelectedCard, hasFocus)
            } else {
                tvEvent.setTextColor(
                    if (hasFocus) ContextCompat.getColor(
                        mSelectedCard.context,
                        R.color.white
                    ) else ContextCompat.getColor(
                        mSelectedCard.context, R.color.grey_silver_chaliceap
                    )
                )
                updateCardBackgroundColor(mSelectedCard, hasFocus)
            }
        }
        val context = mSelectedCard.context
        updateTextColor(context, tvEvent, event.raceNo)
        setOnClickListener(viewHolder) {
            // The selection is stored before the listener runs, so later binds and focus changes
            // see it.
            selectedRaceNo = (item as HorseRacecardRace).raceNo
            onItemClickListener.onItemClick(item)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    private fun updateTextColor(context: Context, tvEvent: TextView, raceNo: Int?) {
        tvEvent.setTextColor(
            if (raceNo == selectedRaceNo) ContextCompat.getColor(
                context,
                R.color.yellow_gold
            ) else ContextCompat.getColor(context, R.color.grey_silver_chaliceap)
        )
    }

    private fun updateCardBackgroundColor(view: HorseScheduleCardView, selected: Boolean) {
        view.findViewById<RelativeLayout>(R.id.cv_layout).background = AppCompatResources.getDrawable(
            view.context,
            if (selected) R.drawable.sport_programme_bg_selected else R.drawable.sport_programme_bg
        )
    }
}
