/*
 * Shows one row per episode with its localized name, a text colour that marks whether the user may
 * watch it, a progress bar built from watch history, and a line under the selected row. A click
 * selects the row and passes the episode to OnEpisodeClickListener, together with whether it is
 * watchable. Focusing a row writes its name and description into two shared views, so setDesView
 * must run before any row gains focus, since those fields are lateinit. updateEpisodePlaybackTime
 * edits the history list and rebinds the matching rows so their bars are redrawn.
 */
package com.cydara.mytvsuper.atv.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemEpisodeBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseenItems
import java.math.BigDecimal

class EpisodeAdapter(
    private val subscribed: Boolean,
    private val episodes: List<EpisodeObject>,
    private var episodeHistories: List<HistoryEpisodeLastseenItems>,
    private val onEpisodeClickListener: OnEpisodeClickListener,
    private val titleOnly: Boolean,
    private var language: String
) :
    RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {
    /**
     * Index of the highlighted row, or -1 when none; onBindViewHolder shows the selection line
     * only where this equals the row's position.
     */
    private var selectedPosition = -1
    private lateinit var desTV: TextView
    private lateinit var titleTV: TextView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val binding = ItemEpisodeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EpisodeViewHolder(binding)
    }

    /**
     * Stores the title and description views that the focus listener in onBindViewHolder
     * overwrites.
     */
    fun setDesView(title: TextView, des: TextView) {
        titleTV = title
        desTV = des
    }

    /**
     * Sets the playback time on every history entry with this episode id. Only when none exists
     * does it append a new entry, and only then is duration used. Each episode row with that id is
     * then rebound, so a new entry with 300 and 1200 yields a bar a quarter wide.
     */
    fun updateEpisodePlaybackTime(episodeId: BigDecimal, playbackTime: Int, duration: Int) {
        var flag = false
        val iterator = episodeHistories.iterator()
        while (iterator.hasNext()) {
            val e = iterator.next()

            if (e.episodeId == episodeId) {
                e.playbackTime = BigDecimal.valueOf(playbackTime.toLong())
                flag = true
            }
        }
        if (!flag) {
            val item = HistoryEpisodeLastseenItems()
            item.episodeId = episodeId
            item.playbackTime = BigDecimal.valueOf(playbackTime.toLong())
            item.videoDuration = BigDecimal.valueOf(duration.toLong())
            // plus returns a new list, so the list given to the constructor is left unchanged;
            // this is why episodeHistories is a var.
            episodeHistories = episodeHistories.plus(item)
        }

        episodes.forEachIndexed { index, episode ->
            if (episode.episodeId == episodeId) {
                notifyItemChanged(index)
            }
        }
    }


    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Clears the selection without notifying, so a row that shows the line keeps it until it is
     * next rebound.
     */
    fun resetSelectedPosition() {
        selectedPosition = -1
    }

    /**
     * Rebinds the old row first so its line is hidden, then the new row so its line shows.
     */
    fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.tvEpisodeNo.text = Utils.getEpisodeName(titleOnly, episodes[position], language)
        // A row counts as watchable when an unsubscribed user may play it for free or a subscribed
        // user has a valid episode; these flags drive both the colour and the click argument.
        val canWatchFreeEpisode = !subscribed && Utils.canPlayEpisode(episodes[position])
        val canWatchPaidEpisode = subscribed && Utils.episodeValid(episodes[position])
        // Sets the default colour first because a recycled holder keeps the colour of its previous
        // episode.
        holder.tvEpisodeNo.setTextColor(
            MaterialColors.getColor(holder.tvEpisodeNo, R.attr.menuTextColor)
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.tvEpisodeNo,
            10, //min size
            14, //max size
            2, //step
            TypedValue.COMPLEX_UNIT_SP
        )
        // The listener captures position at bind time. On focus it copies the episode's name and
        // description in the current language into the shared views, and keeps the old text when a
        // value is null or empty. Focused or watchable rows use the selected colour; all others
        // use the default.
        holder.flEpisodeNo.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (language == Language.CHINESE.value) {
                    val des = episodes[position].nameTc
                    if (!des.isNullOrEmpty()) titleTV.text = des
                } else {
                    val des = episodes[position].nameEn
                    if (!des.isNullOrEmpty()) titleTV.text = des
                }
                if (language == Language.CHINESE.value) {
                    val des = episodes[position].descTc
                    if (!des.isNullOrEmpty()) desTV.text = des
                } else {
                    val des = episodes[position].descEn
                    if (!des.isNullOrEmpty()) desTV.text = des
                }
            }
            holder.tvEpisodeNo.setTextColor(
                if (hasFocus) {
                    MaterialColors.getColor(view, R.attr.menuSelectedTextColor)
                } else if (canWatchFreeEpisode || canWatchPaidEpisode) {
                    MaterialColors.getColor(view, R.attr.menuSelectedTextColor)
                } else {
                    MaterialColors.getColor(view, R.attr.menuTextColor)
                }
            )
        }

        // Watchable rows start in the selected colour, matching what the focus listener sets when
        // they lose focus.
        if (canWatchFreeEpisode || canWatchPaidEpisode) {
            holder.tvEpisodeNo.setTextColor(
                MaterialColors.getColor(holder.tvEpisodeNo, R.attr.menuSelectedTextColor)
            )
        }
        val history = episodeHistories.find { it.episodeId == episodes[position].episodeId }
        // With no history entry, or with either number missing, the bar is hidden but still takes
        // up its space, since INVISIBLE views stay in layout.
        if (history == null || history.playbackTime == null || history.videoDuration == null) {
            holder.tvEpisodeProgress.visibility = View.INVISIBLE
        } else {
            // Fraction watched, for example 600 of 2400 gives 0.25.
            var progress = history.playbackTime.toFloat() / history.videoDuration.toFloat()
            // A zero playback time replaces the ratio with 1F, the full bar.
            if (history.playbackTime.toFloat() == 0F) progress = 1F
            // Copies the row layout's constraints, sets the bar's width to that fraction of its
            // parent, and applies them back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.tvEpisodeProgressLayout)
            constraintSet.constrainPercentWidth(
                R.id.tv_episode_progress,
                progress
            )
            constraintSet.applyTo(holder.tvEpisodeProgressLayout)
            holder.tvEpisodeProgress.visibility = View.VISIBLE
        }

        // Both branches select the row and notify the listener; they differ only in the boolean
        // that says whether the episode is watchable.
        holder.itemView.setOnClickListener {
            if (canWatchFreeEpisode || canWatchPaidEpisode) {
                if (selectedPosition != position) {
                    setSelectedPosition(position)
                }
                onEpisodeClickListener.onEpisodeClick(episodes[position], true)
            } else {
                if (selectedPosition != position) {
                    setSelectedPosition(position)
                }
                onEpisodeClickListener.onEpisodeClick(episodes[position], false)
            }
        }
        // The line shows only on the selected row; with no selection, every row hides it.
        if (selectedPosition == -1) {
            holder.line.visibility = View.INVISIBLE
        } else if (selectedPosition == position) {
            holder.line.visibility = View.VISIBLE
        } else
            holder.line.visibility = View.INVISIBLE


    }

    override fun getItemCount(): Int {
        return episodes.size
    }

    inner class EpisodeViewHolder(binding: ItemEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvEpisodeNo = binding.tvEpisodeNo
        val flEpisodeNo = binding.flEpisodeNo
        val tvEpisodeProgressLayout = binding.tvEpisodeProgressLayout
        val tvEpisodeProgress = binding.tvEpisodeProgress
        val line = binding.lineSelected
    }
}
