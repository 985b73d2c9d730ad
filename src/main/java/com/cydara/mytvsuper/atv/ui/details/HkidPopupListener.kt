/*
 * Button handlers for the HKID entry popup on the two details activities. Button 1 checks the
 * entered text and shows an error in the popup when it is shorter than four characters. Otherwise
 * it dismisses the popup, sends the value to the view model and shows the purchase QR code for the
 * subscription tags 100 ms later. The other two buttons and back press do nothing.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.widget.FrameLayout
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment

internal class HkidPopupListener(
    private val popUpFragment: PopUpFragment,
    private val activity: VideoDetailsActivity,
    private val subscriptionTags: List<String>
) : PopUpOnClickListener {
    override fun onClickButton1() {
        val hkid: String = popUpFragment.getEditText()
        // Only the length is checked: "123" is rejected, and any text of four or more characters
        // passes.
        if (hkid.length < 4) {
            popUpFragment.setErrorText(activity.getString(R.string.hkid_alert_invalid))
        } else {
            popUpFragment.dismiss()
            activity.viewModel.updateHKID(hkid)

            // show the purchase QR code shortly after updating the HKID
            activity.binding.fragmentPurchase.postDelayed({
                activity.showPurchaseUrlQRCode(subscriptionTags)
            }, 100)
        }
    }
    override fun onClickButton2() {}
    override fun onClickButton3() {}
    override fun onBackPressedPopUp() {}
}

/**
 * Same flow as above for SpecialVideoDetailsActivity, which reaches the purchase container by its
 * view id.
 */
class SpecialHkidPopupListener(private val popUpFragment: PopUpFragment, private val activity: SpecialVideoDetailsActivity, private val subscriptionTags: List<String>) : PopUpOnClickListener {
    override fun onClickButton1() {
        val editText = popUpFragment.getEditText()
        if (editText.length < 4) {
            popUpFragment.setErrorText(activity.getString(R.string.hkid_alert_invalid))
        } else {
            popUpFragment.dismiss()
            activity.viewModel.updateHKID(editText)
            // The activity's binding is private; look up the same purchase container view
            activity.findViewById<FrameLayout>(R.id.fragment_purchase).postDelayed({
                activity.showPurchaseUrlQRCode(subscriptionTags)
            }, 100)
        }
    }

    override fun onClickButton2() {

    }

    override fun onClickButton3() {
    }

    override fun onBackPressedPopUp() {
    }
}
