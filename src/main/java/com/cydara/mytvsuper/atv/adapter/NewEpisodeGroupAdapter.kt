/*
 * Shows episode groups as tabs and tracks the last focused tab and the one selected tab, whose
 * underline is visible. Focusing a tab scrolls the list to it and tells the listener that an
 * episode-group item has focus. Clicking a tab selects it and sends that group's start and end
 * episode numbers to the listener as a header click. Until a tab is clicked, whichever of the
 * first or last tab is bound first becomes the selected one.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.databinding.ItemTabBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.VideoDetailsListener

import io.swagger.client.model.ProgrammeDetailsObjectEpisodeGroups

class NewEpisodeGroupAdapter(val recyclerView: RecyclerView, val list: List<ProgrammeDetailsObjectEpisodeGroups>,
                             private val isCatchUp: Boolean, private val listener: VideoDetailsListener, private val language: String) : RecyclerView.Adapter<NewEpisodeGroupAdapter.EpisodeGroupViewHolder>() {
    /**
     * Updated on each focus gain so that outside code can read the last focused tab.
     */
    var focusedPosition = 0
    /**
     * -1 means nothing is selected yet. getSelectedItem must not be called in that state, since
     * list[-1] throws.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int{
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        // Both the old and the new position are notified, so the old tab rebinds with its line
        // hidden and the new one rebinds with it shown.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun getSelectedItem(): ProgrammeDetailsObjectEpisodeGroups  = list[selectedPosition]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeGroupViewHolder {
        val itemBinding = ItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodeGroupViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: EpisodeGroupViewHolder, position: Int) {
        holder.tvText.text = if (language == Language.CHINESE.value) list[position].groupNameTc else list[position].groupNameEn

        // The listener is set again on each bind and captures that bind's position.
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                focusedPosition = position
                recyclerView.smoothScrollToPosition(position)
                listener.onItemFocus(VideoDetailsAdapter.ItemType.EPISODE_GROUP)
            }
        }

        holder.itemView.setOnClickListener {
            // The line is shown at once, before the rebind from setSelectedPosition confirms it.
            holder.line.visibility = View.VISIBLE
            if (selectedPosition != position) {
                setSelectedPosition(position)
            }
            // For example, a group covering episodes 1 to 20 sends arrayOf(1, 20).
            listener.onHeaderItemClick(VideoDetailsAdapter.ItemType.EPISODE_GROUP, arrayOf(list[position].startEpisodeNo.toInt(), list[position].endEpisodeNo.toInt()))
        }

        // Without a selection yet, the first or last group that gets bound becomes the selected one.
        holder.line.visibility = if (selectedPosition == -1) {
            // With 5 groups, binding position 0 first selects tab 0. Binding position 4 first
            // selects tab 4. This assignment happens during binding and does not notify anything.
            if (position == 0 || position == list.size -1) {
                selectedPosition = position
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        } else {
            // The comparison uses the holder's current adapter position rather than the position
            // passed to this bind.
            if (selectedPosition == holder.bindingAdapterPosition) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getItemCount() = list.size

    inner class EpisodeGroupViewHolder(binding: ItemTabBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvText = binding.text
        val root = binding.root
        val line = binding.lineSelected
    }
}
