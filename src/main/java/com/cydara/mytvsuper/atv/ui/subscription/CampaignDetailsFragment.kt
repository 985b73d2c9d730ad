/*
 * Shows the details of one purchasable item and takes the user through confirming it. The item
 * comes from the arguments as an offer group, a normal offer or an activation campaign.
 * onViewCreated copies the arguments into fields, then a coroutine loads the customer, derives
 * planCode, fills the detail panel through the matching init method, and wires the buttons and the
 * view model observers. Confirm either sends the PIN to validatePin, whose pinValidated result
 * calls startPurchase, or calls startPurchase directly. A true payResult swaps in
 * PurchaseSuccessFragment. The argument fields are reused in every tracking event and handed on to
 * the next screens. dispatchKeyEvent is not an override, so it runs only when something calls it.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.ActivationCampaign
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.OfferGroup
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentCampaignDetailsBinding
import com.cydara.mytvsuper.atv.databinding.LayoutSubscriptionDetailBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.loadImage
import com.cydara.mytvsuper.atv.extension.setColors
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.AsteriskPasswordTransformationMethod
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.SMSVerificationListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.view.TncScrollView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects the two DAOs before the fragment is used. The binding type parameter tells the base
 * class which binding bindingInflater produces.
 */
@AndroidEntryPoint
class CampaignDetailsFragment :
    Hilt_CampaignDetailsFragment<FragmentCampaignDetailsBinding>() {
    /**
     * Gives the base class the inflate function it uses to create binding, which this class then
     * reads as binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCampaignDetailsBinding
        get() = FragmentCampaignDetailsBinding::inflate
    /**
     * Bound in onViewCreated to the same root as binding, so the detail panel views (titles,
     * prices, terms, images) must be reachable from that root. Touching it earlier throws because
     * it is lateinit.
     */
    lateinit var layoutSubscriptionDetailBinding: LayoutSubscriptionDetailBinding
    /**
     * Holds the view that had focus before leaving for the success or forget-password screen, so
     * onHiddenChanged can give focus back to it.
     */
    private var lastFocusedView: View? = null

    /**
     * Selects "tvod" or "svod" as resID in every tracking event.
     */
    private var isTvod = false
    private var isFromProfileRedeemFlow = false
    /**
     * When true and the email is not "verified", Confirm skips validatePin and starts the purchase
     * at once.
     */
    private var isUpsellFlow = false
    /**
     * Compared with "verified" in several places: it hides the PIN controls in initCampaign, picks
     * the focus target on D-pad right, and decides whether a campaign purchase sends the PIN.
     */
    private var loginEmailStatus: String = ""

    private var image: String = ""
    /**
     * Missing int arguments read as 0 and missing strings as "", so these defaults are also what
     * the tracking events send.
     */
    private var programmeId = 0
    private var videoId = 0
    private var channelNo = ""
    /**
     * Derived in the coroutine from whichever item is present; see the precedence comment there.
     */
    private var planCode = ""
    private var videoIdChannelNo = ""

    /**
     * The three items are read independently. Each non-null one is rendered by its init method in
     * the order offer group, normal offer, campaign, and each one also takes part in
     * startPurchase.
     */
    private var offerGroup: OfferGroup? = null
    private var normalOffer: NormalOffer? = null
    private var campaign: ActivationCampaign? = null
    /**
     * Any value above 0 switches tracking labels to redemption and sets the redeem flag.
     * initNormalOffer instead tests for non-zero.
     */
    private var remainingQuota = 0

    /**
     * Read from the "pin_card" argument and passed to every purchase call as pin_code.
     */
    private var pinCard = ""

    /**
     * Assigned only inside arguments?.let. With no arguments, the first tracking event reads it
     * uninitialised and throws UninitializedPropertyAccessException.
     */
    private lateinit var randomPurchaseId: String

    /**
     * Loaded once in the coroutine. Only its id is used, in the account number text.
     */
    private var customer: Customer? = null

    // error code
    var errorCode: String = ""

    /**
     * Passed to Utils.getCheckoutErrorMessage to turn errorCode into the message shown under the
     * PIN field.
     */
    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    /**
     * Supplies the customer whose id is shown as the account number.
     */
    @Inject
    lateinit var customerDao: CustomerDao

    /**
     * Scoped to this fragment, so its LiveData values survive configuration changes but not
     * removal of the fragment.
     */
    val viewModel by viewModels<CampaignDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed because the detail panel views sit in an included layout that binding does not
        // expose directly.
        layoutSubscriptionDetailBinding = LayoutSubscriptionDetailBinding.bind(binding.root)


        // Primitive values are read synchronously here, before the coroutine, so they are already
        // set when the listeners use them.
        arguments?.let {
            image = it.getString("image") ?: ""
            programmeId = it.getInt("programmeId")
            videoId = it.getInt("videoId")
            channelNo = it.getString("channelNo") ?: ""
            randomPurchaseId = it.getString("randomPurchaseId").orEmpty()
            isTvod = it.getBoolean("isTvod")
            videoIdChannelNo = it.getString("videoIdChannelNo") ?: ""
            isFromProfileRedeemFlow = it.getBoolean("isFromProfileRedeemFlow")
            pinCard = it.getString("pin_card").orEmpty()
            loginEmailStatus = it.getString("loginEmailStatus") ?: ""
            isUpsellFlow = it.getBoolean("isUpSellFlow")
        }

        // Runs on the fragment's lifecycleScope, not the view's. Every listener and observer below
        // is attached only after the customer lookup returns, so buttons do nothing until then.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            // The parcelable items and remainingQuota are read only here, so no code outside this
            // block sees them set before the coroutine runs.
            arguments?.let {
                offerGroup = it.getParcelable("offerGroup")
                normalOffer = it.getParcelable("normalOffer")
                campaign = it.getParcelable("purchase_campaign")

                // Precedence is offer group, then normal offer, then campaign. With none present,
                // planCode keeps its initial empty value. An offer group with an empty
                // upsellCampaigns list gives an empty planCode.
                planCode = if (offerGroup != null) {
                    // Example: upsellCampaigns [A with code "X", B] gives "X". A null or empty
                    // list gives "", even if a normal offer or campaign is also present.
                    offerGroup?.upsellCampaigns?.getOrNull(0)?.code.orEmpty()
                } else if (normalOffer != null) {
                    normalOffer?.code.orEmpty()
                } else if (campaign != null) {
                    campaign?.code.orEmpty()
                } else {
                    planCode
                }

                // Read after planCode but before the first tracking event and the init methods,
                // both of which depend on it.
                remainingQuota = it.getInt("remainingQuota")

                // Fired once per run of this coroutine. For example, remainingQuota 3 gives scnID
                // "Redemption/Redeem", while 0 or a negative value gives "Subscription/Payment".
                TrackingManager.customEvent("scnOpen",
                    hashMapOf(
                        "scnID" to if (remainingQuota > 0) "Redemption/Redeem" else "Subscription/Payment",
                        "scnLabel" to if (remainingQuota > 0) "redemption" else "subscription",
                        "type" to if (remainingQuota > 0) "redemption" else "subscription",
                        "label" to if (remainingQuota > 0) "redeemFlow/redeem" else "purchaseFlow/payment",
                        "programID" to programmeId,
                        "videoID" to videoId,
                        "channelNo" to channelNo,
                        "resID" to if (isTvod) "tvod" else "svod",
                        "randomPurchaseID" to randomPurchaseId,
                        "planCode" to planCode,
                        "videoID_channelNo" to videoIdChannelNo
                    )
                )


                Timber.d("remainingQuota :" + remainingQuota)
                // These run after remainingQuota is set because initNormalOffer uses it to choose
                // the ticket texts.
                offerGroup?.let { it1 -> initOfferGroup(it1) }
                normalOffer?.let { it1 -> initNormalOffer(it1) }
                campaign?.let { it1 -> initCampaign(it1) }
                binding.etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
                // If initCampaign already hid this field, the request fails on the GONE view and
                // btnConfirm keeps the focus it was given there.
                binding.etPassword.requestFocus()
                // Clears the error border and message once focus leaves the field, so an old error
                // does not linger.
                binding.etPassword.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            binding.etPassword.setBackgroundResource(R.drawable.general_edittext_transparent_bg_selector)
                            binding.accountIncorrectPw.visibility = View.GONE
                        }
                    }
                // Each button sends its own tracking event. The label is the flow prefix plus a
                // suffix naming the button, for example "purchaseFlow/payment/confirm".
                binding.btnConfirm.setOnClickListener {
                    TrackingManager.customEvent("btnClick",
                        hashMapOf(
                            "type" to if (remainingQuota > 0) "redemption" else "subscription",
                            "label" to "${if (remainingQuota > 0) "redeemFlow/redeem" else "purchaseFlow/payment"}/confirm",
                            "programID" to programmeId,
                            "videoID" to videoId,
                            "channelNo" to channelNo,
                            "resID" to if (isTvod) "tvod" else "svod",
                            "randomPurchaseID" to randomPurchaseId,
                            "planCode" to planCode,
                            "videoID_channelNo" to videoIdChannelNo
                        )
                    )

                    // In the validatePin branch the result arrives later through the pinValidated
                    // observer, which then calls startPurchase(false).
                    if (isUpsellFlow && loginEmailStatus != "verified") {
                        startPurchase(false)
                    } else {
                        viewModel.validatePin(binding.etPassword.text.toString())
                    }
                }

                // Opens the SMS one-time-link dialog. A successful verification there purchases
                // with PIN checking skipped.
                binding.btnConfirmLink.setOnClickListener {
                    TrackingManager.customEvent("btnClick",
                        hashMapOf(
                            "type" to if (remainingQuota > 0) "redemption" else "subscription",
                            "label" to "${if (remainingQuota > 0) "redeemFlow/redeem" else "purchaseFlow/payment"}/get_one_time_link",
                            "programID" to programmeId,
                            "videoID" to videoId,
                            "channelNo" to channelNo,
                            "resID" to if (isTvod) "tvod" else "svod",
                            "randomPurchaseID" to randomPurchaseId,
                            "planCode" to planCode,
                            "videoID_channelNo" to videoIdChannelNo
                        )
                    )
                    otcPurchase()
                }

                // Opens the forgot-password screen with the current purchase context as arguments.
                binding.btnForgetPassword.setOnClickListener {
                    TrackingManager.customEvent("btnClick",
                        hashMapOf(
                            "type" to if (remainingQuota > 0) "redemption" else "subscription",
                            "label" to "${if (remainingQuota > 0) "redeemFlow/redeem" else "purchaseFlow/payment"}/forget_pw",
                            "programID" to programmeId,
                            "videoID" to videoId,
                            "channelNo" to channelNo,
                            "resID" to if (isTvod) "tvod" else "svod",
                            "randomPurchaseID" to randomPurchaseId,
                            "planCode" to planCode,
                            "videoID_channelNo" to videoIdChannelNo
                        )
                    )
                    forgetPassword()
                }

                // Leaving the terms scroll view to the right reverses what the terms button does:
                // it returns focus to the PIN field and shows the left panel again.
                layoutSubscriptionDetailBinding.tnc.scrollViewFocusListener = object :
                    TncScrollView.ScrollViewFocusListener {
                    override fun onRightFocus() {
                        binding.etPassword.requestFocus()
                        layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility = View.GONE
                        layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility =
                            View.VISIBLE
                    }
                }

                // The customer may still be null here, and then a null id is passed to the format.
                binding.accountNumber.text =
                    String.format(getString(R.string.subscription_customer_no), customer?.id)
                // Swaps the left panel for the terms panel. The focus listener is re-attached on
                // every click, replacing the previous one, and draws the border only while the
                // terms view has focus.
                layoutSubscriptionDetailBinding.btnTnc.setOnClickListener {
                    layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility = View.GONE
                    layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility = View.VISIBLE

                    TrackingManager.customEvent("btnClick",
                        hashMapOf(
                            "type" to if (remainingQuota > 0) "redemption" else "subscription",
                            "label" to "${if (remainingQuota > 0) "redeemFlow/redeem" else "purchaseFlow/payment"}/tnc",
                            "programID" to programmeId,
                            "videoID" to videoId,
                            "channelNo" to channelNo,
                            "resID" to if (isTvod) "tvod" else "svod",
                            "randomPurchaseID" to randomPurchaseId,
                            "planCode" to planCode,
                            "videoID_channelNo" to videoIdChannelNo
                        )
                    )
                    layoutSubscriptionDetailBinding.tnc.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            layoutSubscriptionDetailBinding.tnc.setBackgroundResource(R.drawable.tnc_scrollview_border)
                        } else {
                            layoutSubscriptionDetailBinding.tnc.setBackgroundResource(0)
                        }
                    }
                    layoutSubscriptionDetailBinding.tnc.requestFocus()
                }

                // Each loading change shows or dismisses the shared LoadingDialog. It uses
                // context, which may be null if the fragment is detached.
                viewModel.loading.observe(viewLifecycleOwner) { loading ->
                    Timber.d("Loading = $loading")

                    if (loading) {
                        LoadingDialog.showLoading(context)
                    } else {
                        LoadingDialog.dismissLoading()
                    }
                }

                // Example: code "X20000013" sets errorCode to "P_X20000013". runBlocking holds the
                // main thread until the DAO lookup for the message returns.
                viewModel.error.observe(viewLifecycleOwner) { error ->
                    if (error.code?.contains("20000013") == true) {
                        errorCode = "P_${error.code}"
                    }
                    binding.etPassword.requestFocus()
                    binding.etPassword.setBackgroundResource(R.drawable.incorrect_border)
                    binding.accountIncorrectPw.text = runBlocking {
                        Utils.getCheckoutErrorMessage(context, errorCode, language, errorCodeDao)
                    }
                    binding.accountIncorrectPw.visibility = View.VISIBLE
                }

                // True goes on to purchase with the PIN the user typed. False keeps the user on
                // the PIN field with the incorrect-password text.
                viewModel.pinValidated.observe(viewLifecycleOwner) { pinValidated ->
                    if (pinValidated) {
                        startPurchase(false)
                    } else {
                        binding.etPassword.requestFocus()
                        binding.etPassword.setBackgroundResource(R.drawable.incorrect_border)
                        binding.accountIncorrectPw.text =
                            getString(R.string.subscription_user_incorrect_pw)
                        binding.accountIncorrectPw.visibility = View.VISIBLE
                    }
                }

                // False results are ignored; only true moves on to the success screen.
                viewModel.payResult.observe(viewLifecycleOwner) { payResult ->
                    if (payResult) {
                        gotoPurchaseSuccess()
                    }
                }
            }
        }
    }

    /**
     * skipPinChecking applies only to the normal offer. An offer group calls retainOffer rather
     * than purchase. A campaign chooses its PIN and skip flag from loginEmailStatus, whatever the
     * argument is.
     */
    private fun startPurchase(skipPinChecking: Boolean) {
        if (offerGroup != null) {
            offerGroup?.upsellCampaigns?.getOrNull(0)?.let {
                // The ids are turned into strings by templates, so a null id is sent as the text
                // "null".
                viewModel.retainOffer("${it.id}", "${offerGroup?.id}")
            }
        }

        normalOffer?.code?.let {
            viewModel.purchase(
                code = it,
                pin = if (skipPinChecking) "" else binding.etPassword.text.toString(),
                redeem = remainingQuota > 0,
                skipPinChecking = skipPinChecking,
                pin_code = pinCard
            )
        }


        // When the email is not verified, the campaign PIN fields are hidden, so the purchase goes
        // out with an empty PIN and skipPinChecking true.
        campaign?.code?.let {
            viewModel.purchase(
                code = it,
                pin = if (loginEmailStatus == "verified") binding.etPassword.text.toString() else "",
                redeem = remainingQuota > 0,
                skipPinChecking = loginEmailStatus != "verified",
                pin_code = pinCard
            )
        }

    }

    /**
     * Shows the success screen inside the fragment that findPurchaseFragment returns. If it
     * returns null, nothing happens.
     */
    private fun gotoPurchaseSuccess() {
        // Saved so that onHiddenChanged can restore focus if this fragment is shown again.
        lastFocusedView = activity?.currentFocus
        val purchaseFragment = findPurchaseFragment(this)
        purchaseFragment?.childFragmentManager?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            val purchaseSuccessFragment = PurchaseSuccessFragment()
            purchaseSuccessFragment.arguments = Bundle().apply {
                putBoolean("isRedeem", remainingQuota > 0)
                putInt("programmeId", programmeId)
                putInt("videoId", videoId)
                putString("channelNo", channelNo)
                putBoolean("isTvod", isTvod)
                putString("randomPurchaseId", randomPurchaseId)
                putString("planCode", planCode)
                putString("videoIdChannelNo", videoIdChannelNo)
            }
            // The replace is committed without addToBackStack, so back does not return to the
            // replaced fragment through this manager.
            transaction.replace(R.id.container, purchaseSuccessFragment)
            transaction.commit()
        }
    }

    /**
     * Only the change to visible matters. Focus goes back to the view saved before navigating
     * away, if there is one.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            lastFocusedView?.requestFocus()
    }

    /**
     * Casting the activity throws ClassCastException if it is not a BaseFragmentActivity. The !!
     * throws if the activity container holds no fragment.
     */
    private fun forgetPassword() {
        lastFocusedView = activity?.currentFocus

        val activity = activity as BaseFragmentActivity<*>
        val currentFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.container)!!
        val nextFragment = ForgetPasswordFragment()
        // Unlike the success screen, this bundle carries no videoIdChannelNo.
        nextFragment.arguments = Bundle().apply {
            putInt("programmeId", programmeId)
            putInt("videoId", videoId)
            putString("channelNo", channelNo)
            putBoolean("isTvod", isTvod)
            putString("randomPurchaseId", randomPurchaseId)
            putString("planCode", planCode)
            putBoolean("isRedeem", remainingQuota > 0)
        }
        // The current fragment is passed along with the new one, so that when it is later shown
        // again onHiddenChanged runs and restores focus.
        activity.hideAndAddFragment(
            R.id.container,
            nextFragment,
            currentFragment
        )
    }

    /**
     * The title comes from the first upsell campaign or the normal offer, in the current language.
     * A campaign alone gives "", so the dialog still opens, with an empty title. No dialog opens
     * only when the chosen title field is null.
     */
    private fun otcPurchase() {
        var title = if (offerGroup != null) {
            if (language == Language.CHINESE.value)
                offerGroup?.upsellCampaigns?.getOrNull(0)?.titleChi else offerGroup?.upsellCampaigns?.getOrNull(0)?.titleEng
        } else if (normalOffer != null) {
            if (language == Language.CHINESE.value)
                normalOffer!!.titleChi else normalOffer!!.titleEng
        } else {
            ""
        }
        if (title != null) {

            val dialog =
                SMSVerificationPopUpFragment.newInstance(
                    action = if (remainingQuota > 0) "redeem" else "purchase",
                    title = title,
                    programmeId = programmeId,
                    videoId = videoId,
                    channelNo = channelNo,
                    isTvod = isTvod,
                    randomPurchaseId = randomPurchaseId,
                    planCode = planCode,
                    trackingMap = hashMapOf(
                        "randomPurchaseId" to randomPurchaseId,
                        "ID" to programmeId
                    )
                )

            // After verification the purchase runs with PIN checking skipped, which startPurchase
            // applies only to a normal offer.
            dialog.onVerifyListener = object : SMSVerificationListener {
                override fun onVerified() {
                    startPurchase(true)
                }
            }
            // Shown on the activity's fragment manager, not the child manager, under the tag
            // "SMSPopUpDialog".
            dialog.show(requireActivity().supportFragmentManager, "SMSPopUpDialog")
        }

    }

    /**
     * Fills both the primary and the "2" copies of each view with the same text and image, so both
     * panel layouts show the same item.
     */
    private fun initCampaign(item: ActivationCampaign) {
        // Without a verified email the PIN field, its hint, the link button and forgot-password
        // are hidden, and confirm takes focus. startPurchase then sends no PIN for the campaign.
        if(loginEmailStatus != "verified") {
            binding.btnConfirm.requestFocus()
            binding.accountPassword.visibility = View.GONE
            binding.etPassword.visibility = View.GONE
            binding.accountIncorrectPw.visibility = View.GONE
            binding.btnConfirmLink.visibility = View.GONE
            binding.accountPasswordHint.visibility = View.GONE
            binding.btnForgetPassword.visibility = View.GONE
        }

        layoutSubscriptionDetailBinding.tvTitle.text =
            if (language == Language.CHINESE.value)
                item.titleChi else item.titleEng
        layoutSubscriptionDetailBinding.tvPrice.text =
            if (language == Language.CHINESE.value)
                item.longDescriptionChi else item.longDescriptionEng
        layoutSubscriptionDetailBinding.tvTitle2.text =
            if (language == Language.CHINESE.value)
                item.titleChi else item.titleEng
        layoutSubscriptionDetailBinding.tvPrice2.text =
            if (language == Language.CHINESE.value)
                item.longDescriptionChi else item.longDescriptionEng

        layoutSubscriptionDetailBinding.tncText.text =
            if (language == Language.CHINESE.value)
                item.termsAndConditionsChi else item.termsAndConditionsEng

        context?.let {
            layoutSubscriptionDetailBinding.ivCampaign.loadImage(
                it, if (language == Language.CHINESE.value)
                    item.promoImage01Chi else item.promoImage01Eng
            )
            layoutSubscriptionDetailBinding.ivCampaign2.loadImage(
                it, if (language == Language.CHINESE.value)
                    item.promoImage01Chi else item.promoImage01Eng
            )
        }
    }

    /**
     * Texts come from the first upsell campaign, but the image comes from the group itself. With
     * an empty or null list the texts are left unchanged while the image still loads.
     */
    private fun initOfferGroup(item: OfferGroup) {
        item.upsellCampaigns?.getOrNull(0)?.let {
            layoutSubscriptionDetailBinding.tvTitle.text =
                if (language == Language.CHINESE.value)
                    it.titleChi else it.titleEng
            layoutSubscriptionDetailBinding.tvPrice.text =
                if (language == Language.CHINESE.value)
                    it.longDescriptionChi else it.longDescriptionEng
            layoutSubscriptionDetailBinding.tvTitle2.text =
                if (language == Language.CHINESE.value)
                    it.titleChi else it.titleEng
            layoutSubscriptionDetailBinding.tvPrice2.text =
                if (language == Language.CHINESE.value)
                    it.longDescriptionChi else it.longDescriptionEng

            layoutSubscriptionDetailBinding.tncText.text =
                if (language == Language.CHINESE.value)
                    it.termsAndConditionsChi else it.termsAndConditionsEng
        }

        context?.let {
            layoutSubscriptionDetailBinding.ivCampaign.loadImage(
                it, if (language == Language.CHINESE.value)
                    item.stbImage03Chi else item.stbImage03Eng
            )
            layoutSubscriptionDetailBinding.ivCampaign2.loadImage(
                it, if (language == Language.CHINESE.value)
                    item.stbImage03Chi else item.stbImage03Eng
            )
        }
    }

    /**
     * Depends on remainingQuota, so it must run after that field is read.
     */
    private fun initNormalOffer(item: NormalOffer) {

        layoutSubscriptionDetailBinding.tvTitle.text =
            if (language == Language.CHINESE.value)
                item.titleChi else item.titleEng
        layoutSubscriptionDetailBinding.tvTitle2.text =
            if (language == Language.CHINESE.value)
                item.titleChi else item.titleEng
        // Example: remainingQuota 2 with tvodQuota set shows the ticket line, with the count in
        // gold, and the ticket descriptions. Quota 0 or a null tvodQuota falls back to the normal
        // descriptions.
        if (remainingQuota != 0 && item.tvodQuota != null) {
            layoutSubscriptionDetailBinding.tvTicket.visibility = View.VISIBLE
            layoutSubscriptionDetailBinding.tvTicket.setColors(
                getString(R.string.you_still_have),
                String.format(getString(R.string.subscription_ticket_remain), remainingQuota),
                R.color.white,
                R.color.yellow_gold
            )
            layoutSubscriptionDetailBinding.tvPrice.text =
                if (language == Language.CHINESE.value)
                    item.longDescriptionTvodTicketChi
                else
                    item.longDescriptionTvodTicketEng
            layoutSubscriptionDetailBinding.tvPrice2.text =
                if (language == Language.CHINESE.value)
                    item.longDescriptionTvodTicketChi
                else
                    item.longDescriptionTvodTicketEng
        } else {
            layoutSubscriptionDetailBinding.tvPrice.text =
                if (language == Language.CHINESE.value)
                    item.longDescriptionChi else item.longDescriptionEng
            layoutSubscriptionDetailBinding.tvPrice2.text =
                if (language == Language.CHINESE.value)
                    item.longDescriptionChi else item.longDescriptionEng
        }

        context?.let {
            // Falls back to the "image" argument when the offer has no displayUrl.
            layoutSubscriptionDetailBinding.ivCampaign.loadImage(it, item.displayUrl ?: image)
            layoutSubscriptionDetailBinding.ivCampaign2.loadImage(it, item.displayUrl ?: image)
        }

        layoutSubscriptionDetailBinding.tncText.text =
            if (language == Language.CHINESE.value)
                item.termsAndConditionsChi else item.termsAndConditionsEng
    }

    /**
     * Returning true tells the caller the key was consumed. False lets the caller handle it as
     * usual.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // D-pad right is consumed only while the terms button has focus. It then moves to
                // confirm when the PIN field may be hidden (email not verified), otherwise to the
                // PIN field.
                return if (layoutSubscriptionDetailBinding.btnTnc.hasFocus()) {
                    if(loginEmailStatus != "verified")
                        binding.btnConfirm.requestFocus()
                    else
                        binding.etPassword.requestFocus()
                    true
                } else {
                    false
                }
            }

            KeyEvent.KEYCODE_BACK -> {
                // Back first closes the terms panel if it is open. Only with the left panel
                // showing does it track an exit and leave the screen.
                return if (layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility == View.VISIBLE) {
                    layoutSubscriptionDetailBinding.subscriptionDetailTnc.visibility = View.GONE
                    layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility = View.VISIBLE
                    true
                } else if (layoutSubscriptionDetailBinding.subscriptionDetailLeft.visibility == View.VISIBLE) {
                    // This exit event always uses the subscription labels, even when
                    // remainingQuota is above 0.
                    TrackingManager.customEvent("btnClick",
                        hashMapOf(
                            "type" to "subscription",
                            "label" to "purchaseFlow/payment/exit",
                            "programID" to programmeId,
                            "videoID" to videoId,
                            "channelNo" to channelNo,
                            "resID" to if (isTvod) "tvod" else "svod",
                            "randomPurchaseID" to randomPurchaseId,
                            "planCode" to planCode,
                            "videoID_channelNo" to videoIdChannelNo
                        )
                    )
                    // With no back stack entries in the parent manager, it returns false so the
                    // caller decides what back does.
                    if (parentFragmentManager.backStackEntryCount > 0) {
                        parentFragmentManager.popBackStackImmediate()
                        true
                    } else false
                } else false
            }

            else -> {
                return false
            }
        }
    }
}
