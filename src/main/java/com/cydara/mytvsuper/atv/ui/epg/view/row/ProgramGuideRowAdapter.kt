/*
 * Feeds the vertical list of channel rows in the program guide, where each row holds a horizontal
 * ProgramGuideRowGridView showing that channel's programmes. The adapter keeps one
 * ProgramGuideListAdapter per channel index, built from the channel count of the manager taken
 * from the ProgramGuideHolder. Each row holder swaps in the adapter for its position when bound.
 * All row grids share one RecycledViewPool, so cell views can move between rows while scrolling.
 * After the channel list changes, update must be called so the adapter list and item count match
 * the manager again.
 */
package com.cydara.mytvsuper.atv.ui.epg.view.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.ui.epg.ProgramGuideManager
import com.cydara.mytvsuper.atv.ui.epg.adapter.ProgramGuideListAdapter
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideHolder
import com.cydara.mytvsuper.atv.ui.epg.view.timelineRowScrollOffset
import io.swagger.client.model.ChannelObject
import timber.log.Timber

class ProgramGuideRowAdapter(
    private val context: Context,
    private val programGuideHolder: ProgramGuideHolder<*>,
    private val language: String
) : RecyclerView.Adapter<ProgramGuideRowAdapter.ProgramRowViewHolder>(),
    ProgramGuideManager.Listener {

    private val programManager: ProgramGuideManager<*> = programGuideHolder.programGuideManager
    private val recycledViewPool: RecyclerView.RecycledViewPool

    val programListAdapters = ArrayList<ProgramGuideListAdapter<*>>()
    init {
        // The cap comes from an integer resource and is stored for the view type equal to the row
        // layout id.
        recycledViewPool = RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(
                R.layout.programguide_item_row,
                context.resources.getInteger(R.integer.programguide_max_recycled_view_pool_table_item)
            )
        }
        update()
    }

    fun update() {
        // Rebuilds every per-channel adapter from scratch. With a channel count of 0 the list
        // stays empty and no rows are shown.
        programListAdapters.clear()
        val channelCount = programManager.channelCount
        for (i in 0..<channelCount) {
            programListAdapters.add(ProgramGuideListAdapter(context.resources, programGuideHolder, i,language))
        }
        Timber.d("Updating program guide with %d channels.", channelCount)
        notifyDataSetChanged()
    }


    /**
     * Offers the programme to each row's adapter in order and returns the index of the first one
     * that accepts it, or null when none does.
     */
    fun updateProgram(program: CustomEpg): Int? {
        for ((index, adapter) in programListAdapters.withIndex()) {
            if (adapter.updateProgram(program)) {
                return index
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return programListAdapters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramRowViewHolder {
        val rowView: View = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        val rowGridView = rowView.findViewById<ProgramGuideRowGridView>(R.id.row)
        rowGridView.setRecycledViewPool(recycledViewPool)
        return ProgramRowViewHolder(rowView)
    }

    override fun onBindViewHolder(viewHolder: ProgramRowViewHolder, position: Int) {
        programManager.let { viewHolder.onBind(position, it, programListAdapters, programGuideHolder, language) }
    }

    override fun onSchedulesUpdated() {
        /* Not used */
    }
    override fun onTimeRangeUpdated() {
        /* Not used */
    }
    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate viewType directly.
     */
    override fun getItemViewType(position: Int) = R.layout.programguide_item_row

    /**
     * Holds the child views of a channel row so they are looked up only once.
     */
    class ProgramRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ViewGroup = itemView as ViewGroup
        private val rowGridView: ProgramGuideRowGridView =
            container.findViewById(R.id.row)
         val channelNameView: TextView =
            container.findViewById(R.id.programguide_channel_name)
        val channelNo: TextView =
            container.findViewById(R.id.channel_no_tv)


        fun onBind(
            position: Int, programManager: ProgramGuideManager<*>,
            programListAdapters: List<RecyclerView.Adapter<*>>,
            programGuideHolder: ProgramGuideHolder<*>, language:String
        ) {
            onBindChannel(
                position,
                programManager.getChannel(position),
                programManager.currentChannelPosition,language
            )
            // Swapping with true removes and recycles the previous adapter's views into the shared
            // pool. The scroll reset then aligns this row with the shared timeline offset so all
            // rows line up horizontally.
            rowGridView.swapAdapter(programListAdapters[position], true)
            rowGridView.setProgramGuideFragment(programGuideHolder)
            // Throws if the manager has no channel at this position.
            rowGridView.setChannel(programManager.getChannel(position)!!)
            rowGridView.resetScroll(programGuideHolder.timelineRowScrollOffset)
        }

        private fun onBindChannel(
            position: Int, channel: ChannelObject?,
            currentChannelPosition: Int?,
            language:String
        ) {
            // On a null channel only the name is hidden. channelNo keeps whatever text a previous
            // binding left.
            if (channel == null) {
                channelNameView.visibility = View.GONE
                return
            }

            channelNo.text = channel.getChannelDisplayNo().toString()
            channelNameView.text =  if(language == Language.CHINESE.value) channel.getNameTc() else channel.getNameEn()
            channelNameView.visibility = View.VISIBLE
            // Selected only when the row's position equals the manager's current channel position,
            // for example position 3 with current position 3.
            channelNameView.isSelected = currentChannelPosition != null && currentChannelPosition == position
        }

         internal fun updateLayout() {
            // Posting defers the visible-area update until after the grid's pending layout pass.
            rowGridView.post(Runnable { rowGridView.updateChildVisibleArea() })
        }

        fun focusToEpgItem(position: Int, block: (() -> Unit)? = null) {
            rowGridView.delayOnLifecycle(0L) {
                // findViewByPosition returns null when the item isn't laid out. In that case focus
                // is skipped, but block still runs.
                val itemView = rowGridView.layoutManager?.findViewByPosition(position)
                itemView?.requestFocus()
                block?.invoke()
            }
        }
    }
}
