/*
 * Binds programme entries into focusable poster cards for a details grid. Each bind reads the
 * name, poster URL and programme id from either a BasicProgrammeItem or a ProgrammenRecomList. It
 * then shows the name in the presenter's language, loads the poster with Glide, and sets focus,
 * click and key listeners. A click reports the programme id to onItemClickListener. Vertical D-pad
 * presses go to gridViewActionListener instead of the view's own focus movement.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.DetailsProgrammeCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import io.swagger.client.model.BasicProgrammeItem
import io.swagger.client.model.ProgrammenRecomList

class DetailsProgrammePresenter(
    private val gridViewActionListener: GridViewActionListener,
    val onItemClickListener: OnItemClickListener<Int>,
    private var language: String
) : Presenter() {

    /**
     * The same black episode image is shown while loading and on failure. dontAnimate turns off
     * Glide's transition when the bitmap arrives.
     */
    private var options: RequestOptions = RequestOptions()
        .error(R.drawable.default_episode_image_black)
        .centerCrop()
        .placeholder(R.drawable.default_episode_image_black)
        .dontAnimate()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = object : DetailsProgrammeCardView(parent.context) {

        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        updateCardBackgroundColor(cardView, false)

        return ViewHolder(cardView)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val v = (viewHolder.view as DetailsProgrammeCardView)

        // These defaults remain when item is neither supported type: empty names, an empty URL and
        // programme id 0. The click listener still receives that id.
        var nameTc = ""
        var nameEn = ""
        var portraitSmall = ""
        var programmeId = 0

        when (item) {

            is BasicProgrammeItem -> {
                nameTc = item.nameTc
                nameEn = item.nameEn
                portraitSmall = item.image?.portraitSmall ?: ""
                programmeId = item.programmeId.toInt()
            }
            is ProgrammenRecomList -> {
                nameTc = item.nameTc
                nameEn = item.nameEn
                portraitSmall = item.image?.portraitSmall ?: ""
                programmeId = item.programmeId.toInt()
            }
        }

        v.programmeTitle.text = if (language == Language.CHINESE.value) nameTc else nameEn

        Glide.with(viewHolder.view.context)
            .asBitmap()
            .apply(options)
            .load(portraitSmall)
            .into(v.programmePoster)

        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            updateCardBackgroundColor(v, hasFocus)
        }

        viewHolder.view.setOnClickListener {
            onItemClickListener.onItemClick(programmeId)
        }

        // Only key-down events for DPAD_DOWN and DPAD_UP return true, so the default focus search
        // in those directions never runs. Every other key, and every key-up, returns false and
        // keeps its normal handling, such as left/right movement and selection.
        v.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        gridViewActionListener.moveToNext()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        gridViewActionListener.moveToPrevious()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }

    /**
     * When focused, the title turns white and vFocus shows the thin selected frame. When
     * unfocused, the title is grey and the frame is removed. onCreateViewHolder passes false, so
     * new cards start in the unfocused state.
     */
    private fun updateCardBackgroundColor(view: DetailsProgrammeCardView, selected: Boolean) {
        if (selected) {
            view.programmeTitle.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.white
                )
            )
            view.vFocus.background = AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_thin)
        } else {
            view.programmeTitle.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.grey_search_text
                )
            )
            view.vFocus.background = null
        }
    }


    /**
     * Implemented by the owner of the grid. The key listener calls moveToNext for DPAD_DOWN and
     * moveToPrevious for DPAD_UP.
     */
    interface GridViewActionListener {
        fun moveToPrevious()
        fun moveToNext()
    }

}
