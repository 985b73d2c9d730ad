/*
 * Lets a user enter a pin card code, has the view model check it against the account, and on
 * success turns the returned campaigns into offers and opens the subscription screen. The fragment
 * observes two LiveData streams from UpdateSubscriptionViewModel. A response clears the input's
 * error state and triggers navigation, while an error puts the field into its error state with a
 * general message. The hosting context must implement ContentCallback, which receives left and
 * back key presses. The code typed at click time is kept in a field so it can travel with the
 * offers.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cydara.gone.model.AvailableBasicCampaigns
import com.cydara.gone.model.AvailablePremiumCampaigns
import com.cydara.gone.model.CheckPinCardWithAccountRequest
import com.cydara.gone.model.CheckPinCardWithAccountResponse
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.PurchasableItem
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentUpdateSubscriptionBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import com.cydara.mytvsuper.atv.view.GeneralEditText
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class UpdateSubscriptionFragment : Hilt_UpdateSubscriptionFragment<FragmentUpdateSubscriptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateSubscriptionBinding
        get() = FragmentUpdateSubscriptionBinding::inflate

    private val viewModel: UpdateSubscriptionViewModel by viewModels()

    private var contentCallback: ContentCallback? = null
    /**
     * Set by each Next click before redeem is called, and read when the response arrives, so the
     * forwarded code is always the one from the most recent click.
     */
    private var pin_card: String = ""
    /**
     * Captured just before starting the subscription activity and refocused when this fragment is
     * shown again.
     */
    private var lastFocusedView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ContentCallback; otherwise attaching fails at once with a
        // RuntimeException carrying the context's string.
        if (context is ContentCallback) {
            contentCallback = context
        } else {
            throw RuntimeException(context.toString())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties both observers to the view, so no updates reach a
        // destroyed binding.
        viewModel.updateSubscriptionResponse.observe(viewLifecycleOwner) {
            Timber.d("updateSubscriptionResponse is 2: $it")
            switchTextInputErrorState(false)
            directToSubscription(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            switchTextInputErrorState(true)
            Timber.d("error occur : $it")
        }
        binding.btnNext.setOnClickListener {
            pin_card = binding.etRedeemCode.text.toString()
            // Only the pin varies; the download, pairing and platform values are fixed for every
            // request from this screen.
            val request = CheckPinCardWithAccountRequest(
                pin = pin_card,
                by_download = false,
                by_pairing = false,
                platform = "android_tv"
            )
            viewModel.redeem(request)
        }

        // Moves focus to the code field as soon as the view exists, so remote input lands there.
        focusPage(false)
    }


    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops the fragment from holding the host after detach; key
        // handling then does nothing beyond returning true.
        contentCallback = null

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Left and back both hand navigation to the host and report the key as consumed; every
            // other key returns false to let the caller handle it.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_BACK -> {
                contentCallback?.onContentLeftNavigate()
                true
            }
            else -> false
        }
    }

    @SuppressLint("CheckResult")
    override fun focusPage(focusPreviousItem: Boolean) {
        // Focus is requested after a delay of 200 passed to delayOnLifecycle rather than
        // immediately.
        binding.etRedeemCode.delayOnLifecycle(200){
            requestFocus()
        }
    }


    /**
     * True shows the error state with the general redeem message; false restores the normal state
     * and empties the message.
     */
    private fun switchTextInputErrorState(error: Boolean) {
        if (error) {
            binding.etRedeemCode.updateState(GeneralEditText.EtState.ERROR)
            binding.tvError.text = getString(R.string.error_redeem_general)
        } else {
            binding.etRedeemCode.updateState(GeneralEditText.EtState.NORMAL)
            binding.tvError.text = ""
        }
    }

    /**
     * Builds the offers from the campaigns in the response: premium campaigns first, then basic
     * ones, so premium offers always come first. A missing pin_card or campaign list counts as
     * empty, and an entry whose campaign is null is skipped. For example, 2 premium entries plus 1
     * basic entry with a null campaign give 2 offers. The amount is converted to Double, and a
     * null amount stays null.
     */
    private fun directToSubscription(purchasableItem: CheckPinCardWithAccountResponse) {
        val premiumList: List<AvailablePremiumCampaigns> =
            purchasableItem.pin_card?.available_premium_campaigns?.let { ArrayList(it) } ?: emptyList()

        val originList: List<AvailableBasicCampaigns> =
            purchasableItem.pin_card?.available_basic_campaigns?.let { ArrayList(it) } ?: emptyList()

        // Only normalOffer is assigned later; both constructor values stay null.
        val purchasableItemList: PurchasableItem = PurchasableItem(null, null)

        val subscriptionItemList: MutableList<NormalOffer?> = mutableListOf()

        premiumList.forEach {
            it.campaign?.apply {

                subscriptionItemList.add(
                    NormalOffer(
                        campaignType,
                        code,
                        titleEng,
                        titleChi,
                        longDescriptionEng,
                        longDescriptionChi,
                        null,
                        null,
                        terms_and_conditions_eng,
                        terms_and_conditions_chi,
                        null,
                        null,
                        allow_credit_card_payment,
                        null,
                        null,
                        null,
                        amount?.toDouble(),
                        null,
                        period_type,
                        period,
                        null
                    )
                )
            }
        }

        originList.forEach {
            it.campaign?.apply {
                subscriptionItemList.add(
                    NormalOffer(
                        campaignType,
                        code,
                        titleEng,
                        titleChi,
                        longDescriptionEng,
                        longDescriptionChi,
                        null,
                        null,
                        terms_and_conditions_eng,
                        terms_and_conditions_chi,
                        null,
                        null,
                        allow_credit_card_payment,
                        null,
                        null,
                        null,
                        amount?.toDouble(),
                        null,
                        period_type,
                        period,
                        null
                    )
                )
            }
        }

        Timber.d("purchasableItemList is $subscriptionItemList")

        purchasableItemList.normalOffer = subscriptionItemList.filterNotNull()

        // Recorded before leaving, because the focused view is needed when onHiddenChanged runs on
        // return.
        lastFocusedView = activity?.currentFocus

        // The submitted pin goes along with the offers so the subscription screen receives the
        // same code that was checked.
        startActivity(
            SubscriptionActivity.getIntentForSubscriptionActivityFromUpdateSubscription(requireContext(), purchasableItemList, true, pin_card)
        )
    }

    /**
     * Restores focus only when the fragment becomes visible; if nothing was recorded, focus is
     * left unchanged.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            lastFocusedView?.requestFocus()
        }
    }

}
