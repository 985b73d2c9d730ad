/*
 * Finishes or advances a subscription purchase flow from fragments hosted in several kinds of
 * activity. purchaseComplete picks a completion path by the concrete type of the host activity.
 * When the host is NewVideoDetailsActivity, it uses findPurchaseFragment to reach the enclosing
 * PurchaseFragment. toQRCodeFlow packs the chosen offer details into arguments and swaps in a
 * QrCodeSubscriptionFragment, placed either in the parent's container or in this fragment's own.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import com.cydara.gone.model.ActivationCampaign
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.OfferGroup
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity

abstract class BaseSubscriptionFragment<VB : ViewBinding> : BaseFragment<VB>() {

    protected fun purchaseComplete() {
        // Host types are checked in order, and a host that matches none of the four branches gets
        // no result and no navigation.
        when (activity) {
            is NewVideoDetailsActivity -> {
                // The result is posted under key "purchase" with purchase_complete set to true. If
                // no PurchaseFragment is found, posting is skipped but back is still pressed.
                findPurchaseFragment(this)?.setFragmentResult("purchase",
                    Bundle().apply { putBoolean("purchase_complete", true) })
                requireActivity().onBackPressed()
            }
            is VideoDetailsActivity -> {
                (activity as VideoDetailsActivity).purchaseComplete()
                requireActivity().onBackPressed()
            }
            is SpecialVideoDetailsActivity -> {
                (activity as SpecialVideoDetailsActivity).purchaseComplete()
                requireActivity().onBackPressed()
            }
            is SubscriptionActivity -> {
                (activity as SubscriptionActivity).backToClip(true)
                // For this host the whole activity is finished after backToClip(true), rather than
                // popping one step with back.
                requireActivity().finish()
            }
        }
    }

    /**
     * Walks up the parent chain recursively and returns the first PurchaseFragment found, which
     * may be the fragment itself; returns null once it reaches a fragment with no parent.
     */
    protected fun findPurchaseFragment(fragment: Fragment): Fragment? {
        if (fragment is PurchaseFragment) return fragment
        if (fragment.parentFragment != null)
            return findPurchaseFragment(fragment.requireParentFragment())
        return null
    }

    protected fun toQRCodeFlow(
        image: String,
        isFromSubscriptionList: Boolean,
        programmeId: Int,
        videoId: Int,
        channelNo: String,
        subscriptionTags: ArrayList<String>,
        randomPurchaseId: String,
        videoIdChannelNo: String,
        campaignCode: String,
        offerGroupCode: String?,
        normalOffer: NormalOffer?,
        offerGroup: OfferGroup?,
        campaign: ActivationCampaign? = null,
    ) {
        // From the subscription list, the QR fragment replaces the list inside the parent's
        // container, so a parent must exist or requireParentFragment throws. Otherwise it goes
        // into this fragment's own child container.
        val fragmentManager = if(isFromSubscriptionList){
            requireParentFragment().childFragmentManager
        }else{
            childFragmentManager
        }
        val transaction = fragmentManager.beginTransaction()
        val fragment = QrCodeSubscriptionFragment()
        val bundle = Bundle()
        bundle.putString("image", image)
        bundle.putInt("programmeId", programmeId)
        bundle.putInt("videoId", videoId)
        bundle.putString("channelNo", channelNo)
        bundle.putStringArrayList("subscriptionTags", subscriptionTags)
        bundle.putString("randomPurchaseId", randomPurchaseId)
        bundle.putString("videoIdChannelNo", videoIdChannelNo)
        bundle.putString("campaignCode", campaignCode)
        bundle.putString("offerGroupCode", offerGroupCode)
        bundle.putParcelable("normalOffer", normalOffer)
        bundle.putParcelable("offerGroup", offerGroup)
        bundle.putParcelable("purchase_campaign", campaign)

        fragment.arguments = bundle

        transaction.replace(R.id.container, fragment)
        // Only the list path is added to the back stack, so back returns to the list there; the
        // other path leaves no entry to pop.
        if(isFromSubscriptionList){
            transaction.addToBackStack("QrCodeSubscriptionFragment")
        }
        transaction.commit()
    }
}
