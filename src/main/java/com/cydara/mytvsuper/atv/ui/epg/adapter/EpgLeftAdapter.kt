/*
 * Shows the EPG channel list, with each row giving the channel's display number and its Chinese or
 * English name. It tracks two positions: the selected channel, which is highlighted and reported
 * through OnItemClickListener, and the row that last gained focus. Clicking a different channel
 * moves the selection and redraws only the old and new rows. Rows are created unfocusable, and
 * setCanFocus switches focusability for every row at once by rebinding them all.
 */
package com.cydara.mytvsuper.atv.ui.epg.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.databinding.ItemEpgRecycleviewLeftBinding
import com.cydara.mytvsuper.atv.enum_.Language

import io.swagger.client.model.ChannelObject

import timber.log.Timber

class EpgLeftAdapter(private var channels: MutableList<ChannelObject>, var language: String, var itemOnClick: OnItemClickListener ): RecyclerView.Adapter<EpgLeftAdapter.EpgLeftViewHolder>()  {
    /**
     * Set each time a row gains focus, and stays null until one does.
     */
    var lastFocusPosition : Int ?= null
    /**
     * Adapter position of the selected channel. Null means nothing is selected, and
     * onBindViewHolder uses this to decide which row is highlighted.
     */
    var currentChannelPosition : Int ?= null
    interface OnItemClickListener {
        fun onItemClick(channel: ChannelObject)
    }
    private var canFocus = false

    fun getCanFocus() : Boolean{
        return canFocus
    }

    /**
     * notifyDataSetChanged rebinds every visible row so that each one applies the new canFocus
     * value.
     */
    fun setCanFocus(canFocus: Boolean) {
        this.canFocus = canFocus

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgLeftViewHolder {
        val binding = ItemEpgRecycleviewLeftBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val holder = EpgLeftViewHolder(binding)
        // Starts unfocusable; onBindViewHolder then applies the current canFocus value.
        holder.root.setFocusable(false)
        holder.root.setFocusableInTouchMode(false)
        return holder
    }

    override fun getItemCount(): Int {
       return channels.size
    }

    override fun onBindViewHolder(holder: EpgLeftViewHolder, position: Int) {
        var channel = channels[position]
        holder.channelNo.text = channel.channelDisplayNo.toString()
        // Any language value other than the Chinese one falls back to the English name.
        holder.tv.text = if (language == Language.CHINESE.value) channel.nameTc else channel.nameEn
        holder.itemView.setOnClickListener()  {
            // ignore clicks on the channel that is already selected
            if(currentChannelPosition == null || currentChannelPosition != position) {
                // The old position is kept before it is overwritten so that both rows are redrawn.
                // For example, moving from 3 to 5 notifies row 3, which loses its highlight, and
                // then row 5.
                var lastChannelPosition = currentChannelPosition
                currentChannelPosition = position
                itemOnClick.onItemClick(channel)
                lastChannelPosition?.let {
                    notifyItemChanged(it)
                }
                currentChannelPosition?.let {
                    notifyItemChanged(it)
                }
            }else{
                Timber.d("[fixbug] same channel, no action")

            }

        }

        holder.itemView.setOnFocusChangeListener { view, focus ->

           if (focus){
               lastFocusPosition = position
           }
        }
        // Both branches set the flag because a recycled holder may still carry the highlight from
        // another position.
        if ( (currentChannelPosition == null || currentChannelPosition != position) ) {
            holder?.itemView?.isSelected = false
            holder?.tv?.isSelected = false

        }else {
            holder?.itemView?.isSelected = true
            holder?.tv?.isSelected = true

        }


        holder.root.setFocusable(canFocus)
        holder.root.setFocusableInTouchMode(canFocus)
    }



    inner class EpgLeftViewHolder(binding: ItemEpgRecycleviewLeftBinding): RecyclerView.ViewHolder(binding.root) {
        val channelNo  = binding.channelNoTv
        val tv: TextView = binding.epgRecycleLeft
        val root = binding.root
    }

}
