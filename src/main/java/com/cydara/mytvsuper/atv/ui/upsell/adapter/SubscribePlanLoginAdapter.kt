/*
 * A RecyclerView adapter that draws one card per activation campaign: a banner image, a title and
 * five promo lines, each taken from the Chinese or English field depending on `language`. Before
 * display, every text runs through handlerMsg, which chains getSpannable calls to swap bracketed
 * placeholder tokens for campaign values and style them. A focus listener set once per holder
 * switches the card between its focused and unfocused look and animates it with a shared highlight
 * helper. A click passes the bound campaign to onItemClick.
 */
package com.cydara.mytvsuper.atv.ui.upsell.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.ActivationCampaign
import com.cydara.likesumshare.utils.dpToPx
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemSubscribeLoginBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper

class SubscribePlanLoginAdapter(
    private var campaigns: List<ActivationCampaign>?,
    var language: String,
    private val onItemClick: (activationCampaign: ActivationCampaign) -> Unit
) : RecyclerView.Adapter<SubscribePlanLoginAdapter.ViewHolder>() {

    /**
     * Created on first focus change and then shared by every view holder of this adapter.
     */
    private val browseItemFocusHighlight: CustomFocusHighlightHelper.BrowseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(
            4,
            false
        )
    }

    /**
     * The list must be non-null whenever the RecyclerView asks for the count, because a null list
     * makes this throw.
     */
    override fun getItemCount(): Int {
        return campaigns?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemSubscribeLoginBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each item is made focusable so it can take focus, which fires the listener that swaps
        // the card styling.
        val viewHolder = ViewHolder(mBinding).apply {
            root.isFocusable = true
            root.isFocusableInTouchMode = true
            root.setOnFocusChangeListener { view, b ->
                browseItemFocusHighlight.animateFocus(view, b)
                // Focused look: selected background, visible card title, black content area and
                // square image corners.
                if (b) {
                    root.setBackgroundResource(R.drawable.subscribe_login_item_selected)
                    cardTitleTv.visibility = View.VISIBLE
                    contentLayout.setBackgroundResource(R.color.black)
                    imageContainer.radius = 0f
                } else {
                    // Unfocused look restores the plain content background and 5dp corners and
                    // hides the card title, keeping its space.
                    root.background = null
                    cardTitleTv.visibility = View.INVISIBLE
                    contentLayout.setBackgroundResource(R.drawable.subscribe_login_item_bg)
                    //when item not focused, set cardView`s radius = 5dp
                    imageContainer.radius = dpToPx(root.context, 5)
                }
            }
        }
        // getDimension already returns pixels, so each size below is set with COMPLEX_UNIT_PX;
        // passing the value as SP would scale it a second time.
        val setTextSizeEmergency = parent.context.resources.getDimension(R.dimen.sp8)
        viewHolder.titleTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            setTextSizeEmergency
        )
        viewHolder.firstTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            setTextSizeEmergency
        )
        viewHolder.secondTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            setTextSizeEmergency
        )
        viewHolder.thirdTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            setTextSizeEmergency
        )
        viewHolder.fourthTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            setTextSizeEmergency
        )
        viewHolder.fifthTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            setTextSizeEmergency
        )

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because the item count equals the list size, the modulo leaves the position unchanged,
        // for example position 2 of 3 reads index 2.
        val data = campaigns!![position % campaigns!!.size]
        holder.bannerImage.loadCenterCropImage(
            holder.root.context,
            if (language == Language.CHINESE.value) data.promoImage01Chi else data.promoImage01Eng
        )
        holder.titleTv.text = handlerMsg(
            if (language == Language.CHINESE.value)
                data.titleChi else data.titleEng, data, holder.root.context
        )
        holder.firstTv.text = handlerMsg(
            if (language == Language.CHINESE.value)
                data.promoMessage01Chi else data.promoMessage01Eng, data, holder.root.context
        )
        holder.secondTv.text = handlerMsg(
            if (language == Language.CHINESE.value)
                data.promoMessage02Chi else data.promoMessage02Eng, data, holder.root.context
        )
        holder.thirdTv.text = handlerMsg(
            if (language == Language.CHINESE.value)
                data.promoMessage03Chi else data.promoMessage03Eng, data, holder.root.context
        )
        holder.fourthTv.text = handlerMsg(
            if (language == Language.CHINESE.value)
                data.promoMessage04Chi else data.promoMessage04Eng, data, holder.root.context
        )
        holder.fifthTv.text = handlerMsg(
            if (language == Language.CHINESE.value)
                data.promoMessage05Chi else data.promoMessage05Eng, data, holder.root.context
        )

        // The listener captures this bind's campaign, and rebinding the holder replaces it with
        // the new one.
        holder.root.setOnClickListener {
            onItemClick.invoke(data)
        }
    }

    /**
     * Each placeholder is handled in a fixed order on a fresh copy of the previous builder;
     * copying a SpannableStringBuilder keeps the spans already added. getSpannable never returns
     * null, so every step of the chain runs. Total concurrent and download counts get the default
     * gold color, default size and bold; big screen, small screen and period values stay unstyled;
     * the fee keeps the default size and is bold but not colored.
     */
    private fun handlerMsg(
        msg: String?,
        campaign: ActivationCampaign,
        context: Context
    ): SpannableStringBuilder {
        // A null message gives an empty text rather than leaving the view's old text.
        return if (msg != null) {
            //promo_display_total_concurrent_count
            getSpannable(
                SpannableStringBuilder(msg),
                "[promo_display_total_concurrent_count]",
                campaign.promoDisplayTotalConcurrentCount,
                context,
                isBold = true
            )?.let {
                //promo_display_big_screen_concurrent_count
                getSpannable(
                    SpannableStringBuilder(it),
                    "[promo_display_big_screen_concurrent_count]",
                    campaign.promoDisplayBigScreenConcurrentCount,
                    context,
                    size = null,
                    color = null
                )?.let { item1 ->
                    //promo_display_small_screen_concurrent_count
                    getSpannable(
                        SpannableStringBuilder(item1),
                        "[promo_display_small_screen_concurrent_count]",
                        campaign.promoDisplaySmallScreenConcurrentCount,
                        context,
                        size = null,
                        color = null
                    )?.let { item2 ->
                        //promo_display_download_count
                        getSpannable(
                            SpannableStringBuilder(item2),
                            "[promo_display_download_count]",
                            campaign.promoDisplayDownloadCount,
                            context,
                            isBold = true
                        )?.let { item3 ->
                            //promo_display_campaign_period
                            getSpannable(
                                SpannableStringBuilder(item3),
                                "[promo_display_campaign_period]",
                                campaign.promoDisplayCampaignPeriod,
                                context,
                                size = null,
                                color = null
                            )?.let { item4 ->
                                //promo_display_monthly_fee
                                getSpannable(
                                    SpannableStringBuilder(item4),
                                    "HK$[promo_display_monthly_fee]",
                                    "HK$${campaign.promoDisplayMonthlyFee}",
                                    context,
                                    color = null,
                                    isBold = true
                                )
                            }
                        }
                    }
                }
            } ?: SpannableStringBuilder("")
        } else {
            SpannableStringBuilder("")
        }
    }

    /**
     * Replaces only the first occurrence of `key` in the builder with `replace` and styles the
     * inserted text, then returns the same builder. Size defaults to the sp17 dimension in pixels
     * and color to yellow gold, and passing null skips that span. With "Watch on
     * [promo_display_download_count] devices", the 30-character key starts at index 9; replacing
     * it with "2" leaves "Watch on 2 devices" with spans over 9 to 10.
     */
    private fun getSpannable(
        spannableStringBuilder: SpannableStringBuilder,
        key: String,
        replace: String?,
        context: Context,
        size: Int? = context.resources.getDimensionPixelSize(R.dimen.sp17),
        color: Int? = context.resources.getColor(R.color.yellow_gold, null),
        isBold: Boolean = false
    ): SpannableStringBuilder {
        // If the replacement is null or the key is absent, the builder comes back unchanged and
        // the placeholder text stays visible.
        if (replace != null && spannableStringBuilder.contains(key)) {
            val indexOfKey = spannableStringBuilder.indexOf(key)
            // The end index comes from the replacement length, because the replace call shifts all
            // text after the key.
            val endIndex = (indexOfKey + replace.length)
            spannableStringBuilder.replace(indexOfKey, indexOfKey + key.length, replace)
                .apply {
                    // Exclusive-exclusive spans do not grow over text later inserted at their
                    // edges, so a neighbouring placeholder replaced afterwards does not pick up
                    // this style.
                    color?.let { setSpan(ForegroundColorSpan(color), indexOfKey, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    size?.let { setSpan(AbsoluteSizeSpan(size), indexOfKey, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    if (isBold)
                        setSpan(StyleSpan(BOLD), indexOfKey, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }
        return spannableStringBuilder
    }


    /**
     * Holds the views from the binding so that binding and the focus listener can reach them
     * without looking them up again.
     */
    inner class ViewHolder(binding: ItemSubscribeLoginBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val root: RelativeLayout = binding.root
        val cardTitleTv: TextView = binding.cardTitleTv
        val titleTv: TextView = binding.titleTv
        val imageContainer : CardView = binding.cvImageContainer
        val bannerImage: ImageView = binding.subBannerImage
        val firstTv: TextView = binding.firstTv
        val secondTv: TextView = binding.secondTv
        val thirdTv: TextView = binding.thirdTv
        val fourthTv: TextView = binding.fourthTv
        val fifthTv: TextView = binding.fifthTv
        val contentLayout: LinearLayout = binding.itemContentLayout
    }

}
