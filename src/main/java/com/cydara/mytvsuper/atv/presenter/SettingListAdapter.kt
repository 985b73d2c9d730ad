/*
 * Lists setting choices in a RecyclerView and marks one row as the chosen value. Each row shows
 * the label of whichever quality, language, autoPlay or channel value its SettingListItem carries.
 * Focus draws a border and whitens the text, while a click marks the row, rebinds the old one and
 * hands the item to the fragment's onItemClick. selectedPosition, where -1 means none, is read by
 * both bind and the focus listener to choose the underline and text colour. setItems and
 * setSelectedPosition let the owner swap the values and preset the choice.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemSettingListBinding
import com.cydara.mytvsuper.atv.enum_.AutoPlay
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.enum_.Quality
import com.cydara.mytvsuper.atv.model.SettingListItem
import com.cydara.mytvsuper.atv.ui.setting.SettingListFragment
import timber.log.Timber

class SettingListAdapter(
    private var values: List<SettingListItem>,
    private val onItemClickListener: SettingListFragment
) :
    RecyclerView.Adapter<SettingListAdapter.ViewHolder>() {

    /**
     * -1 means no row is chosen yet, so every row binds greyed with no underline.
     */
    private var selectedPosition = -1

    fun getItems() = values
    fun setItems(items: List<SettingListItem>) {
        val oldSize = values.size
        values = items
        // Rows both lists have are rebound in place, so the focused row keeps the focus; the rest
        // are reported as inserted or removed.
        notifyItemRangeChanged(0, minOf(oldSize, items.size))
        // Example: going from 3 to 5 items rebinds rows 0..2 and inserts 2 rows at position 3;
        // going from 5 to 3 rebinds 0..2 and removes 2 rows starting at 3; equal sizes remove an
        // empty range.
        if (items.size > oldSize) notifyItemRangeInserted(oldSize, items.size - oldSize) else notifyItemRangeRemoved(items.size, oldSize - items.size)
    }

    fun getSelectedPosition() = selectedPosition
    /**
     * Stores the choice and rebinds that row so it shows the underline and white text.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("onCreateViewHolder")
        return ViewHolder(
            ItemSettingListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        // If an item carries several of these fields, the later check overwrites the text, so
        // channel wins over autoPlay, language and quality.
        item.quality?.let {
            holder.tvItem.text = holder.itemView.context.getString(it.resId)
        }

        item.language?.let {
            holder.tvItem.text = holder.itemView.context.getString(it.resId)
        }

        item.autoPlay?.let {
            holder.tvItem.text = holder.itemView.context.getString(it.resId)
        }

        item.channel?.let {
            holder.tvItem.text = holder.itemView.context.getString(it.resId)
        }

        // Listeners are set again on every bind because a holder may be recycled for another item.
        // When focus is lost, text stays white only for the chosen row, found by comparing with
        // the holder's current adapter position.
        holder.root.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                holder.border.background =
                    AppCompatResources.getDrawable(v.context, R.drawable.et_search_selected)
                holder.tvItem.setTextColor(ContextCompat.getColor(v.context, R.color.white))
            } else {
                holder.border.background = null
                if (selectedPosition != holder.bindingAdapterPosition) {
                    holder.tvItem.setTextColor(ContextCompat.getColor(v.context, R.color.grey_search_text))
                } else {
                    holder.tvItem.setTextColor(ContextCompat.getColor(v.context, R.color.white))
                }
            }
        }

        // The underline appears at once. The previously chosen row is rebound to clear its own
        // underline before selectedPosition moves to this row.
        holder.root.setOnClickListener {
            holder.line.visibility = View.VISIBLE
            if (selectedPosition != holder.bindingAdapterPosition) {
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.bindingAdapterPosition
            }
            // item is the value captured at bind time, so the fragment receives what this holder
            // last displayed.
            onItemClickListener.onItemClick(item)
        }
        // With no choice every row is grey; otherwise only the row whose position equals
        // selectedPosition gets the underline and white text.
        if (selectedPosition == -1) {
            holder.line.visibility = View.INVISIBLE
            holder.tvItem.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.grey_search_text
                )
            )
        } else {
            if (selectedPosition == holder.bindingAdapterPosition) {
                holder.line.visibility = View.VISIBLE
                holder.tvItem.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            } else {
                holder.line.visibility = View.INVISIBLE
                holder.tvItem.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.grey_search_text
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * Caches the binding's views: root takes focus and clicks, border gets the focus drawable,
     * tvItem holds the label and line is the underline marking the chosen row.
     */
    inner class ViewHolder(binding: ItemSettingListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val root: LinearLayout = binding.llRoot
        val border = binding.llBorder
        val tvItem = binding.tvItem
        val line = binding.vLine

        /**
         * Appends the label text to the default description, for logging.
         */
        override fun toString(): String {
            return super.toString() + " '" + tvItem.text + "'"
        }
    }
}
