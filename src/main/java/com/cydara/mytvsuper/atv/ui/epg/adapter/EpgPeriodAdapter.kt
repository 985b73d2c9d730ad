/*
 * Builds the EPG time axis as half-hour slots running from a given start time to the end of that
 * day, with each label formatted as HH:mm. initData must be called to fill the list, and each call
 * replaces the previous slots. Rows get the fixed width itemWith and are not focusable, so the
 * axis only displays times.
 */
package com.cydara.mytvsuper.atv.ui.epg.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.databinding.ItemEpgPeriodBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EpgPeriodAdapter(private val itemWith: Int): RecyclerView.Adapter<EpgPeriodAdapter.EpgPeriodVieHolder>() {
    private var calendar = Calendar.getInstance()

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    fun getItems(): MutableList<Period>{
        return periods
    }
    /**
     * displayTime is the HH:mm label, and date is the slot's start time in epoch milliseconds.
     */
    class Period ( var displayTime: String, var date: Long){
    }

    private var periods = mutableListOf<Period>()


    fun initData(timeDate: Long){
        periods.clear()

        calendar = Calendar.getInstance()
        calendar.timeInMillis = timeDate
        var sizeIndex = 0
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Seconds and milliseconds are zeroed but the minute is kept. A start of 14:00 gives 48 -
        // 28 = 20 slots (14:00 to 23:30), while 14:20 gives 19 slots (14:20 to 23:20).
        sizeIndex = 48 - ( calendar.get(Calendar.HOUR_OF_DAY) )*2
        // one slot fewer when the start time is not on the hour
        if (calendar.get(Calendar.MINUTE) > 0){
            sizeIndex -= 1
        }
        for (i in 0 until sizeIndex){
            getDateString(calendar.time)
            calendar.add(Calendar.MINUTE, 30)



        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgPeriodVieHolder {
        val binding = ItemEpgPeriodBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val holder = EpgPeriodVieHolder(binding)
        // Gives every slot the same width so that the time labels line up at a fixed spacing.
        holder.root.layoutParams.width = itemWith
        holder.root.setFocusable(false)

        return holder
    }

    override fun getItemCount(): Int {
        return periods.size
    }

    override fun onBindViewHolder(holder: EpgPeriodVieHolder, position: Int) {
        var period = periods[position]
        holder.time.text =period.displayTime

    }

    inner class EpgPeriodVieHolder(binding: ItemEpgPeriodBinding): RecyclerView.ViewHolder(binding.root) {
        val time = binding.time
        val root = binding.root



    }
    /**
     * Formats the slot start in the default time zone and appends it as a new Period.
     */
    private fun getDateString(date: Date) {


        var weekdays = SimpleDateFormat("HH:mm").format(date)
        val dateLong = date.time
        periods.add(Period(weekdays, dateLong))
    }

}
