/*
 * Shows one row per episode group, labelled with its name in the current language, and reports the
 * clicked group's start and end episode numbers through OnEpisodeClickListener. setDesView records
 * the title and description texts as they are at the time of the call. Focusing any group row
 * writes those saved texts back, undoing whatever other code has put there since. setDesView must
 * be called before a row gains focus, because the views and the saved texts are lateinit. A line
 * marks the selected row.
 */
package com.cydara.mytvsuper.atv.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemEpisodeGroupBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener
import io.swagger.client.model.ProgrammeDetailsObjectEpisodeGroups

class EpisodeGroupAdapter(
    val list: List<ProgrammeDetailsObjectEpisodeGroups>,
    private val onEpisodeClickListener: OnEpisodeClickListener,
    private var language: String
) :
    RecyclerView.Adapter<EpisodeGroupAdapter.EpisodeGroupViewHolder>() {
    /**
     * Selected row index, or -1 when none; only that row shows the line.
     */
    private var selectedPosition = -1
    private lateinit var desTV: TextView
    private lateinit var titleTV: TextView
    private lateinit var originalTitle: String
    private lateinit var originalDes: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeGroupViewHolder {
        val binding = ItemEpisodeGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EpisodeGroupViewHolder(binding)
    }

    /**
     * Call this after the views hold the texts that should be restored, because they are copied
     * here as strings and not read again.
     */
    fun setDesView(title: TextView, des: TextView) {
        titleTV = title
        originalTitle = title.text.toString()
        desTV = des
        originalDes = des.text.toString()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: EpisodeGroupViewHolder, position: Int) {
        holder.tvEpisodeNo.text =
            if (language == Language.CHINESE.value) list[position].groupNameTc else list[position].groupNameEn

        // Every group uses the selected text colour; unlike episode rows, there is no watchability
        // check.
        holder.tvEpisodeNo.setTextColor(
            MaterialColors.getColor(holder.tvEpisodeNo, R.attr.menuSelectedTextColor)
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.tvEpisodeNo,
            10, //min size
            14, //max size
            2, //step
            TypedValue.COMPLEX_UNIT_SP
        )
        holder.flEpisodeNo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                titleTV.text = originalTitle
                desTV.text = originalDes
            }
        }


        // The line is shown at once. setSelectedPosition then rebinds the old and new rows so only
        // the new one keeps it. Clicking the already selected row still calls the listener.
        holder.itemView.setOnClickListener {
            holder.line.visibility = View.VISIBLE
            if (selectedPosition != position) {
                setSelectedPosition(position)
            }
            onEpisodeClickListener.onEpisodeGroupClick(
                list[position].startEpisodeNo.toInt(),
                list[position].endEpisodeNo.toInt()
            )
        }
        if (selectedPosition == -1) {
            holder.line.visibility = View.INVISIBLE
        } else if (selectedPosition == holder.bindingAdapterPosition) {
            holder.line.visibility = View.VISIBLE
        } else
            holder.line.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class EpisodeGroupViewHolder(binding: ItemEpisodeGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvEpisodeNo = binding.tvEpisodeNo
        val flEpisodeNo = binding.flEpisodeNo
        val line = binding.lineSelected
    }
}
