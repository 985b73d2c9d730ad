/*
 * Shows a row of text tabs and keeps one of them underlined as selected. Position 0 maps to the
 * episodes tab and every other position to the clips tab. Both focus and click report that item
 * type to the VideoDetailsListener. The adapter also tracks the last focused and the selected
 * index, and it rebinds rows when the selection moves.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.databinding.ItemTabBinding
import com.cydara.mytvsuper.atv.listener.VideoDetailsListener

class TabAdapter(val list: List<String>, private val listener: VideoDetailsListener) :
    RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    inner class TabViewHolder(binding: ItemTabBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvText: TextView
        val root: ConstraintLayout
        val line: View

        init {
            tvText = binding.text
            root = binding.root
            line = binding.lineSelected
        }
    }

    /**
     * Public, and updated only when a tab gains focus.
     */
    var focusedPosition = 0
    /**
     * -1 means no tab is selected yet, so the first row bound takes the selection.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Notifies both the old and the new index, so the old underline is hidden and the new one
     * shown when they rebind.
     */
    fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = ItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.tvText.text = list[position]
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusedPosition = position
                listener.onItemFocus(
                    if (position == 0) VideoDetailsAdapter.ItemType.EPISODES_TAB else VideoDetailsAdapter.ItemType.CLIPS_TAB
                )
            }
        }
        holder.itemView.setOnClickListener {
            // Shows the underline at once, before the rebind that setSelectedPosition triggers.
            holder.line.visibility = View.VISIBLE
            if (selectedPosition != position) {
                setSelectedPosition(position)
            }
            listener.onHeaderItemClick(
                if (position == 0) VideoDetailsAdapter.ItemType.EPISODES_TAB else VideoDetailsAdapter.ItemType.CLIPS_TAB
            )
        }
        // There are three cases. With no selection yet, this row becomes selected and shows the
        // line. A row whose bindingAdapterPosition equals the selection shows it. Every other row
        // hides it, so with selection 1, row 0 is INVISIBLE.
        holder.line.visibility = if (selectedPosition == -1) {
            selectedPosition = position
            View.VISIBLE
        } else if (selectedPosition == holder.bindingAdapterPosition) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = list.size
}
