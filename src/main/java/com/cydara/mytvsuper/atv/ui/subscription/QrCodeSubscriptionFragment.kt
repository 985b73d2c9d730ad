/*
 * Shows one subscription offer on a TV screen with a QR code that links to a purchase page, and
 * keeps that code valid for 30 minutes. onViewCreated reads the offer and tracking values from the
 * fragment arguments. It then loads the customer, fills the offer panels, registers the view-model
 * observers and requests the purchase URL, in that order. Each purchase URL that arrives draws a
 * new QR code and restarts a countdown. When the countdown ends, the code is shown as expired, the
 * temporary token is reported and a button offers a new code. On destroy, the token is reported
 * and the timer is cancelled.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cydara.gone.model.ActivationCampaign
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.OfferGroup
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentQrCodeSubscriptionBinding
import com.cydara.mytvsuper.atv.databinding.LayoutSubscriptionDetailBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.loadImage
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.view.TncScrollView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hosts two layouts on one view tree: the fragment binding for the QR code, timer and account
 * number, and the subscription-detail binding for the offer text and the terms panel.
 */
@AndroidEntryPoint
class QrCodeSubscriptionFragment : Hilt_QrCodeSubscriptionFragment<FragmentQrCodeSubscriptionBinding>() {

    /**
     * Scoped to this fragment; supplies the purchaseURL, error and subscribed streams and the
     * calls that fetch or refresh a URL and report a token.
     */
    private val viewModel: PurchaseViewModel by viewModels()

    /**
     * Read once in onViewCreated, before any UI is filled.
     */
    @Inject
    lateinit var customerDao: CustomerDao

    /**
     * Passed to Utils.getCheckoutErrorMessage so an error code can be turned into display text.
     */
    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    /**
     * Bound to binding.root in onViewCreated, so it exists only from then on and shares the
     * fragment's views.
     */
    lateinit var layoutSubscriptionDetailBinding: LayoutSubscriptionDetailBinding
    /**
     * Assigned only inside the arguments block. It decides isTvod, and it is the platform list
     * sent with URL requests.
     */
    private lateinit var subscriptionTags: List<String>
    /**
     * Used as the offer image when a NormalOffer has no displayUrl.
     */
    private var image: String = ""
    private var customer: Customer? = null
    /**
     * initUI applies each of these three that is non-null, in the order offer group, normal offer,
     * campaign. If more than one is set, the later one overwrites the shared title, price and
     * terms text.
     */
    private var offerGroup: OfferGroup? = null
    private var normalOffer: NormalOffer? = null
    private var campaign : ActivationCampaign? = null
    /**
     * True when any subscription tag contains "tvod", ignoring case. It selects resID "tvod" or
     * "svod" in every tracking event.
     */
    internal var isTvod = false
    /**
     * A new timer is created for each purchase URL; stopTimer cancels it and sets it back to null.
     */
    internal var timer: CountDownTimer? = null
    /**
     * Sent unchanged, possibly null, with both the first and the refreshed purchase URL request.
     */
    private var offerGroupCode: String? = null
    private var campaignCode: String? = null
    /**
     * Tracking values; each falls back to "" or 0 when its argument is absent.
     */
    internal var channelNo: String = "";
    internal var videoIdChannelNo: String = "";
    internal var videoId: Int = 0;
    internal var programmeId: Int = 0;
    /**
     * Becomes "" when the key is missing. It is passed both to the URL requests and to tracking.
     */
    internal lateinit var randomPurchaseId: String

    /**
     * Gives the generated inflate function of the QR-code layout as this fragment's binding
     * factory.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrCodeSubscriptionBinding get() {
        return FragmentQrCodeSubscriptionBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The detail layout is part of the same view tree, so binding the root exposes its views
        // without inflating again.
        layoutSubscriptionDetailBinding = LayoutSubscriptionDetailBinding.bind(binding.root)

        arguments?.let { bundle ->
            image = bundle.getString("image").orEmpty()
            subscriptionTags = bundle.getStringArrayList("subscriptionTags") ?: arrayListOf()
            programmeId = bundle.getInt("programmeId")
            videoId = bundle.getInt("videoId")
            channelNo = bundle.getString("channelNo") ?: ""
            randomPurchaseId = bundle.getString("randomPurchaseId") ?: ""
            // For example, a tag "PACK_TVOD_A" makes this true; tags without "tvod" leave it
            // false.
            isTvod = subscriptionTags.any { it.contains("tvod", ignoreCase = true) }
            videoIdChannelNo = bundle.getString("videoIdChannelNo") ?: ""
            campaignCode = bundle.getString("campaignCode")
            offerGroupCode = bundle.getString("offerGroupCode")
            offerGroup = bundle.getParcelable("offerGroup")
            normalOffer = bundle.getParcelable("normalOffer")
            campaign = bundle.getParcelable("purchase_campaign")
        }

        // The customer must load first: initUI prints its id, and fetchData checks its
        // viewingPlatform. Observers are registered before the request is sent.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            initUI()
            observeData()
            fetchData()
        }
    }

    private fun initUI() {
        offerGroup?.let { initOfferGroup(it) }
        normalOffer?.let { initNormalOffer(it) }
        campaign?.let { initCampaign(it) }

        binding.accountNumber.text =
            String.format(getString(R.string.subscription_customer_no), customer?.id)

        // This button is visible only after a code has expired. Pressing it asks for a new URL.
        binding.btnGetCode.setOnClickListener {
            refreshQRCode()
        }

        // Pressing right inside the terms scroll view returns to the offer panel only while the
        // get-code button is shown, and moves focus to that button.
        layoutSubscriptionDetailBinding.tnc.scrollViewFocusListener = object :
            TncScrollView.ScrollViewFocusListener {
            override fun onRightFocus() {
                if (binding.btnGetCode.isVisible) {
                    binding.btnGetCode.requestFocus()
                    layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility = View.GONE
                    layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility = View.VISIBLE
                }
            }
        }

        layoutSubscriptionDetailBinding.btnTnc.setOnClickListener {
            layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility = View.GONE
            layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility = View.VISIBLE
            // The plan code is the first upsell campaign's code for an offer group, or the normal
            // offer's code otherwise; "" when neither exists.
            val plancode = if (offerGroup != null) {
                offerGroup!!.upsellCampaigns?.getOrNull(0)?.code ?: ""
            } else {
                normalOffer?.code ?: ""
            }
            TrackingManager.customEvent(
                "btnClick",
                hashMapOf(
                    "type" to "subscription",
                    "label" to "purchaseFlow/payment/tnc",
                    "programID" to programmeId,
                    "videoID" to videoId,
                    "channelNo" to channelNo,
                    "resID" to if (isTvod) "tvod" else "svod",
                    "randomPurchaseID" to randomPurchaseId,
                    "planCode" to plancode,
                    "videoID_channelNo" to videoIdChannelNo,
                )
            )
            // Set again on every press of the terms button, replacing the earlier listener. It
            // draws a border only while the terms view has focus.
            layoutSubscriptionDetailBinding.tnc.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    layoutSubscriptionDetailBinding.tnc.setBackgroundResource(R.drawable.tnc_scrollview_border)
                } else {
                    layoutSubscriptionDetailBinding.tnc.setBackgroundResource(0)
                }
            }
            layoutSubscriptionDetailBinding.tnc.requestFocus()
        }
        // The terms button takes focus first, so the remote starts on the offer panel.
        layoutSubscriptionDetailBinding.btnTnc.requestFocus()
    }

    private fun observeData() {
        // Runs for each purchase URL, both the first and refreshed ones. It resets the view to the
        // active state and starts a fresh 30-minute countdown.
        viewModel.purchaseURL.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                binding.tvTimer.text = "30:00"
                // Counts down 1,800,000 ms (30 × 60 × 1000) with one tick per second.
                timer = object : CountDownTimer(30 * 60 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Minutes are the whole minutes left; seconds are the total seconds minus
                        // those minutes. Example: 125,000 ms gives 2 minutes and 125 − 120 = 5
                        // seconds, shown as "02:05".
                        val timerText = java.lang.String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        Timber.d("Count Down: $timerText")
                        // A tick with under one second left formats as "00:00". That tick goes
                        // straight to the expiry handling instead of waiting for the timer's own
                        // finish call.
                        if (timerText == "00:00") {
                            onFinish()
                        } else {
                            binding.tvTimer.text = timerText
                        }
                    }

                    override fun onFinish() {
                        // Cancelling stops any later callbacks, since this may have been entered
                        // from onTick rather than by the timer.
                        cancel()
                        Glide.with(requireContext()).load(R.drawable.qrcode_expired)
                            .into(binding.ivQrCode)
                        // The expired image is shown at 90dp square; an active code uses 180dp.
                        binding.ivQrCode.layoutParams = binding.ivQrCode.layoutParams.apply {
                            width = dpToPx(requireContext(), 90)
                            height = dpToPx(requireContext(), 90)
                        }
                        binding.btnGetCode.visibility = View.VISIBLE
                        binding.tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.GONE
                        // Focus is requested 100 ms later, after the button has just been made
                        // visible.
                        binding.btnGetCode.postDelayed({
                            binding.btnGetCode.requestFocus()
                        }, 100)
                        // Reports the temporary token of the current URL when expiry happens;
                        // nothing is sent if there is no token.
                        viewModel.purchaseURL.value?.tempToken?.let { it1 ->
                            viewModel.updateTokenStatus(
                                token = it1,
                            )
                        }
                        TrackingManager.customEvent("scnOpen", hashMapOf(
                            "scnID" to "Subscription/QRCode/Expired",
                            "scnLabel" to "subscription",
                            "type" to "subscription",
                            "label" to "purchaseFlow/QRCode/expired",
                            "programID" to programmeId,
                            "videoID" to videoId,
                            "channelNo" to channelNo,
                            "resID" to if (isTvod) "tvod" else "svod",
                            "randomPurchaseID" to randomPurchaseId,
                            "videoID_channelNo" to videoIdChannelNo,
                        ))
                    }
                }
                // Returns to the active state: the button and expiry message are hidden and the
                // timer text is shown.
                binding.btnGetCode.visibility = View.GONE
                binding.tvExpiryQrcodeMsg.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE
                binding.ivQrCode.layoutParams = binding.ivQrCode.layoutParams.apply {
                    width = dpToPx(requireContext(), 180)
                    height = dpToPx(requireContext(), 180)
                }
                // A null URL leaves whatever image the QR view already holds.
                it?.purchaseUrl?.let { url ->
                    createQrCode(url)
                }
                // The timer starts one second after the code is drawn; until then it shows
                // "30:00".
                delay(1000)
                timer?.start()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Blocks until the message for the error code is resolved, then shows a dialog that
            // cannot be dismissed by cancelling. With no code, null is passed as the message.
            runBlocking {
                val errorCode = it?.code?.let {
                    Utils.getCheckoutErrorMessage(
                        context,
                        it,
                        language,
                        errorCodeDao
                    )
                }
                showOneBtnDialog(errorCode, getString(R.string.button_confirm), isCancelable = false)
            }
        }
        // Only a true value completes the purchase; false is ignored.
        viewModel.subscribed.observe(viewLifecycleOwner) {
            if (it) {
                purchaseComplete()
            }
        }
    }

    private fun fetchData() {
        // Customers whose viewingPlatform is "apps" send an empty platform list; all others send a
        // copy of the subscription tags.
        val platform = if(customer?.viewingPlatform == "apps") emptyList() else subscriptionTags.toList()
        viewModel.getPurchaseURL(
            platform,
            randomPurchaseId,
            if (language == Language.CHINESE.value) "tc" else "en",
            programmeId,
            "android_tv",
            campaignCode,
            offerGroupCode
        )
    }

    /**
     * Only the first upsell campaign provides the text. The images come from the offer group
     * itself, so they are set even when there are no campaigns.
     */
    private fun initOfferGroup(data: OfferGroup) {
        data.upsellCampaigns?.getOrNull(0)?.let { campaign ->
            layoutSubscriptionDetailBinding.tvTitle.text = if (language == Language.CHINESE.value)
                campaign.titleChi
            else
                campaign.titleEng
            layoutSubscriptionDetailBinding.tvPrice.text = if (language == Language.CHINESE.value)
                campaign.longDescriptionChi
            else
                campaign.longDescriptionEng
            layoutSubscriptionDetailBinding.tvTitle2.text = if (language == Language.CHINESE.value)
                campaign.titleChi
            else
                campaign.titleEng
            layoutSubscriptionDetailBinding.tvPrice2.text = if (language == Language.CHINESE.value)
                campaign.longDescriptionChi
            else
                campaign.longDescriptionEng
            layoutSubscriptionDetailBinding.tncText.text = if (language == Language.CHINESE.value)
                campaign.termsAndConditionsChi
            else
                campaign.termsAndConditionsEng
        }
        // Skipped when the fragment has no context, so no image is loaded after detach.
        context?.apply {
            layoutSubscriptionDetailBinding.ivCampaign.loadImage(
                this,
                if (language == Language.CHINESE.value) data.stbImage03Chi else data.stbImage03Eng
            )
            layoutSubscriptionDetailBinding.ivCampaign2.loadImage(
                this,
                if (language == Language.CHINESE.value) data.stbImage03Chi else data.stbImage03Eng
            )
        }
    }

    /**
     * Fills the same five text views as the other offer types, using promoImage01 for both image
     * views.
     */
    private fun initCampaign(data: ActivationCampaign) {
        layoutSubscriptionDetailBinding.tvTitle.text = if (language == Language.CHINESE.value)
            data.titleChi
        else
            data.titleEng
        layoutSubscriptionDetailBinding.tvPrice.text = if (language == Language.CHINESE.value)
            data.longDescriptionChi
        else
            data.longDescriptionEng
        layoutSubscriptionDetailBinding.tvTitle2.text = if (language == Language.CHINESE.value)
            data.titleChi
        else
            data.titleEng
        layoutSubscriptionDetailBinding.tvPrice2.text = if (language == Language.CHINESE.value)
            data.longDescriptionChi
        else
            data.longDescriptionEng
        layoutSubscriptionDetailBinding.tncText.text = if (language == Language.CHINESE.value)
            data.termsAndConditionsChi
        else
            data.termsAndConditionsEng
        context?.apply {
            layoutSubscriptionDetailBinding.ivCampaign.loadImage(
                this,
                if (language == Language.CHINESE.value) data.promoImage01Chi else data.promoImage01Eng
            )
            layoutSubscriptionDetailBinding.ivCampaign2.loadImage(
                this,
                if (language == Language.CHINESE.value) data.promoImage01Chi else data.promoImage01Eng
            )
        }
    }

    /**
     * Uses displayUrl for the image and falls back to the image argument when it is null.
     */
    private fun initNormalOffer(data: NormalOffer) {
        layoutSubscriptionDetailBinding.tvTitle.text = if (language == Language.CHINESE.value)
            data.titleChi
        else
            data.titleEng
        layoutSubscriptionDetailBinding.tvTitle2.text = if (language == Language.CHINESE.value)
            data.titleChi
        else
            data.titleEng
        layoutSubscriptionDetailBinding.tvPrice.text = if (language == Language.CHINESE.value)
            data.longDescriptionChi
        else
            data.longDescriptionEng
        layoutSubscriptionDetailBinding.tvPrice2.text = if (language == Language.CHINESE.value)
            data.longDescriptionChi
        else
            data.longDescriptionEng
        context?.apply {
            layoutSubscriptionDetailBinding.ivCampaign.loadImage(this, data.displayUrl ?: image)
            layoutSubscriptionDetailBinding.ivCampaign2.loadImage(this, data.displayUrl ?: image)
        }
        layoutSubscriptionDetailBinding.tncText.text = if (language == Language.CHINESE.value)
            data.termsAndConditionsChi
        else
            data.termsAndConditionsEng
    }

    /**
     * Unlike fetchData, this always sends all subscription tags, whatever the customer's
     * viewingPlatform.
     */
    private fun refreshQRCode() {
        viewModel.refreshPurchaseURL(
            subscriptionTags.toList(),
            randomPurchaseId,
            if (language == Language.CHINESE.value) "tc" else "en",
            programmeId,
            "android_tv",
            campaignCode,
            offerGroupCode
        )
        TrackingManager.customEvent(
            "btnClick",
            hashMapOf(
                "type" to "subscription",
                "label" to "purchaseFlow/QRCode/get_qrcode",
                "programID" to programmeId,
                "resID" to if (isTvod) "tvod" else "svod",
                "randomPurchaseID" to randomPurchaseId,
                "videoID_channelNo" to videoIdChannelNo
            )
        )
        // A refresh is also logged as the QR-code screen opening again.
        trackScnOpen()
    }

    /**
     * Handles back in this order: close the terms panel, pop this fragment's back stack, or,
     * inside SubscriptionActivity, go back to the clip and finish. Returns true when consumed and
     * false for other keys or when none of these apply.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutSubscriptionDetailBinding.subscriptionDetailTnc.isVisible) {
                layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility = View.GONE
                layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility = View.VISIBLE
                return true
            }
            else if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStackImmediate()
                return true
            } else
                if (activity is SubscriptionActivity) {
                    (activity as SubscriptionActivity).backToClip(false)
                    requireActivity().finish()
                    return true
                }
        }
        return false
    }

    /**
     * Logs a screen-open event on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        trackScnOpen()
    }

    private fun trackScnOpen() {
        TrackingManager.customEvent("scnOpen", hashMapOf(
            "scnID" to "Subscription/QRCode",
            "scnLabel" to "subscription",
            "type" to "subscription",
            "label" to "purchaseFlow/QRCode",
            "programID" to programmeId,
            "videoID" to videoId,
            "channelNo" to channelNo,
            "resID" to if (isTvod) "tvod" else "svod",
            "randomPurchaseID" to randomPurchaseId,
            "videoID_channelNo" to videoIdChannelNo,
        ))
    }

    /**
     * Builds the QR bitmap at 100dp square and loads it into the QR view, which the purchase
     * observer sizes to 180dp.
     */
    internal fun createQrCode(url: String) {
        val width = dpToPx(requireContext(), 100)
        val height = dpToPx(requireContext(), 100)
        val qrCode = QRCodeManager.createQRCode(url, width, height)
        Glide.with(requireContext()).load(qrCode).into(binding.ivQrCode)
    }

    /**
     * Setting the timer to null after cancelling means a second call does nothing.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Reports the current temporary token, if any, then stops the countdown. onDestroy calls it,
     * and it can also be called from outside.
     */
    fun dispose() {
        viewModel.purchaseURL.value?.tempToken?.let { viewModel.updateTokenStatus(it) }
        stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

}
