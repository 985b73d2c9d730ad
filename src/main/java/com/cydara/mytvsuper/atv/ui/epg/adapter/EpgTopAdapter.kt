/*
 * Provides the EPG day tabs: today plus the six following days, built once when the adapter is
 * constructed. Each Day holds a short weekday name, a yyyy/MM/dd label, epoch milliseconds and a
 * yyyy-MM-dd string. The day whose label matches the current date starts out selected and is
 * stored as currentDay. A click moves that selection, redraws every tab and then reports the
 * chosen day and its position to onItemClickListener.
 */
package com.cydara.mytvsuper.atv.ui.epg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.databinding.ItemEpgRecycleviewTopBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EpgTopAdapter(private val itemWith: Int) :
    RecyclerView.Adapter<EpgTopAdapter.EpgTopViewHolder>() {


    /**
     * Assigned during init when a built day matches today's date, and the click handler
     * dereferences it.
     */
    private lateinit var currentDay: Day
    var onItemClickListener: WeekClickListener ?= null
    interface WeekClickListener {
        fun onItemClick(day: Day, position: Int)
    }
    class Day ( var weekday: String, var date: String, var dateTime: Long, var dateStr: String){
        /**
         * Drives the highlight and the arrow in onBindViewHolder. The click handler keeps at most
         * one day set to true.
         */
        var isSelect = false
    }
    private var calendar = Calendar.getInstance()
    var days = mutableListOf<Day>()
    init {

        // add today
        getDateString(calendar.time)

        // 0..5 is inclusive, giving six more days and seven tabs in total.
        for (i in 0..5){
            calendar.add(Calendar.DATE, 1)
            getDateString(calendar.time)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgTopViewHolder {
        val binding = ItemEpgRecycleviewTopBinding.inflate(LayoutInflater.from(parent.context), parent
            , false)
        val holder = EpgTopViewHolder(binding)
        holder.root.layoutParams.width = itemWith

        holder.root.setFocusable(true)
        return holder
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onBindViewHolder(holder: EpgTopViewHolder, position: Int) {
        val day = days[position]
        holder.weektv.text = day.weekday
        holder.datetv.text = day.date

        // The triangle image is shown only under the selected day.
        if (day.isSelect){
            holder.weektv.setSelected(true)
            holder.datetv.setSelected(true)
            holder.upImage.visibility = View.VISIBLE
        }
        else{
            holder.weektv.setSelected(false)
            holder.datetv.setSelected(false)
            holder.upImage.visibility = View.GONE
        }
        holder.root.setOnClickListener {
            // The previous flag is cleared before the new one is set, so only one tab stays
            // selected. The full redraw updates both tabs, and the listener is called afterwards,
            // so it sees the new selection.
            currentDay.isSelect = false
            currentDay = days[position]
            currentDay.isSelect = true
            notifyDataSetChanged() 
            onItemClickListener?.onItemClick(currentDay, position)
        }
    }

    inner class EpgTopViewHolder(binding: ItemEpgRecycleviewTopBinding): RecyclerView.ViewHolder(binding.root), View.OnFocusChangeListener  {
        val weektv = binding.weekday
        val datetv = binding.date
        val root = binding.root
        val upImage = binding.triangle



        override fun onFocusChange(view: View?, focus: Boolean) {

            root.setFocusable(focus)
        }
    }

    private fun getDateString(date: Date) {

        // Today's date is read from the clock on each call, and a day is compared to it by its
        // yyyy/MM/dd string.
        var localeTime = SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().time)

        // "EE" produces the short weekday name in the default locale.
        var weekdays = SimpleDateFormat("EE").format(date)

        val dateString = SimpleDateFormat("yyyy/MM/dd").format(date)
        val dateLong = date.time
        // Same date as dateString, but separated by hyphens.
        val dateStr = SimpleDateFormat("yyyy-MM-dd").format(date)
        val day = Day(weekdays, dateString, dateLong, dateStr)
        day.isSelect = false

        if (localeTime == day.date){
            currentDay = day
            day.isSelect = true
        }


        days.add(day)
    }
}
