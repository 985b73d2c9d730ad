/*
 * Shows a horse's race history as a RecyclerView table that mixes section header rows and race
 * rows in one untyped list. getItemViewType picks the row type by checking whether an entry is a
 * RowHeader, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the entry
 * back to RowHeader or HorseraceHistoryDetailsObject, so every entry must be one of those two
 * types. Race rows get alternating striped backgrounds and focus styling on their Replay and
 * Patrol buttons, and a click on either button passes that race's video id and its
 * "subscription_tag" clip tags to the RacingRecordListener.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemHorseRacingHistoryTableCellBinding
import com.cydara.mytvsuper.atv.databinding.ItemHorseRacingHistoryTableHeaderBinding
import com.cydara.mytvsuper.atv.extension.toHumanReadableDateTime
import com.cydara.mytvsuper.atv.listener.RacingRecordListener

import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.HorseraceHistoryDetailsObject

/**
 * items holds RowHeader and HorseraceHistoryDetailsObject entries in display order. The adapter
 * only reads it, so a caller that changes the list must notify the adapter itself.
 */
class RacingRecordAdapter(private val items: ArrayList<Any>,
    private val racingRecordListener: RacingRecordListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_TABLE_HEADER as a cell.
     */
    companion object {
        const val TYPE_TABLE_HEADER = 0
        const val TYPE_TABLE_CELL = 1
    }

    inner class RowHeaderVH(binding: ItemHorseRacingHistoryTableHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvSection = binding.tvSection
    }

    /**
     * Keeps the row's column text views, plus the two button groups from the nested layoutButton
     * binding, so binding does not look them up again for each row.
     */
    inner class TableCellVH(binding: ItemHorseRacingHistoryTableCellBinding) : RecyclerView.ViewHolder(binding.root) {
        val llReplay = binding.layoutButton.llReplay
        val llPatrol = binding.layoutButton.llPatrol
        val tvReplay = binding.layoutButton.tvReplay
        val tvPatrol = binding.layoutButton.tvPatrol
        val ivReplay = binding.layoutButton.ivReplay
        val ivPatrol = binding.layoutButton.ivPatrol
        val tvRaceNo = binding.tvRaceNo
        val tvResult = binding.tvResult
        val tvRaceDate = binding.tvRaceDate
        val tvLocation = binding.tvLocation
        val tvClass = binding.tvClass
        val tvGate = binding.tvGate
        val tvPoints = binding.tvPoints
        val tvJockey = binding.tvJockey
        val tvWeight = binding.tvWeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_TABLE_HEADER) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemHorseRacingHistoryTableHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = RowHeaderVH(binding)
        } else {
            val binding = ItemHorseRacingHistoryTableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = TableCellVH(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RowHeaderVH) {
            // getItemViewType chose the header type only for RowHeader entries, so this cast
            // matches the holder.
            val rowHeader = items[position] as RowHeader
            holder.tvSection.text = rowHeader.section
        }

        if (holder is TableCellVH) {
            val item = items[position] as HorseraceHistoryDetailsObject
            val context = holder.itemView.context

            holder.tvRaceNo.text = item.yearRaceNo.toPlainString()
            holder.tvResult.text = item.result
            // Parses the timestamp with the given UTC-style pattern and re-formats it as
            // day/month/two-digit year for the narrow date column.
            val raceDate = item.raceDate.toHumanReadableDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yy")
            holder.tvRaceDate.text = raceDate
            holder.tvLocation.text = item.location
            holder.tvClass.text = item.propertyClass
            holder.tvGate.text = item.gate.toPlainString()
            holder.tvPoints.text = item.points.toPlainString()
            holder.tvJockey.text = item.jockeyName
            holder.tvWeight.text = item.actualWeight
            // Both buttons are made focusable so D-pad navigation can reach them and fire the
            // focus listeners set below.
            holder.llReplay.isFocusableInTouchMode = true
            holder.llReplay.isFocusable = true
            holder.llPatrol.isFocusableInTouchMode = true
            holder.llPatrol.isFocusable = true

            // Even positions get background A and odd positions get B, which stripes the rows. The
            // position also counts header entries, so with a header at 0 the first race sits at 1
            // and gets B.
            @DrawableRes val drawable = when (position % 2 == 0) {
                true -> R.drawable.table_horse_racing_history_cell_a_bg
                else -> R.drawable.table_horse_racing_history_cell_b_bg
            }

            // Every column of the row receives the same stripe drawable, so the whole row reads as
            // one band.
            holder.tvRaceNo.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvResult.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvRaceDate.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvLocation.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvClass.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvGate.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvPoints.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvJockey.background = AppCompatResources.getDrawable(context, drawable)
            holder.tvWeight.background = AppCompatResources.getDrawable(context, drawable)

            // When Replay gains focus, its label turns white, the icon switches to the selected
            // play icon and the card background is highlighted. When it loses focus, the grey
            // text, plain icon and normal background come back.
            holder.llReplay.setOnFocusChangeListener { _, focus ->
                holder.tvReplay.setTextColor(when (focus) {
                        true -> ContextCompat.getColor(holder.llReplay.context, R.color.white)
                        else -> ContextCompat.getColor(context, R.color.grey_very_light)
                    }
                )

                holder.ivReplay.setImageResource(
                    when (focus) {
                        true -> R.drawable.play_icon_selected
                        else -> R.drawable.play_icon
                    }
                )

                updateCardBackgroundColor(holder.llReplay, focus)
            }

            // Patrol has its own listener with the same styling, so only the focused button of the
            // pair is highlighted.
            holder.llPatrol.setOnFocusChangeListener { _, focus ->
                holder.tvPatrol.setTextColor(when (focus) {
                        true -> ContextCompat.getColor(holder.llPatrol.context, R.color.white)
                        else -> ContextCompat.getColor(context, R.color.grey_very_light)
                    }
                )

                holder.ivPatrol.setImageResource(
                    when (focus) {
                        true -> R.drawable.play_icon_selected
                        else -> R.drawable.play_icon
                    }
                )

                updateCardBackgroundColor(holder.llPatrol, focus)
            }

            // Set Listener
            holder.llReplay.setOnClickListener {
                // Replay uses the H video id and H clip tags, narrowed to Int. Only tags whose
                // type is "subscription_tag" are passed on, and the list may be empty.
                racingRecordListener.onClickReplay(item.videoIdH.toInt(), item.clipTagsH.filter { it.type == "subscription_tag" })
            }

            holder.llPatrol.setOnClickListener {
                // Patrol uses the V video id and V clip tags with the same tag filter.
                racingRecordListener.onClickPatrol(item.videoIdV.toInt(), item.clipTagsV.filter { it.type == "subscription_tag" })
            }
        }
    }

    /**
     * Both focus listeners call this to swap the button's whole background drawable between the
     * selected and normal programme backgrounds.
     */
    private fun updateCardBackgroundColor(view: LinearLayout, selected: Boolean) {
        view.background = AppCompatResources.getDrawable(view.context, if (selected) {
                                                                                    R.drawable.sport_programme_bg_selected
                                                                                } else {
                                                                                    R.drawable.sport_programme_bg
                                                                                })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a RowHeader is treated as a race cell, which onBindViewHolder then
        // casts to HorseraceHistoryDetailsObject.
        return if (items[position] is RowHeader) TYPE_TABLE_HEADER else TYPE_TABLE_CELL
    }

    /**
     * A section title row placed inside items to split the table. Only its section text is shown.
     */
    class RowHeader(val section: String)
}
