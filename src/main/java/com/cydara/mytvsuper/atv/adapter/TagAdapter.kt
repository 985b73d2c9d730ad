/*
 * Shows a list of plain text tags. Clicking a tag hands its string to the OnItemClickListener.
 * setItems swaps the whole list and rebinds everything.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.databinding.ItemTagBinding
import com.cydara.mytvsuper.atv.listener.OnItemClickListener

class TagAdapter(private val onItemClickListener: OnItemClickListener<String>) :
    RecyclerView.Adapter<TagAdapter.ViewHolder>() {
    private var values: List<String> = ArrayList()

    /**
     * Keeps the caller's list reference and rebinds every row, since there is no diffing.
     */
    fun setItems(strings: List<String>) {
        this.values = strings
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.content
    }

    override fun getItemCount(): Int = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = values[position]
        holder.contentView.text = data
        // The listener sits on the text view, not the item root, and sends the string captured at
        // bind time.
        holder.contentView.setOnClickListener {
            onItemClickListener.onItemClick(data)
        }
    }
}
