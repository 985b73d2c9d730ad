/*
 * Binds a fixed list of programme entries to focusable cells in a RecyclerView, each showing a
 * title and the time from getHourTime. The cell at currentProgramPosition gets yellow backgrounds
 * and selected text; the others get gray ones. On focus the background swaps to the white-stroke
 * variant of its colour and goes back to the transparent-stroke variant when focus leaves. Each
 * focus gain records its position and reports the view and entry to itemHasFocusListener.
 */
package com.cydara.mytvsuper.atv.ui.epg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemEpgCellVectarBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.ui.epg.util.getHourTime

/**
 * The list is fixed at construction; language is compared to Language.ENGLISH.value to pick the
 * title.
 */
class EpgCellVerticalAdapter(private val epgs: List<CustomEpg>, val language: String) :
    RecyclerView.Adapter<EpgCellVerticalAdapter.EpgCellVerViewHolder>() {

    /**
     * currentProgramPosition is read at bind and focus time, so changing it affects only cells
     * bound or focused afterwards.
     */
    var lastFocusPosition: Int? = null
    var currentProgramPosition: Int? = null
    var itemHasFocusListener: ItemHasFocusListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgCellVerViewHolder {
        val binding = ItemEpgCellVectarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EpgCellVerViewHolder(binding).apply {
            // Makes each cell able to take focus, in touch mode as well.
            root.isFocusable = true
            root.isFocusableInTouchMode = true
        }
    }

    override fun getItemCount(): Int {
        return epgs.size
    }

    override fun onBindViewHolder(holder: EpgCellVerViewHolder, position: Int) {
        val item = epgs[position]
        // The Tc title is the default, and the English title replaces it only for English.
        holder.cellTitleTv.text = item.programmeTitleTc
        if (language == Language.ENGLISH.value) {
            holder.cellTitleTv.text = item.programmeTitleEn
        }
        holder.cellTimeTv.text = getHourTime(item)
        // Each bind replaces the holder's previous listener, which uses the position from this
        // bind.
        holder.root.setOnFocusChangeListener { view, hasFocus ->

            if (hasFocus) {
                lastFocusPosition = position

                if (currentProgramPosition != position) {
                    holder.cellMainLayout.setBackgroundResource(R.drawable.epg_cell_gray_whit_strok_bg)
                } else {
                    holder.cellMainLayout.setBackgroundResource(R.drawable.epg_cell_yellow_white_strok_bg)
                }
                // The callback fires only when focus is gained, not when it is lost.
                itemHasFocusListener?.itemHasFocus(view, item)
            } else {
                if (currentProgramPosition != position) {
                    holder.cellMainLayout.setBackgroundResource(R.drawable.epg_cell_gray_tran_strok_bg)
                } else {
                    holder.cellMainLayout.setBackgroundResource(R.drawable.epg_cell_yellow_tran_strok_bg)
                }
            }
        }

        // Both branches set every value, because recycled holders would otherwise keep the state
        // from an earlier item.
        if (currentProgramPosition != position) {
            holder.cellMainLayout.setBackgroundResource(R.drawable.epg_cell_gray_tran_strok_bg)
            holder.cellTitleTv.isSelected = false
            holder.cellTimeTv.isSelected = false
        } else {
            holder.cellMainLayout.setBackgroundResource(R.drawable.epg_cell_yellow_tran_strok_bg)
            holder.cellTitleTv.isSelected = true
            holder.cellTimeTv.isSelected = true
        }
    }

    inner class EpgCellVerViewHolder(binding: ItemEpgCellVectarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are taken once from the binding so that binds avoid repeated lookups.
         */
        val root: ConstraintLayout = binding.root
        val cellTitleTv: TextView = binding.cellTitleTv
        val cellTimeTv: TextView = binding.cellTimeTv
        val cellMainLayout: LinearLayout = binding.cellMainLayout
    }

    /**
     * Receives the focused cell's root view and its entry.
     */
    interface ItemHasFocusListener {
        fun itemHasFocus(root: View, epg: CustomEpg)
    }

}
