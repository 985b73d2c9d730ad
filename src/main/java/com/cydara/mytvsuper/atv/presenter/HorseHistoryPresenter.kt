/*
 * Shows history races as cards labelled with a formatted race number and remembers the last
 * clicked race in selectedRaceNo. Binding sets the label, a focus listener, the starting text
 * colour and the click handler, in that order. The selected race shows gold text that focus does
 * not change, while other races show white text when focused and silver otherwise. The background
 * follows focus for every card. updateTextColor runs only at bind, so a click does not recolour
 * any card by itself; the gold text appears once the card is bound again.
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
import com.cydara.mytvsuper.atv.model.HorseRacingHistoryRace

import timber.log.Timber

class HorseHistoryPresenter(
    private val onItemClickListener: OnItemClickListener<HorseRacingHistoryRace>
) : Presenter() {

    /**
     * This is null until the first click, and one value is shared by every card this presenter
     * binds.
     */
    private var selectedRaceNo: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val context = parent.context
        val view = HorseScheduleCardView(context)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        updateCardBackgroundColor(view, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as HorseScheduleCardView
        val horseRaceNo = (item as HorseRacingHistoryRace)
        val context = cardView.context
        val tvEvent = cardView.findViewById<TextView>(R.id.textView)
        // The horse_race_no format string receives raceNo as its argument.
        tvEvent.text = String.format(context.getString(R.string.horse_race_no), horseRaceNo.raceNo)

        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            val raceNo = horseRaceNo.raceNo
            // Only races other than the selected one change text colour on focus, so the selected
            // race keeps its bound text colour and only its background changes.
            if (selectedRaceNo == null || selectedRaceNo != raceNo) {
                tvEvent.setTextColor(
                    if (hasFocus) {
                        ContextCompat.getColor(context, R.color.white)
                    } else {
                        ContextCompat.getColor(context, R.color.grey_silver_chaliceap)
                    }
                )
                updateCardBackgroundColor(cardView, hasFocus)
            } else {
                updateCardBackgroundColor(cardView, hasFocus)
            }
        }

        // This sets the starting text colour, gold for the selected race and silver otherwise, so
        // a recycled holder does not keep the colour of its previous race.
        updateTextColor(context, tvEvent, horseRaceNo)

        setOnClickListener(viewHolder) {
            // The race is stored before the listener runs, and later focus changes and binds on
            // every card compare against this value.
            selectedRaceNo = horseRaceNo.raceNo
            onItemClickListener.onItemClick(item)
        }
    }

    private fun updateTextColor(
        context: Context,
        tvEvent: TextView,
        race: HorseRacingHistoryRace
    ) {
        val raceNo = race.raceNo
        tvEvent.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedRaceNo == null || selectedRaceNo != raceNo) {
                    R.color.grey_silver_chaliceap
                } else {
                    R.color.yellow_gold
                }
            )
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    private fun updateCardBackgroundColor(view: HorseScheduleCardView, selected: Boolean) {
        // Unlike the event presenter, an unfocused card here gets a plain background drawable
        // rather than null.
        view.findViewById<RelativeLayout>(R.id.cv_layout).background =
            AppCompatResources.getDrawable(
                view.context,
                if (selected) R.drawable.sport_programme_bg_selected else R.drawable.sport_programme_bg
            )
    }
}
