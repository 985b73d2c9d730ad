/*
 * Binds recommended programmes into a RecyclerView of poster cards. Each card shows the
 * programme's name and long description in Chinese or English, loads the portrait poster, and adds
 * a label based on the subscription state. Focusing a card reveals its text and scrolls the list
 * to it shortly afterwards, and clicking a card passes the programme id to
 * VideoDetailsListener.onFooterItemClick.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.databinding.ItemRecommendationBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.getCurrentProgrammeLabel
import com.cydara.mytvsuper.atv.extension.loadImageWithCrossFade
import com.cydara.mytvsuper.atv.listener.VideoDetailsListener
import com.cydara.mytvsuper.atv.view.LabellingView

import io.swagger.client.model.ProgrammenRecomList

/**
 * recyclerView is the list this adapter fills, kept so a focused card can scroll it. language is
 * compared with Language.CHINESE.value, and any other value falls back to the English fields.
 */
class RecommendationAdapter(
    val recyclerView: RecyclerView,
    val list: List<ProgrammenRecomList>,
    private val listener: VideoDetailsListener,
    private val language: String,
    private val isSubscribed: Boolean
) : RecyclerView.Adapter<RecommendationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRecommendationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val programme = list[position]

        // The Tc fields are used only on an exact match with the Chinese language value. Otherwise
        // the En fields are used.
        holder.tvProgrammeName.text = if (language == Language.CHINESE.value) programme.nameTc else programme.nameEn
        holder.tvProgrammeInfo.text = if (language == Language.CHINESE.value) programme.longDescTc else programme.longDescEn

        // When image is null, the loader receives a null URL instead of the call throwing.
        holder.ivThumbnail.loadImageWithCrossFade(holder.itemView.context, programme.image?.portraitLarge, true)

        // Name and description are visible only on the focused card. They are set to GONE
        // otherwise, so unfocused cards show just the poster and take no extra space.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.tvProgrammeName.visibility = View.VISIBLE
                holder.tvProgrammeInfo.visibility = View.VISIBLE

                // The scroll runs after a 50 ms delay. It targets the position captured when this
                // card was bound.
                recyclerView.delayOnLifecycle(50L) {
                    recyclerView.smoothScrollToPosition(position)
                }
            } else {
                holder.tvProgrammeName.visibility = View.GONE
                holder.tvProgrammeInfo.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener {
            // The programme id is narrowed to Int before it is handed to the listener.
            listener.onFooterItemClick(programme.programmeId.toInt())
        }

        // The label comes from getCurrentProgrammeLabel, using the subscription flag the adapter
        // was created with, so it is the same flag for every card.
        holder.labellingView.addTextView(programme.getCurrentProgrammeLabel(isSubscribed))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(binding: ItemRecommendationBinding) : RecyclerView.ViewHolder(binding.root) {
        val root = binding.root
        val ivThumbnail = binding.ivThumbnail
        val tvProgrammeName = binding.tvProgrammeName
        val tvProgrammeInfo = binding.tvProgrammeInfo
        val labellingView = binding.labellingView
    }
}
