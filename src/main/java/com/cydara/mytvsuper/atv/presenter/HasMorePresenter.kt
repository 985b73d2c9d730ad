/*
 * Builds and binds the "see more" card that closes a home row, in the size given by hasMoreType.
 * Creation styles the card as unfocused. Binding sets the click to call the optional listener's
 * onHasMoreClick and adds a focus listener that restyles the card and runs the shared focus
 * animation. updateCardBackgroundColor is the one place that sets the card's look: corner radius,
 * focus frame, title colour and title size.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.HasMoreCardView
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper
import com.cydara.mytvsuper.atv.listener.OnCategoryItemClickListener

import io.swagger.client.model.ProfilePreferenceList

class HasMorePresenter(
    private val hasMoreType: HasMoreType,
    private val profileClass: String?,
    private val onCategoryItemClickListener: OnCategoryItemClickListener? = null
) : Presenter() {

    /**
     * A single instance serves every card this presenter binds, and it is built only when the
     * first focus change fires.
     */
    private val browseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(4, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val view = HasMoreCardView(hasMoreType, context)
        view.setFocusable(true)
        view.setFocusableInTouchMode(true)
        view.setBackgroundColor(Color.TRANSPARENT)
        // Unfocused styling is applied here so a card drawn before any focus event already looks
        // unfocused.
        updateCardBackgroundColor(view, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as HasMoreCardView

        // Both listeners are set again on every bind, which replaces the ones left by an earlier
        // use of a recycled holder.
        setOnClickListener(viewHolder) {
            onCategoryItemClickListener?.onHasMoreClick()
        }
        viewHolder.view.setOnFocusChangeListener { view, b ->
            cardView.title.isSelected = b
            cardView.mainImage.isSelected = b
            updateCardBackgroundColor(cardView, b)
            browseItemFocusHighlight.animateFocus(view, b)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    private fun updateCardBackgroundColor(view: HasMoreCardView, selected: Boolean) {
        val defaultBackgroundColor = ContextCompat.getColor(view.context, R.color.grey_dove_gray)
        val selectedBackgroundColor = ContextCompat.getColor(view.context, R.color.white)
        val selectCradius = 0f
        // A focused card gets a 0dp radius and an unfocused card 4dp, converted to pixels below.
        // For example, at display density 2.0 the unfocused radius becomes 8px.
        val selectedHasMoreCardRadius = if (selected) selectCradius else 4f
        // Kids profiles always use the highlighted title colour
        val color = if (selected || profileClass == ProfilePreferenceList.ProfileClassEnum.KIDS.toString()) {
            selectedBackgroundColor
        } else {
            defaultBackgroundColor
        }
        view.cvContent.setRadius(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                selectedHasMoreCardRadius,
                view.context.resources.displayMetrics
            )
        )
        // The focus frame drawable is set only while focused, and clearing it to null removes it
        // when focus is lost.
        view.vFocus.background = if (selected) {
            AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            null
        }
        view.title.apply {
            setTextColor(color)
            // textSize is in sp, so the title grows from 12sp to 13.5sp while focused.
            textSize = if (selected) 13.5f else 12f
        }
    }
}
