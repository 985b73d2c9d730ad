package com.cydara.mytvsuper.atv.ui.epg.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideHolder
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideItemView

/**
 * The programmes of one channel (the channel at channelIndex of the holder's manager).
 */
class ProgramGuideListAdapter<T>(
    private val res: Resources,
    private val programGuideHolder: ProgramGuideHolder<T>,
    private val channelIndex: Int,
    private val language: String
) : RecyclerView.Adapter<ProgramGuideListAdapter.ProgramItemViewHolder>() {

    private val programManager = programGuideHolder.programGuideManager
    private val channelId: String? get() = programManager.getChannel(channelIndex)?.networkCode

    override fun getItemCount(): Int = channelId?.let { programManager.getSchedulesCount(it) } ?: 0

    private fun getItem(position: Int): CustomEpg =
        programManager.getScheduleForChannelIdAndIndex(channelId!!, position)

    /** View type 1 is a slot with no programme (programmeId -1). */
    override fun getItemViewType(position: Int): Int = if (getItem(position).programmeId == -1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramItemViewHolder {
        val itemView = ProgramGuideItemView<T>(parent.context)
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.initView(viewType)
        itemView.isFocusable = true
        return ProgramItemViewHolder(itemView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ProgramItemViewHolder, position: Int) {
        val schedule = getItem(position)
        holder.programView.setValues(schedule, language)
        holder.programView.setOnClickListener {
            programGuideHolder.onScheduleClickedInternal(schedule as T)
        }
    }

    override fun onViewRecycled(holder: ProgramItemViewHolder) {
        holder.programView.clearValues()
    }

    /** Returns true (and redraws it) when the programme belongs to this channel. */
    fun updateProgram(program: CustomEpg): Boolean {
        val id = channelId ?: return false
        if (program.networkCode != id) return false
        for (i in 0 until itemCount) {
            if (getItem(i).startDateTime == program.startDateTime) {
                notifyItemChanged(i)
                return true
            }
        }
        return false
    }

    class ProgramItemViewHolder(val programView: ProgramGuideItemView<*>) : RecyclerView.ViewHolder(programView)
}
