/*
 * Decides which subscription screen fills this fragment's container, using its navigation
 * arguments and the results from PurchaseViewModel. onCreate copies the arguments into fields.
 * onViewCreated starts collecting the customer, registers the observers and then starts one of
 * three requests: an upsell campaign lookup, a purchasable-items lookup, or the profile redeem
 * path that waits on isNormalFlow. Results are routed to CampaignDetailsFragment, to
 * NormalSubscriptionListFragment or to toQRCodeFlow. dispatchKeyEvent passes key presses to
 * whichever of those children currently sits in the container.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.gone.model.LoginUpsellResponse
import com.cydara.gone.model.PurchasableItem
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentNormalSubscriptionBinding
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class NormalSubscriptionFragment :
    Hilt_NormalSubscriptionFragment<FragmentNormalSubscriptionBinding>() {
    private val viewModel: PurchaseViewModel by viewModels()
    /**
     * Assigned only inside the arguments block in onCreate, so the fragment must be given
     * arguments before its view is created or later reads will throw.
     */
    private lateinit var subscriptionTags: ArrayList<String>
    private var remainingQuota: Int = 0
    private lateinit var randomPurchaseId: String
    private var image: String = ""
    private var programmeId: Int = 0
    private var videoId: Int = 0
    private var channelNo: String = ""
    private var isTvod: Boolean = false
    private var videoIdChannelNo: String = ""
    private var blackBackground: Boolean = false
    private var purchasableItem: PurchasableItem? = null
    /**
     * Bundle.getBoolean returns false for a missing key, so without "isFromProfileRedeemFlow"
     * onViewCreated takes the purchasable-items branch.
     */
    private var isFromProfileRedeemFlow: Boolean? = false
    private var pinCard: String? = ""
    private var upsellType: String? = null
    private var isUpsellFlow: Boolean = false

    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * Read by replaceContentFragment for the platform check, so it must be set before an offer
     * result is handled.
     */
    lateinit var customer: Customer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            subscriptionTags = it.getStringArrayList("subscriptionTags") ?: arrayListOf()
            remainingQuota = it.getInt("remainingQuota")
            randomPurchaseId = it.getString("randomPurchaseId") ?: ""
            image = it.getString("image") ?: ""
            programmeId = it.getInt("programmeId")
            videoId = it.getInt("videoId")
            channelNo = it.getString("channelNo") ?: ""
            // The lambda's it is each tag, not the bundle; any tag containing "tvod" in any case
            // counts, e.g. ["SVOD_A", "Tvod_movie"] gives true.
            isTvod = subscriptionTags.any { it.contains("tvod", ignoreCase = true) }
            videoIdChannelNo = it.getString("videoIdChannelNo") ?: ""
            blackBackground = it.getBoolean("blackBackground")
            purchasableItem = it.getParcelable("purchasableItem")
            isFromProfileRedeemFlow = it.getBoolean("isFromProfileRedeemFlow")
            pinCard = it.getString("pin_card")
            upsellType = it.getString("upsellType")
            // The argument key is spelled "isUpSellFlow", and that same key is used when this
            // value is handed to the child fragments.
            isUpsellFlow = it.getBoolean("isUpSellFlow")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // customer stays unset until customerDao.customer first emits, and each later emission
        // overwrites it. replaceContentFragment reads it, so an offer result must arrive after
        // that first emission. Collection is tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            customerDao.customer.collect {
                if (it != null) customer = it
            }
        }
        setUpGridView()
        observeData()
        // Branch order matters: the upsell flag wins even when the redeem flag is also set.
        when {
            isUpsellFlow -> {
                // When no campaignCode argument is present, no request is made and the container
                // stays empty.
                arguments?.getString("campaignCode")?.let {
                    viewModel.loginUpsellAndProfile(it)
                }
            }

            isFromProfileRedeemFlow == false -> {
                viewModel.getPurchasableItems(subscriptionTags, upsellType)
            }

            else -> {
                // Every emission replaces the list fragment again, and this path passes only the
                // item, the PIN card and the flag, not the playback arguments that
                // replaceContentFragment passes.
                viewModel.isNormalFlow.observe(viewLifecycleOwner) {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.container, NormalSubscriptionListFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("purchasableItem", purchasableItem)
                                putString("pin_card", pinCard)
                                putBoolean("isNormalFlow", it)
                            }
                        })
                        commit()
                    }
                }
            }
        }
    }

    private fun setUpGridView() {
        // Without the flag, the layout keeps its own background.
        if (blackBackground) {
            binding.background.setBackgroundResource(R.drawable.black_bg)
        }
    }

    /**
     * Supplies the binding factory that the base fragment uses to inflate the view and back the
     * binding property.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentNormalSubscriptionBinding
        get() = FragmentNormalSubscriptionBinding::inflate

    private fun observeData() {
        // Each emission is a pair of the purchasable item and the normal-flow flag, and it
        // rebuilds the container through replaceContentFragment.
        viewModel.purchasableItemAndNormalFlow.observe(viewLifecycleOwner) { data ->
            replaceContentFragment(data!!.first!!, data.second)
        }

        viewModel.noCampaignEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // Both the button callback and the dismiss callback end in purchaseComplete, so
                // the user cannot stay on an empty screen.
                showOneBtnDialog(
                    getString(R.string.normal_subscription_no_campaign_error),
                    getString(R.string.button_back),
                    { purchaseComplete() },
                    { dialog -> dialog.dismiss(); purchaseComplete() },
                    true
                )
            }
        })

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) LoadingDialog.showLoading(context) else LoadingDialog.dismissLoading()
        }

        // Emitted after loginUpsellAndProfile; the pair holds the campaign response and the
        // customer profile.
        viewModel.loginUpsellRspAndProfile.observe(viewLifecycleOwner) {
            replaceContentFragmentForUpsell(it.first!!, it.second!!)
        }
    }

    private fun replaceContentFragmentForUpsell(
        loginUpsellRsp: LoginUpsellResponse, customerProfile: CustomerProfileResponse
    ) {
        // A null or empty campaign list shows the same no-campaign dialog as noCampaignEvent, and
        // return stops the routing.
        if (loginUpsellRsp.campaigns.isNullOrEmpty()) {
            showOneBtnDialog(
                getString(R.string.normal_subscription_no_campaign_error),
                getString(R.string.button_back),
                { purchaseComplete() },
                { dialog -> dialog.dismiss(); purchaseComplete() },
                true
            )
            return
        }

        // A missing profile counts as not normal flow, which sends the user to toQRCodeFlow. Only
        // the first campaign is ever used.
        val normalFlow = customerProfile.customerProfile?.normalFlow ?: false
        val loginEmailStatus = customerProfile.customerProfile?.loginEmailStatus
        val campaign = loginUpsellRsp.campaigns!![0]
        if (normalFlow) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.container, CampaignDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("purchase_campaign", campaign)
                        putString("loginEmailStatus", loginEmailStatus)
                        putBoolean("isUpSellFlow", isUpsellFlow)
                    }
                })
                commit()
            }
        } else {
            this.toQRCodeFlow(
                image,
                false,
                programmeId,
                videoId,
                channelNo,
                subscriptionTags,
                randomPurchaseId,
                videoIdChannelNo,
                campaign.code ?: "",
                null,
                null,
                null,
                campaign
            )
        }
    }

    private fun replaceContentFragment(purchasableItem: PurchasableItem, isNormalFlow: Boolean) {
        // Null lists count as empty, so a missing side adds zero to the count below.
        var offerGroupList = purchasableItem.offerGroups ?: listOf()
        var normalOfferList = purchasableItem.normalOffer ?: listOf()
        // For TVOD on a non-STB platform the normal offers are dropped before counting. For
        // example, 1 offer group plus 2 normal offers becomes 1 + 0 = 1, which takes the
        // single-offer path.
        if (isTvod && !customer.isSTBPlatform()) {
            normalOfferList = listOf()
        }
        // Exactly one offer overall shows that offer directly. Zero offers or two or more fall
        // through to the list fragment.
        if (offerGroupList.size + normalOfferList.size == 1) {
            var bundleObj: Any? = null
            var fragmentType = ""
            // Because the sum is 1, exactly one of these two branches runs, and fragmentType is
            // always set before the transaction.
            if (offerGroupList.size == 1) {
                bundleObj = offerGroupList[0]
                val campaign = offerGroupList[0].upsellCampaigns?.firstOrNull()
                // A null campaign counts as no bypass. Example: with isNormalFlow false,
                // remainingQuota 0 goes to toQRCodeFlow while remainingQuota 2 shows the details
                // screen; with bypassDebitMethod true it goes to toQRCodeFlow whatever the quota.
                if (campaign?.bypassDebitMethod == true || (!isNormalFlow && remainingQuota <= 0)) {
                    this.toQRCodeFlow(
                        image,
                        false,
                        programmeId,
                        videoId,
                        channelNo,
                        subscriptionTags,
                        randomPurchaseId,
                        videoIdChannelNo,
                        campaign?.code ?: "",
                        offerGroupList[0].code ?: "",
                        null,
                        offerGroupList[0]
                    )
                    // Returning skips the CampaignDetailsFragment transaction below.
                    return
                } else {
                    fragmentType = "offerGroup"
                }
            } else if (normalOfferList.size == 1) {
                bundleObj = normalOfferList[0]
                // Uses the same rule as the offer-group case, but the bypass flag is read from the
                // normal offer itself.
                if (normalOfferList[0].bypassDebitMethod == true || (!isNormalFlow && remainingQuota <= 0)) {
                    this.toQRCodeFlow(
                        image,
                        false,
                        programmeId,
                        videoId,
                        channelNo,
                        subscriptionTags,
                        randomPurchaseId,
                        videoIdChannelNo,
                        normalOfferList[0].code ?: "",
                        null,
                        normalOfferList[0],
                        null
                    )
                    return
                } else {
                    fragmentType = "normalOffer"
                }
            }

            childFragmentManager.beginTransaction().apply {
                replace(R.id.container, CampaignDetailsFragment().apply {
                    arguments = Bundle().apply {
                        // The key is "offerGroup" or "normalOffer", which tells
                        // CampaignDetailsFragment which kind of object it received.
                        putParcelable(fragmentType, bundleObj as Parcelable?)
                        putStringArrayList("subscriptionTags", subscriptionTags)
                        putString("image", image)
                        putInt("programmeId", programmeId)
                        putInt("videoId", videoId)
                        putString("channelNo", channelNo)
                        putBoolean("isTvod", isTvod)
                        putString("randomPurchaseId", randomPurchaseId)
                        putInt("remainingQuota", remainingQuota)
                        putString("videoIdChannelNo", videoIdChannelNo)
                        putBoolean("isUpSellFlow", isUpsellFlow)
                    }
                })
                commit()
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.container, NormalSubscriptionListFragment().apply {
                    arguments = Bundle().apply {
                        // The whole purchasableItem is passed, so the list fragment gets the
                        // offers as they arrived, not the filtered lists built above.
                        putParcelable("purchasableItem", purchasableItem)
                        putStringArrayList("subscriptionTags", subscriptionTags)
                        putString("image", image)
                        putInt("programmeId", programmeId)
                        putInt("videoId", videoId)
                        putString("channelNo", channelNo)
                        putBoolean("isTvod", isTvod)
                        putString("randomPurchaseId", randomPurchaseId)
                        putInt("remainingQuota", remainingQuota)
                        putString("videoIdChannelNo", videoIdChannelNo)
                        putBoolean("isNormalFlow", isNormalFlow)
                        putBoolean("isUpSellFlow", isUpsellFlow)
                    }
                })
                commit()
            }
        }
    }

    /**
     * Returns false when the fragment is detached or the container holds no known child, so the
     * caller can handle the key itself.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!isAdded) return false

        // Each of the three child types exposes its own dispatchKeyEvent, and the key goes only to
        // the one currently in the container.
        return when (val fragment = childFragmentManager.findFragmentById(R.id.container)) {
            is CampaignDetailsFragment -> {
                fragment.dispatchKeyEvent(event)
            }
            is NormalSubscriptionListFragment -> {
                fragment.dispatchKeyEvent(event)
            }
            is QrCodeSubscriptionFragment -> {
                fragment.dispatchKeyEvent(event)
            }
            else -> {
                false
            }
        }
    }
}
