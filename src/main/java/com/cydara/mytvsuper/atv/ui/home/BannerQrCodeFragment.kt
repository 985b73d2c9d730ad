package com.cydara.mytvsuper.atv.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.databinding.FragmentBannerQrCodeBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the chosen ad banner's URL ("url" argument) as a QR code in the banner QR container.
 */
@AndroidEntryPoint
class BannerQrCodeFragment : Hilt_BannerQrCodeFragment<FragmentBannerQrCodeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBannerQrCodeBinding
        get() = FragmentBannerQrCodeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url") ?: return
        val requiredPxs = requireContext().dpToPx(160)
        Glide.with(this)
            .load(QRCodeManager.createQRCode(url, requiredPxs, requiredPxs))
            .into(binding.ivQrCode)
    }
}
