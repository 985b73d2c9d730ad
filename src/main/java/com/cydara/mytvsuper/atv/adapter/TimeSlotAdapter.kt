/*
 * Shows a list of time-slot strings that appears endless. It reports Int.MAX_VALUE items and wraps
 * each position into the slot list by modulo. Focusing a slot turns its text dark and stores it in
 * selectedTime, and losing focus turns the text white again. Clicking also stores the slot in
 * selectedTime, so callers read the chosen time from that field.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.TimeSlotItemBinding
import timber.log.Timber

class TimeSlotAdapter(private var timeSlot: ArrayList<String>) :
    RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {
    /**
     * Overwritten on every bind as well as on focus, so it holds whichever happened last.
     */
    var focusedPosition = 0
    var selectedPosition = -1
    /**
     * Stays empty until a slot is focused or clicked.
     */
    var selectedTime = ""

    inner class TimeSlotViewHolder(binding: TimeSlotItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val timeSlotText: TextView
        val timeSlotView: LinearLayout
        val root: LinearLayout

        init {
            timeSlotText = binding.timeText
            timeSlotView = binding.timeBackground
            root = binding.root
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val binding = TimeSlotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeSlotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        // The list repeats endlessly, so the real index wraps around the slot count
        focusedPosition = position % timeSlot.size
        // This local shadows the list property, which is why the listener reads this.timeSlot.
        // With 24 slots, position 25 maps to index 1. The modulo needs at least one slot, because
        // dividing by zero throws.
        val timeSlot = timeSlot[focusedPosition]
        holder.timeSlotText.text = timeSlot
        holder.root.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Recomputed here because later binds may have overwritten the value set at bind
                // time.
                focusedPosition = position % this.timeSlot.size
                holder.timeSlotText.apply {
                    setTextColor(ContextCompat.getColor(view.context, R.color.black_65))
                }
                selectedTime = timeSlot
            } else {
                holder.timeSlotText.apply {
                    setTextColor(ContextCompat.getColor(view.context, R.color.white))
                }
            }
        }
        holder.root.setOnClickListener {
            Timber.d("timeSlot is : $timeSlot , position is : $position , real position is : $focusedPosition")
            selectedTime = timeSlot
        }
    }

    /**
     * Lets the list scroll on with no real end.
     */
    override fun getItemCount(): Int { return Int.MAX_VALUE }
}
