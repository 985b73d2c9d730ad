/*
 * Shows a purchasable item's offer groups and normal offers as cards in a horizontal grid, then
 * sends a clicked card either to the QR-code purchase flow or to a campaign details screen.
 * onCreate copies the arguments into fields that every later step reads. onViewCreated then builds
 * the grid and adapter, fills it, and sends a screen-open tracking event with the plan codes it
 * gathered. Each click handler sends a tracking event before choosing a route from the offer's
 * bypass flag and the remaining quota. The details screen gets the same context values forwarded
 * to it.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.OfferGroup
import com.cydara.gone.model.PurchasableItem
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentNormalSubscriptionListBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.presenter.CampaignPresenterSelector
import com.cydara.mytvsuper.atv.presenter.NormalOfferPresenter
import com.cydara.mytvsuper.atv.presenter.OfferGroupPresenter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Implements both presenter click listeners so that initAdapter can pass this fragment to the
 * presenter selector as the target for both card types.
 */
@AndroidEntryPoint
class NormalSubscriptionListFragment : Hilt_NormalSubscriptionListFragment<FragmentNormalSubscriptionListBinding>(),
    OfferGroupPresenter.OnOfferGroupClickListener,
    NormalOfferPresenter.OnNormalOfferClickListener {

    private lateinit var presenter: CampaignPresenterSelector
    private lateinit var adapter: ArrayObjectAdapter
    private var purchasableItem: PurchasableItem? = null
    private var lastFocusedView: View? = null
    /**
     * When isNormalFlow is false, a value of zero or less sends every click to the QR-code flow.
     */
    private var remainingQuota: Int = 0
    private var image: String = ""
    private var programmeId: Int = 0
    private var videoId: Int = 0
    private var channelNo: String = ""
    private lateinit var randomPurchaseId: String
    private var videoIdChannelNo: String = ""
    /**
     * Passed only to the QR-code flow, never to the details screen.
     */
    private lateinit var subscriptionTags: ArrayList<String>
    private var pinCard: String? = ""
    private var isTvod: Boolean = false
    private var isFromProfileRedeemFlow: Boolean = false
    private var isNormalFlow: Boolean = false
    private var isUpsellFlow: Boolean = false
    /**
     * Holds the plan codes of the shown cards, with offer groups first and then normal offers.
     * Example: one group whose first upsell code is "A" plus offers "B" and "C" are joined with
     * commas as "A,B,C" for the screen-open and exit events.
     */
    private val planCode = arrayListOf<String>()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNormalSubscriptionListBinding =
        FragmentNormalSubscriptionListBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as 0 or false, and strings fall back to empty, except pin_card, which
        // may stay null. The upsell flag is read under "isUpSellFlow", and the same key is used
        // when forwarding it.
        arguments?.let { args ->
            purchasableItem = args.getParcelable("purchasableItem")
            remainingQuota = args.getInt("remainingQuota")
            image = args.getString("image").orEmpty()
            programmeId = args.getInt("programmeId")
            videoId = args.getInt("videoId")
            channelNo = args.getString("channelNo").orEmpty()
            randomPurchaseId = args.getString("randomPurchaseId").orEmpty()
            isTvod = args.getBoolean("isTvod")
            videoIdChannelNo = args.getString("videoIdChannelNo").orEmpty()
            subscriptionTags = args.getStringArrayList("subscriptionTags") ?: arrayListOf()
            isFromProfileRedeemFlow = args.getBoolean("isFromProfileRedeemFlow")
            pinCard = args.getString("pin_card")
            isNormalFlow = args.getBoolean("isNormalFlow")
            isUpsellFlow = args.getBoolean("isUpSellFlow")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid must be set up and the adapter created before addCampaign runs, because
        // addCampaign writes into the adapter.
        setUpGridView()
        initAdapter()
        purchasableItem?.let { addCampaign(it) }

    }

    private fun setUpGridView() {
        binding.apply {
            hgCampaign.setItemAlignmentOffset(0)
            // A 50 percent item offset puts each card's alignment point at its middle.
            hgCampaign.setItemAlignmentOffsetPercent(50.0f)
            hgCampaign.setWindowAlignment(0)
            hgCampaign.horizontalSpacing = 80
            hgCampaign.setGravity(Gravity.CENTER_VERTICAL)
            // The grid gives focus back to its selected item when asked, so it is the view to
            // refocus when this fragment is shown again.
            lastFocusedView = hgCampaign
            // Up and down hand focus back to the grid itself, and left and right offer no view.
            hgCampaign.setFindFocusListener(object : FindFocusListener {
                override fun onUpFocus(): View? {
                    return hgCampaign
                }

                override fun onDownFocus(): View? {
                    return hgCampaign
                }

                override fun onLeftFocus(): View? {
                    return null
                }

                override fun onRightFocus(): View? {
                    return null
                }
            })
        }
    }

    private fun initAdapter() {
        // The item's image is given to the selector as the default image, and this fragment serves
        // as both click listeners.
        presenter = CampaignPresenterSelector(
            language = language,
            defaultImage = image,
            onOfferGroupClickListener = this,
            onNormalOfferClickListener = this
        )
        adapter = ArrayObjectAdapter(presenter)
        binding.hgCampaign.adapter = ItemBridgeAdapter(adapter)
    }

    private fun addCampaign(purchasableItem : PurchasableItem){
        // A null list of groups or offers is treated as empty.
        val offerGroups = purchasableItem.offerGroups?.toList() ?: emptyList()
        val normalOffers = purchasableItem.normalOffer?.toList() ?: emptyList()
        planCode.clear()
        val list = arrayListOf<Any>()
        offerGroups.forEach {
            // A group's plan code comes from its first upsell campaign. A group without one, or
            // with a null code, adds nothing to planCode but is still shown as a card.
            it.upsellCampaigns?.firstOrNull()?.code?.let { it1 -> planCode.add(it1) }
        }

        list.addAll(offerGroups)

        normalOffers.forEach {
            it.code?.let { it1 -> planCode.add(it1) }
        }

        list.addAll(normalOffers)
        // With no cards, nothing is added and no focus is requested, but the screen-open event
        // below is still sent.
        if(list.isNotEmpty()) {
            adapter.addAll(0, list)
            // Focus is requested 100 ms later through a delay tied to the view's lifecycle, not
            // right away.
            binding.hgCampaign.delayOnLifecycle(100) {
                binding.hgCampaign.requestFocus()
            }
        }

        val map = hashMapOf<String, Any>().apply {
            // Example: isTvod true gives "Subscription/TVOD", and false gives "Subscription/SVOD
            // Details".
            put("scnID", "Subscription/${if(isTvod) "TVOD" else "SVOD Details"}")
            put("scnLabel", "subscription")
            put("type", "subscription")
            put("label", "purchaseFlow/campaign_details")
            put("programID", programmeId)
            put("videoID", videoId)
            put("channelNo", channelNo)
            put("resID", if(isTvod) "tvod" else "svod")

            put("randomPurchaseID", randomPurchaseId)
            put("planCode", planCode.joinToString(","))
            put("videoID_channelNo", videoIdChannelNo)
        }
        TrackingManager.customEvent("scnOpen", map)
    }

    /**
     * The key is "normalOffer" or "offerGroup", which tells the details screen what kind of parcel
     * it received. requireParentFragment throws if this fragment has no parent.
     */
    private fun showCampaignDetailsFragment(key: String, data: Parcelable) {
        requireParentFragment().childFragmentManager.run {
            val transaction = beginTransaction()
            val fragment = CampaignDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(key, data)
                putString("image", image)
                putInt("programmeId", programmeId)
                putInt("videoId", videoId)
                putString("channelNo", channelNo)
                putBoolean("isTvod", isTvod)
                putString("randomPurchaseId", randomPurchaseId)
                putString("videoIdChannelNo", videoIdChannelNo)
                putBoolean("isFromProfileRedeemFlow", isFromProfileRedeemFlow)
                putString("pin_card", pinCard)
                putBoolean("isUpSellFlow", isUpsellFlow)
            }
            // The details screen replaces the parent's container and goes onto the back stack
            // under "CampaignDetailsFragment", so popping the stack returns to the prior content.
            transaction.replace(R.id.container, fragment)
            transaction.addToBackStack("CampaignDetailsFragment")
            transaction.commit()
        }
    }

    override fun onNormalOfferClick(normalOffer: NormalOffer) {
        Timber.d("onNormalOfferClick")

        trackCampaignClick(normalOffer.titleEng.orEmpty(), normalOffer.code.orEmpty())

        // A bypass flag of true always leads to the QR-code flow. Otherwise the QR-code flow is
        // chosen only outside the normal flow with no quota left. Example: isNormalFlow false,
        // quota 0 and bypass null go to the QR-code flow; isNormalFlow true, quota 0 and bypass
        // false open the details screen.
        if (normalOffer.bypassDebitMethod == true || (isNormalFlow.not() && remainingQuota <= 0)) {
            toQRCodeFlow(
                image = image,
                isFromSubscriptionList = true,
                programmeId = programmeId,
                videoId = videoId,
                channelNo = channelNo,
                normalOffer = normalOffer,
                offerGroup = null,
                subscriptionTags = subscriptionTags,
                randomPurchaseId = randomPurchaseId,
                videoIdChannelNo = videoIdChannelNo,
                campaignCode = normalOffer.code.orEmpty(),
                offerGroupCode = null
            )
        }else {
            showCampaignDetailsFragment("normalOffer", normalOffer)
        }
    }

    override fun onOfferGroupClick(offerGroup: OfferGroup) {
        Timber.d("onOfferGroupClick")

        // A group is tracked by its first upsell campaign's English title and code, and both are
        // empty strings when that campaign is absent.
        trackCampaignClick(offerGroup.upsellCampaigns?.firstOrNull()?.titleEng.orEmpty(), offerGroup.upsellCampaigns?.firstOrNull()?.code.orEmpty())

        // The same routing rule applies as for normal offers, but the bypass flag is taken from
        // the group's first upsell campaign.
        if (offerGroup.upsellCampaigns?.firstOrNull()?.bypassDebitMethod == true || (isNormalFlow.not() && remainingQuota <= 0)) {
            toQRCodeFlow(
                image = image,
                isFromSubscriptionList = true,
                programmeId = programmeId,
                videoId = videoId,
                channelNo = channelNo,
                normalOffer = null,
                offerGroup = offerGroup,
                subscriptionTags = subscriptionTags,
                randomPurchaseId = randomPurchaseId,
                videoIdChannelNo = videoIdChannelNo,
                campaignCode = offerGroup.upsellCampaigns?.firstOrNull()?.code.orEmpty(),
                offerGroupCode = offerGroup.code.orEmpty()
            )
        }else {
            showCampaignDetailsFragment("offerGroup", offerGroup)
        }
    }

    /**
     * The planCode parameter shadows the field, so this event carries only the clicked card's
     * code. Example: the title "Gold" gives the label "purchaseFlow/campaign_details/Gold".
     */
    private fun trackCampaignClick(label : String, planCode :String) {
        val map = hashMapOf<String, Any>().apply {
            put("type", "subscription")
            put("label", "purchaseFlow/campaign_details/${label}")
            put("programID", programmeId)
            put("videoID", videoId)
            put("channelNo", channelNo)
            put("resID", if(isTvod) "tvod" else "svod")
            put("randomPurchaseID", randomPurchaseId)
            put("planCode", planCode)
            put("videoID_channelNo", videoIdChannelNo)
        }
        TrackingManager.customEvent("btnClick", map)
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key code is checked, not the action, so every back-key event passed in, whether
        // down or up, sends one exit event.
        if (event.keyCode == KeyEvent.KEYCODE_BACK){
            val map = hashMapOf<String, Any>().apply {
                put("type", "subscription")
                put("label", "purchaseFlow/campaign_details/exit")
                put("programID", programmeId)
                put("videoID", videoId)
                put("channelNo", channelNo)
                put("resID", if(isTvod) "tvod" else "svod")
                put("randomPurchaseID", randomPurchaseId)
                put("planCode", planCode.joinToString(","))
                put("videoID_channelNo", videoIdChannelNo)
            }
            TrackingManager.customEvent("btnClick", map)
        }
        // Always returns false, leaving the key event unclaimed so other handling can still act on
        // it.
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            // On becoming visible again, focus goes back to the grid, which lastFocusedView has
            // pointed to since setUpGridView.
            lastFocusedView?.requestFocus()
        }
    }
}
