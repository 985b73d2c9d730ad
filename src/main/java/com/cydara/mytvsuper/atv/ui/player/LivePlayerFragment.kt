/*
 * Shows a live channel's title and landscape poster, with a blurred copy of the poster and a
 * purchase button whose visibility is toggled together. newInstance packs the channel,
 * subscription tags and an upgrade-prompt flag into the arguments, and onViewCreated reads them
 * back, so the fragment must be created through that factory. Purchase actions are forwarded to
 * the host only when it is a LivePlayerActivity; with any other host they do nothing.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentLivePlayerBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.helper.CustomBlurTransformation
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelObject

@AndroidEntryPoint
class LivePlayerFragment : Hilt_LivePlayerFragment<FragmentLivePlayerBinding>() {

    private lateinit var channel: ChannelObject
    private lateinit var subscriptions: List<String>
    private var isShowUpgradePopUp: Boolean = false

    companion object {
        private const val CHANNEL = "channel"
        private const val SUBSCRIPTIONS = "subscriptions"
        private const val IS_SHOW_UPGRADE_POP_UP = "isShowUpgradePopUp"

        /**
         * The subscription list is copied into an ArrayList because Bundle stores string lists
         * only in that form.
         */
        fun newInstance(
            channel: ChannelObject,
            subscriptions: List<String>,
            isShowUpgradePopUp: Boolean,
        ): LivePlayerFragment {
            val fragment = LivePlayerFragment()
            val bundle = Bundle()
            bundle.putParcelable(CHANNEL, channel)
            bundle.putStringArrayList(SUBSCRIPTIONS, ArrayList(subscriptions))
            bundle.putBoolean(IS_SHOW_UPGRADE_POP_UP, isShowUpgradePopUp)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLivePlayerBinding = FragmentLivePlayerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each read uses !!, so creating the fragment without newInstance's arguments throws a
        // NullPointerException here.
        channel = arguments?.getParcelable<ChannelObject>(CHANNEL)!!
        subscriptions = arguments?.getStringArrayList(SUBSCRIPTIONS)!!
        isShowUpgradePopUp = arguments?.getBoolean(IS_SHOW_UPGRADE_POP_UP)!!
        binding.run {
            // Any language value other than the Chinese one falls back to the English name.
            channelTitle.text = if (language == Language.CHINESE.value) {
                channel.nameTc
            } else {
                channel.nameEn
            }
            // A time-based signature bypasses Glide's cache so the poster is always refetched
            Glide.with(this@LivePlayerFragment).load(channel.landscapePoster)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .into(ivBackground)
            // The blurred poster starts hidden and is shown only in purchase mode.
            ivBackgroundBlur.isVisible = false
            Glide.with(this@LivePlayerFragment).load(channel.landscapePoster)
                .transform(CustomBlurTransformation(requireContext())).into(ivBackgroundBlur)
            // Lets the root animate layout changes of its children, such as when the purchase
            // button appears or disappears.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            llChannelPurchase.setOnClickListener {
                updateBackgroundAndPurchaseBtn(true)
                (activity as? LivePlayerActivity)?.goToPurchase(subscriptions)
            }
            if (isShowUpgradePopUp) {
                showUpgradePopUp(subscriptions)
            }
        }
    }

    private fun showUpgradePopUp(subscriptionTags: List<String>) {
        updateBackgroundAndPurchaseBtn(true)
        // The confirm action opens the purchase flow, while the other action leaves purchase mode
        // and gives focus back to the purchase button.
        showOneBtnDialog(
            getString(R.string.platform_upgrade_message),
            getString(R.string.platform_upgrade_now),
            {
                (activity as? LivePlayerActivity)?.goToPurchase(subscriptionTags)
            },
            {
                updateBackgroundAndPurchaseBtn(false)
                binding.llChannelPurchase.requestFocus()
            },
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested after 100 ms, and only if the fragment is still visible, so a
        // fragment hidden in the meantime does not take focus.
        binding.llChannelPurchase.postDelayed({
            if (isFragmentVisible()) {
                binding.llChannelPurchase.requestFocus()
            }
        }, 100)
    }

    /**
     * The two views are always set to opposite states: true hides the purchase button and shows
     * the blurred background, false does the reverse.
     */
    fun updateBackgroundAndPurchaseBtn(purchaseMode: Boolean) {
        binding.llChannelPurchase.isVisible = !purchaseMode
        binding.ivBackgroundBlur.isVisible = purchaseMode
    }

    /**
     * Clears the current poster, then reloads it after 1000 ms with a time-based signature so
     * Glide fetches it again instead of using its cache.
     */
    fun refreshBackgroundImage() {
        Glide.with(this@LivePlayerFragment).clear(binding.ivBackground)
        binding.ivBackground.delayOnLifecycle(1000) {
            Glide.with(this).load(channel.landscapePoster)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .into(binding.ivBackground)
        }
    }
}
