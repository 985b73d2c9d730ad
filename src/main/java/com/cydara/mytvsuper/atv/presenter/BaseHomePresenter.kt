/*
 * Binds home-page programme items to focusable card views that subclasses supply through
 * getCardView, filling the title, header tag, live state, labels, lock icon and image. Each bind
 * records the holder's item in a weak map, so the window attach and detach callbacks can report
 * that item to the OnViewWindowListener. When a holder has no entry, they fall back to the most
 * recently bound item. Focus changes restyle the card's corner radius, focus background and, for
 * the lock selector drawable, the lock icon. lockDrawable is one field shared by every card of
 * this presenter, so the focus listener restores the card's own value before restyling.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getCurrentProgrammeLabel
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomePresenterItem
import io.swagger.client.model.BasicFlipitem
import java.util.WeakHashMap

abstract class BaseHomePresenter(
    private val language: String,
    private val onViewWindowListener: OnViewWindowListener,
    private val customer: Customer?
) : Presenter() {

    /**
     * Lets the host track which items are on screen; each call receives the item bound to the
     * holder being attached or detached.
     */
    interface OnViewWindowListener {
        fun onViewAttachedToWindow(item: HomePresenterItem)
        fun onViewDetachedFromWindow(item: HomePresenterItem)
    }

    private lateinit var _item: HomePresenterItem
    /**
     * The map holds its holder keys weakly, so an entry does not keep an unreferenced holder
     * alive.
     */
    private val boundItems = WeakHashMap<ViewHolder, HomePresenterItem>()
    /**
     * Holds a drawable resource id read from an episode lock tag, or 0; updateCardBackgroundColor
     * compares it against the lock selector drawable.
     */
    var lockDrawable = 0

    /**
     * Created once per presenter on first use and shared by all of its cards.
     */
    private val browseItemFocusHighlight: CustomFocusHighlightHelper.BrowseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(
            4, false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context: Context = parent.context

        val cardView = getCardView(context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // remove card view background first
            setBackgroundColor(Color.TRANSPARENT)
        }
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    abstract fun getCardView(context: Context): BaseHomeCardView

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Any item that is not a HomePresenterItem throws ClassCastException here.
        _item = item as HomePresenterItem
        boundItems[viewHolder] = _item
        val programme = _item.flipItem
        val tags = programme.tags
        with(viewHolder.view as BaseHomeCardView) {
            val context = this.context
            title.text =
                if (language == Language.CHINESE.value) programme.nameTc else programme.nameEn

            // With no title, the live tag and the tag row are hidden too; with a title, the title
            // and tag row are shown, and the live tag is decided later.
            if (title.text.isNullOrEmpty()) {
                title.visibility = View.GONE
                tag.visibility = View.GONE
                llTags.visibility = View.GONE
            } else {
                title.visibility = View.VISIBLE
                llTags.visibility = View.VISIBLE
            }

            clDuration.visibility = View.GONE

            // Reset on every bind because the view may be recycled from a card that showed a
            // header tag.
            headerTag.visibility = View.GONE
            tags?.let { t ->
                // catchup or tvod or FOC
                val catchUpOrTvodOrFocTag = t.find {
                    if (it.type.isNotEmpty()) {
                        it.type.contains("catchup") ||
                                it.type.contains("tvod") ||
                                it.type.contains("free_episodes")
                    } else {
                        false
                    }
                }
                catchUpOrTvodOrFocTag?.let { tag ->
                    headerTag.visibility = View.VISIBLE
                    headerTag.text =
                        if (language == Language.CHINESE.value) tag.nameTc else tag.nameEn
                }
            }

            // dim live programme that is not on air
            if (programme.isVodLive() && programme.isIsLive == false) {
                // Multiplying by grey 123 scales each colour channel to about 48% (123/255). A
                // null isIsLive matches neither comparison, so that item is neither dimmed nor
                // given the live tag.
                mainImage.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY)
            } else {
                mainImage.clearColorFilter()
            }

            // live tag
            tag.visibility =
                if (programme.isVodLive() && programme.isIsLive == true) View.VISIBLE else View.GONE

            // Labels, the lock layout and the dim overlay are cleared first, so a recycled card
            // keeps nothing from its previous item.
            labellingView.removeAllViews()
            clLockLayout.visibility = View.GONE
            vDimText.setBackgroundColor(Color.TRANSPARENT)
            when (programme.type) {
                "episode" -> {
                    programme.tags?.let {
                        it.forEach { tag ->
                            if (tag.type == "episode_labelling") {
                                labellingView.addTextView(tag)
                            }
                            if (tag.type == "episode_lock_icon") {
                                clLockLayout.visibility = View.VISIBLE
                                // The tag id is used directly as a drawable resource id, and the
                                // dim overlay darkens the text area while the lock shows.
                                lockDrawable = tag.tagId.toInt()
                                ivLock.setImageResource(lockDrawable)
                                vDimText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black_60
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    // A non-episode item gets one computed label; a null customer counts as not on
                    // the gold plan.
                    val label = programme.getCurrentProgrammeLabel(
                        customer?.isGoldPlan() ?: false
                    )
                    labellingView.addTextView(label)
                }
            }

            loadImage(this@with, context, programme)
            // Captures this card's lock id now, because later binds overwrite lockDrawable; the
            // value is 0 when the lock layout stayed hidden.
            val cardLockDrawable = if (clLockLayout.visibility == View.VISIBLE) lockDrawable else 0
            viewHolder.view.setOnFocusChangeListener { view, hasFocus ->
                title.isSelected = hasFocus
                // Restoring this card's value lets the lock check in updateCardBackgroundColor see
                // this card's lock rather than the last bound one.
                lockDrawable = cardLockDrawable
                updateCardBackgroundColor(this, hasFocus)
                browseItemFocusHighlight.animateFocus(view, hasFocus)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // If nothing has been bound yet and the holder has no entry, reading _item throws
        // UninitializedPropertyAccessException.
        onViewWindowListener.onViewAttachedToWindow(boundItems[holder] ?: _item)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val cardView = holder.view as BaseHomeCardView
        onViewWindowListener.onViewDetachedFromWindow(boundItems[holder] ?: _item)
    }

    /**
     * Loads the small landscape image with centre crop; the method is open, so a subclass may load
     * a different image.
     */
    open fun loadImage(
        cardView: BaseHomeCardView,
        context: Context,
        programme: BasicFlipitem
    ) {
        cardView.mainImage.loadCenterCropImage(
            context, programme.image?.landscapeSmall
        )
    }

    /**
     * Clearing the image on unbind stops a recycled card from briefly showing the old picture.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as BaseHomeCardView).mainImage.setImageDrawable(null)
    }

    private fun updateCardBackgroundColor(view: BaseHomeCardView, selected: Boolean) {
        // A focused card gets square corners (0dp) and other cards get 4dp; at a density of 2.0,
        // 4dp becomes 8px.
        view.cvContent.radius =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, if (selected) {
                    0f
                } else {
                    4f
                },
                view.context.resources.displayMetrics
            )
        view.vFocus.background = if (selected) AppCompatResources.getDrawable(
            view.context,
            R.drawable.card_bg_selected_home
        ) else null

        // Only the lock selector drawable swaps to its focused variant here; any other lock id
        // keeps the image set during bind.
        if (lockDrawable == R.drawable.ic_icon_lock_selector) {
            view.ivLock.setImageResource(if (selected) R.drawable.ic_icon_lock_selected else R.drawable.ic_icon_lock)
        }
    }
}
