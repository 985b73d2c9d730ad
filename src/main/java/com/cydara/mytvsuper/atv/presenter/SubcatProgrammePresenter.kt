/*
 * Turns programme items into leanback cards. onCreateViewHolder builds a focusable, transparent
 * card and gives it the unfocused look. onBindViewHolder fills in the title in the chosen
 * language, hides the duration and header tag, loads the landscape image through Glide and adds a
 * label that depends on the plan. A single focus listener keeps the image selection, the card
 * shape and the zoom highlight in step, and clicks return the bound item to the caller's listener.
 * Unbinding clears the image so a recycled card does not keep showing old artwork.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SubCatProgrammeCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getCurrentProgrammeLabel
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.Customer

import io.swagger.client.model.BasicProgrammeItem

import timber.log.Timber

class SubcatProgrammePresenter(
    private val itemCallback: OnItemClickListener<BasicProgrammeItem>,
    private var language: String,
    private val customer: Customer?
) : Presenter() {

    /**
     * Built lazily on the first focus change and then reused for every card this presenter binds.
     */
    private val browseItemFocusHighlight: CustomFocusHighlightHelper.BrowseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(
            4, false
        )
    }

    /**
     * One Glide option set serves every load. The same black default image shows while loading and
     * on failure, the bitmap is center-cropped, and dontAnimate drops the crossfade so a recycled
     * card swaps images at once.
     */
    private val options by lazy {
        RequestOptions()
            .error(R.drawable.default_episode_image_black)
            .centerCrop()
            .placeholder(R.drawable.default_episode_image_black)
            .dontAnimate()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val cardView = SubCatProgrammeCardView(context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Starts the card in the unfocused look (4dp corners, no focus background) before any
        // focus event arrives.
        updateCardBackgroundColor(cardView, false)

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val programme = item as BasicProgrammeItem
        val catProgrammeCardView = (viewHolder.view as SubCatProgrammeCardView)

        catProgrammeCardView.run {
            val context = this.context
            // Any language value other than the Chinese enum value falls back to the English name.
            title.text = if (language == Language.CHINESE.value) {
                programme.nameTc
            } else {
                programme.nameEn
            }
            clDuration.visibility = View.GONE
            headerTag.visibility = View.GONE
            // When image or landscapeMedium is null, a null model reaches Glide, and with no
            // fallback set the error drawable from options is shown.
            Glide.with(context).asBitmap()
                .apply(options)
                .load(
                    programme.image?.landscapeMedium
                )
                .into(mainImage)
        }

        // Set again on every bind, replacing the listener left from the card's previous item.
        viewHolder.view.setOnFocusChangeListener { v, hasFocus ->
            catProgrammeCardView.mainImage.isSelected = hasFocus
            updateCardBackgroundColor(catProgrammeCardView, hasFocus)
            browseItemFocusHighlight.animateFocus(v, hasFocus)
        }

        catProgrammeCardView.labellingView.apply {
            // A null customer counts as not being on the gold plan.
            addTextView(programme.getCurrentProgrammeLabel(customer?.isGoldPlan() ?: false))
        }

        // Passes the item captured at bind time, so the callback gets the programme this card
        // currently shows.
        setOnClickListener(viewHolder) {
            itemCallback.onItemClick(item)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Timber.d("onUnbindViewHolder")
        val view = viewHolder.view as SubCatProgrammeCardView
        view.mainImage.setImageDrawable(null)
    }

    /**
     * Focused cards get square corners (0dp) and the selected highlight behind the content.
     * Unfocused cards get 4dp rounded corners and no focus background. applyDimension converts dp
     * to pixels for the current display, so 4dp becomes 8px at density 2.
     */
    private fun updateCardBackgroundColor(view: SubCatProgrammeCardView, selected: Boolean) {
        if (selected) {
            view.cvContent.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                view.context.resources.displayMetrics
            )

            view.vFocus.background = AppCompatResources.getDrawable(
                view.context,
                R.drawable.card_bg_selected_home
            )


        } else {

            view.cvContent.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                view.context.resources.displayMetrics
            )

            view.vFocus.background = null
        }
    }
}
