/*
 * Shows genre tags as toggleable items and keeps the chosen tag ids in the caller's shared
 * selectedTagList. A click flips the item's selected state, adds or removes its tag id in that
 * set, then reports the position and new state through onItemClick. Binding reads the selection
 * back from the set. Each label uses nameTc when language matches the Chinese value, otherwise
 * nameEn.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.databinding.ItemFavoriteGenreBinding
import com.cydara.mytvsuper.atv.enum_.Language

import io.swagger.client.model.BasicTagObject

class FavoriteGenreAdapter(private val data: List<BasicTagObject>,
                           val selectedTagList: MutableSet<Int>,
                           private val language: String,
                           private val onItemClick: (Int, Boolean) -> Unit)
    : RecyclerView.Adapter<FavoriteGenreAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavoriteGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder's callback only forwards the position and new state to onItemClick.
        return ViewHolder(binding) { position, isSelect -> onItemClick(position, isSelect)}
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(data[position])
    }

    override fun getItemCount() = data.size

    inner class ViewHolder(binding: ItemFavoriteGenreBinding, val onItemClicked: (Int, Boolean) -> Unit): RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        private val tvFavoriteGenre = binding.tvFavoriteGenre
        private val root = binding.root

        init {
            root.setOnClickListener{
                // The tag is looked up at click time from the holder's current position, because
                // holders are reused for other rows.
                val tagId = data[bindingAdapterPosition].tagId.toInt()
                it.isSelected = !it.isSelected
                if (it.isSelected)
                    selectedTagList.add(tagId)
                else
                    selectedTagList.remove(tagId)
                onItemClicked(bindingAdapterPosition, it.isSelected)
            }
        }

        fun setData(tag: BasicTagObject) {
            // The state comes from the set, not the view, so a recycled view does not keep the
            // previous tag's highlight.
            root.isSelected = selectedTagList.contains(tag.tagId.toInt())
            tvFavoriteGenre.text = if (language == Language.CHINESE.value) tag.nameTc else tag.nameEn
        }
    }
}
