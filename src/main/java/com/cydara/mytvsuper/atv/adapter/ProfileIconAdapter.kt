/*
 * Drives a profile-icon picker whose rows come from profileCellList. Each entry becomes a section
 * header, an icon cell or a back button, chosen by the entry's class. Headers show the Chinese or
 * English series name depending on language. The back button calls onCancelClicked, and an icon
 * click calls onSubmitClicked with that icon's id. selectedIconId and selectedPosition together
 * decide which single icon cell gets the selected foreground, and setSelectedPosition moves it by
 * rebinding the old and new positions.
 */
package com.cydara.mytvsuper.atv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemProfileIconBackBinding
import com.cydara.mytvsuper.atv.databinding.ItemProfileIconCellBinding
import com.cydara.mytvsuper.atv.databinding.ItemProfileIconHeaderBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.model.HeaderCell
import com.cydara.mytvsuper.atv.model.IconCell
import com.cydara.mytvsuper.atv.model.ProfileCell

/**
 * selectedIconId is a public var, so code outside the adapter can read or replace it. Each icon
 * cell compares it with its own iconId when bound.
 */
class ProfileIconAdapter(
    var selectedIconId: String?,
    private val profileCellList: List<ProfileCell>,
    private val language:String,
    private val onCancelClicked: () -> Unit,
    private val onSubmitClicked: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CELL = 1
        const val TYPE_BACK = 2
    }

    /**
     * selectedPosition stays -1 until a cell with the selected id is bound. After that it pins the
     * highlight to that adapter position.
     */
    private var selectedPosition = -1
    inner class ProfileIconHeaderVH(binding: ItemProfileIconHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        private val header: TextView = itemView.findViewById(R.id.header)

        fun setData(headerCell: HeaderCell) {
            // Any language value other than Language.CHINESE.value shows the English series name.
            header.text = if(language == Language.CHINESE.value) headerCell.seriesTc else headerCell.seriesEn
        }
    }

    inner class ProfileIconBackVH(binding: ItemProfileIconBackBinding,val onCancelClicked: () -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        private val ivBack: ImageView = itemView.findViewById(R.id.iv_back)

        fun setData() {
            ivBack.setOnClickListener { onCancelClicked() }
        }
    }

    inner class ProfileIconCellVH(binding: ItemProfileIconCellBinding, val onSubmitClicked: (String) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        // ll_icon
        private val llIcon: LinearLayout = itemView.findViewById(R.id.ll_icon)

        // iv_icon
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)

        fun setData(profileIcon: IconCell) {
            Glide.with(context)
                .load(profileIcon.image)
                .apply(
                    RequestOptions.bitmapTransform(CircleCrop())
                        .placeholder(null)
                )
                .into(ivIcon)

            // Setting resource 0 clears the background, so only the focused cell shows the focus
            // frame.
            llIcon.setOnFocusChangeListener { _, hasFocus ->
                llIcon.setBackgroundResource(if (hasFocus) R.drawable.profile_icon_bg_focused else 0)
            }

            // The selection, and the rebinding that comes with it, change only when a different
            // icon is clicked. onSubmitClicked fires on every click, even when the clicked icon is
            // already selected. The !! throws if the cell's iconId is null.
            llIcon.setOnClickListener {
                if (selectedIconId != profileIcon.iconId) {
                    selectedIconId = profileIcon.iconId
                    // For example, moving from the icon at position 3 to position 7 rebinds 3,
                    // which then has a mismatched id and no foreground. It also rebinds 7, which
                    // now matches both the id and the position.
                    setSelectedPosition(bindingAdapterPosition)
                }
                onSubmitClicked(profileIcon.iconId!!)
            }

            // Worked case: selectedIconId "a" with selectedPosition -1. A cell at position 5 with
            // id "a" is highlighted and stores 5. A later cell at 9, also "a", fails the position
            // check and stays plain, so duplicate ids highlight only the first cell bound.
            if (selectedIconId == profileIcon.iconId &&
                (selectedPosition == -1 || selectedPosition == bindingAdapterPosition)
            ) {
                ivIcon.updateForeground(true)
                selectedPosition = bindingAdapterPosition
            } else {
                ivIcon.updateForeground(false)
            }
        }
    }

    /**
     * Declared inside the adapter, so only this adapter can use it. A null foreground removes the
     * selection overlay.
     */
    fun ImageView.updateForeground(selected: Boolean) {
        foreground =
            if (selected) AppCompatResources.getDrawable(context, R.drawable.profile_icon_stv_selected) else null
    }

    /**
     * The else branch builds an icon cell for TYPE_CELL and for any other unknown view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when(viewType){
            TYPE_HEADER -> {
                val binding = ItemProfileIconHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder =  ProfileIconHeaderVH(binding)
            }
            TYPE_BACK -> {
                val binding = ItemProfileIconBackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                holder = ProfileIconBackVH(binding,onCancelClicked)
            }
            else -> {
                val binding = ItemProfileIconCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                holder = ProfileIconCellVH(binding,onSubmitClicked)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a ProfileCell that is neither a HeaderCell nor an IconCell is treated as
        // the back button.
        return when(profileCellList[position]){
            is HeaderCell -> TYPE_HEADER
            is IconCell -> TYPE_CELL
            else -> TYPE_BACK
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ProfileIconHeaderVH -> {
                // The cast matches because the holder type came from the class of this same entry
                // in getItemViewType.
                holder.setData(profileCellList[position] as HeaderCell)
            }
            is ProfileIconCellVH -> {
                holder.setData(profileCellList[position] as IconCell)
            }
            is ProfileIconBackVH -> {
                holder.setData()
            }
        }

    }

    override fun getItemCount(): Int {
        return profileCellList.size
    }

    /**
     * The old position is notified before selectedPosition is overwritten. Both rebinds happen
     * later, when the new position and selectedIconId are already set, so only the new cell passes
     * the highlight check.
     */
    fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }
}
