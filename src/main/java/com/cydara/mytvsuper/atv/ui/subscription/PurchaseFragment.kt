/*
 * Hosts the purchase flow: onViewCreated copies the launch arguments into fields, then puts a
 * NormalSubscriptionFragment into R.id.container with one of two argument sets. The set depends on
 * isFromProfileRedeemFlow. Later, the host sends key events and disposal through dispatchKeyEvent
 * and dispose. Each of these finds whichever child currently sits in the container and delegates
 * to it by type, so they only act after the child transaction has run.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydara.gone.model.PurchasableItem
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentPurchaseBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PurchaseFragment : Hilt_PurchaseFragment<FragmentPurchaseBinding>() {
    private val viewModel by viewModels<PurchaseViewModel>()
    private var image = ""
    private var programmeId = 0
    private var videoId = 0
    private var channelNo = ""
    /**
     * Assigned only inside the arguments block of onViewCreated, with an empty string when the key
     * is missing.
     */
    private lateinit var randomPurchaseId: String
    lateinit var subscriptionTags: ArrayList<String>
    private var isTvod = false
    private var remainingQuota: Int = 0
    private var videoIdChannelNo: String = ""
    private var blackBackground = false
    /**
     * Nullable, but it is only ever assigned from getBoolean, which yields false for a missing
     * key, so the == true check treats absent and false alike.
     */
    private var isFromProfileRedeemFlow: Boolean? = false
    private var purchasableItem: PurchasableItem? = null
    private var pinCard: String = ""
    private var campaignCode: String = ""
    private var upsellType: String? = null
    private var isUpsellFlow: Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPurchaseBinding get() {
        return FragmentPurchaseBinding::inflate
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, no child is created and the fields keep their defaults.
        arguments?.let { bundle ->
            subscriptionTags = bundle.getStringArrayList("subscriptionTags") ?: ArrayList()
            image = bundle.getString("image") ?: ""
            // getInt returns 0 for a missing key, matching the field defaults.
            programmeId = bundle.getInt("programmeId")
            videoId = bundle.getInt("videoId")
            channelNo = bundle.getString("channelNo") ?: ""
            randomPurchaseId = bundle.getString("randomPurchaseId") ?: ""
            // Derived from the tags rather than read from the bundle: for example, tags ["svod",
            // "TVOD_MOVIE"] give true because the match ignores case.
            isTvod = subscriptionTags.any { it.contains("tvod", ignoreCase = true) }
            remainingQuota = bundle.getInt("remainingQuota")
            videoIdChannelNo = bundle.getString("videoIdChannelNo") ?: ""
            blackBackground = bundle.getBoolean("blackBackground")
            purchasableItem = bundle.getParcelable("purchasableItem")
            isFromProfileRedeemFlow = bundle.getBoolean("isFromProfileRedeemFlow")
            pinCard = bundle.getString("pin_card") ?: ""
            upsellType = bundle.getString("upsellType")
            // The bundle key is "isUpSellFlow", spelled with a capital S, unlike the field; this
            // same key is written back for the child.
            isUpsellFlow = bundle.getBoolean("isUpSellFlow", false)
            campaignCode = bundle.getString("campaignCode") ?: ""
            Timber.d("isFromProfileRedeemFlow: ${isFromProfileRedeemFlow}")
            // The redeem flow gives the child only the purchasable item, the PIN card, the upsell
            // flag and the campaign code, and always sets isFromProfileRedeemFlow to true for it.
            if (isFromProfileRedeemFlow == true) {
                binding.groupSpace.visibility = View.GONE
                val childFragmentManager = childFragmentManager

                val replaceFragmentBuilder =
                        childFragmentManager.beginTransaction()
                replaceFragmentBuilder.replace(
                    R.id.container,
                    NormalSubscriptionFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("purchasableItem", purchasableItem)
                            putBoolean("isFromProfileRedeemFlow", true)
                            putString("pin_card", pinCard)
                            putBoolean("isUpSellFlow", isUpsellFlow)
                            putString("campaignCode", campaignCode)
                        }
                    })
                // commit only schedules the transaction, so until it runs, findFragmentById on the
                // container returns null and dispatchKeyEvent returns false.
                replaceFragmentBuilder.commit()

            } else {
                binding.groupSpace.visibility = View.GONE
                val childFragmentManager = childFragmentManager

                val replaceFragmentBuilder =
                        childFragmentManager.beginTransaction()
                replaceFragmentBuilder.replace(
                    R.id.container,
                    NormalSubscriptionFragment().apply {
                        // The normal flow forwards the content fields. It does not pass
                        // purchasableItem or pinCard, so the child sees them only in the redeem
                        // flow.
                        arguments = Bundle().apply {
                            putString("image", image)
                            putInt("programmeId", programmeId)
                            putInt("videoId", videoId)
                            putString("channelNo", channelNo)
                            putStringArrayList("subscriptionTags", subscriptionTags)
                            putInt("remainingQuota", remainingQuota)
                            putString("randomPurchaseId", randomPurchaseId)
                            putString("videoIdChannelNo", videoIdChannelNo)
                            putBoolean("blackBackground", blackBackground)
                            putString("upsellType", upsellType)
                            putBoolean("isUpSellFlow", isUpsellFlow)
                            putString("campaignCode", campaignCode)
                        }
                    })
                replaceFragmentBuilder.commit()
            }
        }
        Timber.d("[subscription] $programmeId $randomPurchaseId $subscriptionTags")
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A detached fragment reports every key as unhandled instead of touching its child
        // fragment manager.
        if (!isAdded) return false
        val currentFragment: Fragment? =
                childFragmentManager.findFragmentById(com.cydara.mytvsuper.atv.R.id.container)
        if (currentFragment != null) {
            // Only these three child types receive keys; any other child, or an empty container,
            // yields false so the caller can handle the key itself.
            return when (currentFragment) {
                is QrCodeSubscriptionFragment -> currentFragment.dispatchKeyEvent(event)
                is NormalSubscriptionFragment -> currentFragment.dispatchKeyEvent(event)
                is PurchaseSuccessFragment -> currentFragment.dispatchKeyEvent(event)
                else -> false
            }
        }
        return false
    }

    /**
     * Only a QrCodeSubscriptionFragment child is told to dispose; other children and an empty
     * container are left as they are.
     */
    fun dispose() {
        val currentFragment: Fragment? =
                childFragmentManager.findFragmentById(com.cydara.mytvsuper.atv.R.id.container)
        currentFragment?.let {
            when (it) {
                is QrCodeSubscriptionFragment -> it.dispose()
            }
        }
    }


}
