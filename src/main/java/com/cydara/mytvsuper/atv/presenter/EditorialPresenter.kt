/*
 * Shows a RowItemObject as a landscape programme card with a title, a programme label and focus
 * effects. onBindViewHolder takes the row item's first flip and shows its name in the chosen
 * language. It also hides the duration and header tag, loads the landscape image with Glide, and
 * adds a label that depends on whether the customer has the gold plan. Focus toggles the image's
 * selected state, the frame, the corner radius and the scale highlight. A click passes the flip
 * item to itemCallback, and onUnbindViewHolder removes the bound image from the recycled card.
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
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.RowItemObject
import timber.log.Timber

class EditorialPresenter(
    private val itemCallback: OnItemClickListener<BasicFlipitem>,
    private var language: String,
    private val customer: Customer?
) :
    Presenter() {

    private val browseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(
            4,
            false
        )
    }

    /**
     * Built on first use. The black episode image is shown both while loading and on failure.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .error(R.drawable.default_episode_image_black)
            .centerCrop()
            .placeholder(R.drawable.default_episode_image_black)
            .dontAnimate()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = SubCatProgrammeCardView(parent.context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val media = item as? RowItemObject
        // Only the first flip is shown. A null item, null flips or an empty flips list falls
        // back to an empty BasicFlipitem.
        val basicFlipitem = media?.flips?.firstOrNull() ?: BasicFlipitem()
        val cardView = viewHolder.view as SubCatProgrammeCardView

        val context = cardView.context
        cardView.title.text =
            if (language == Language.CHINESE.value) basicFlipitem.nameTc else basicFlipitem.nameEn

        cardView.clDuration.visibility = View.GONE
        cardView.headerTag.visibility = View.GONE

        // landscapeMedium is null when the flip has no image, and in that case Glide shows the
        // error drawable set in options.
        Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(basicFlipitem.image?.landscapeMedium)
            .into(cardView.mainImage)

        viewHolder.view.setOnFocusChangeListener { view, hasFocus ->
            cardView.mainImage.isSelected = hasFocus
            updateCardBackgroundColor(cardView, hasFocus)
            browseItemFocusHighlight.animateFocus(view, hasFocus)
        }

        // A null customer is treated as not having the gold plan.
        cardView.labellingView.addTextView(
            basicFlipitem.getCurrentProgrammeLabel(
                customer?.isGoldPlan() ?: false
            )
        )

        // Presenter.setOnClickListener attaches the listener to the holder's view. Each bind
        // captures its own basicFlipitem, which may be the empty fallback.
        setOnClickListener(viewHolder) {
            itemCallback.onItemClick(basicFlipitem)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Timber.d("onUnbindViewHolder")
        val cardView = viewHolder.view as SubCatProgrammeCardView
        cardView.mainImage.setImageDrawable(null)
    }

    /**
     * TypedValue.applyDimension converts dp to pixels for the screen density. At density 2.0, the
     * unfocused 4 dp radius becomes 8 px. Focus sets the radius to 0, so the corners are square
     * under the selected frame.
     */
    private fun updateCardBackgroundColor(view: SubCatProgrammeCardView, selected: Boolean) {
        if (selected) {
            view.cvContent.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                view.context.resources.displayMetrics
            )
            view.vFocus.background =
                AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            view.cvContent.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                view.context.resources.displayMetrics
            )
            view.vFocus.background = null
        }
    }
}
