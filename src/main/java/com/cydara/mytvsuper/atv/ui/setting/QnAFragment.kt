/*
 * Shows one of several help and legal pages in a SuperWebView, choosing the page from the id of
 * the SettingItem it was created with. onViewCreated builds the address from that id and the
 * inherited language value, sets the title and configures focus handling and the WebViewClient. It
 * then loads and focuses the page. onResume reports a screen-open event to TrackingManager each
 * time the fragment resumes, and onDestroyView releases the WebView. Back and left keys, and focus
 * leaving the page on the left, all return control through contentCallback.
 */
package com.cydara.mytvsuper.atv.ui.setting

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.cydara.mytvsuper.atv.databinding.FragmentQnaBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.view.SuperWebView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class QnAFragment : Hilt_QnAFragment<FragmentQnaBinding>() {

    @Inject
    lateinit var contentCallback: ContentCallback

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQnaBinding
        get() = FragmentQnaBinding::inflate

    private var settingItem: SettingItem? = null

    companion object {
        fun newInstance(settingItem: SettingItem): QnAFragment {
            return QnAFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("settingItem", settingItem)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            settingItem = it.getParcelable("settingItem")
        }

        // default to load faq
        var url =
            String.format(
                "https://promo.streaming.example/%s/faq_webview",
                if (language == Language.CHINESE.value) "tc" else
                    "en"
            )

        // Ids map to pages as 3 FAQ, 5 terms, 6 pics, 7 privacy overview, 8 full privacy and 9
        // cookies, the same numbers as SettingSubMenuFragment's SETTING_TYPE constants; any other
        // id keeps the FAQ default. For example, id 7 with a Chinese language value loads the
        // eu_privacy_overview_webview page under the "tc" segment. A null item leaves both the
        // title and the default address unchanged.
        settingItem?.apply {
            binding.tvTitle.text = itemName

            when (id) {
                3 -> {
                    url =
                        String.format(
                            "https://promo.streaming.example/%s/faq_webview",
                            if (language == Language.CHINESE.value) "tc" else
                                "en"
                        )
                }
                5 -> {
                    url =
                        String.format(
                            "https://promo.streaming.example/%s/tos_webview",
                            if (language == Language.CHINESE.value) "tc" else
                                "en"
                        )
                }
                6 -> {
                    url =
                        String.format(
                            "https://promo.streaming.example/%s/pics_webview",
                            if (language == Language.CHINESE.value) "tc" else
                                "en"
                        )
                }
                7 -> {
                    url = String.format(
                        "https://promo.streaming.example/%s/eu_privacy_overview_webview",
                        if (language == Language.CHINESE.value) "tc" else
                            "en"
                    )
                }
                8 -> {
                    url = String.format(
                        "https://promo.streaming.example/%s/eu_privacy_full_webview",
                        if (language == Language.CHINESE.value) "tc" else
                            "en"
                    )
                }
                9 -> {
                    url =
                        String.format(
                            "https://promo.streaming.example/%s/cookies_webview",
                            if (language == Language.CHINESE.value) "tc" else
                                "en"
                        )
                }
            }
        }

        binding.webview.apply {
            // Focus leaving the page on the left is handled the same way as the back and left keys
            // in onKeyDown.
            this.webFocusListener = object : SuperWebView.WebFocusListener {
                override fun onLeftFocus() {
                    contentCallback.onContentLeftNavigate()
                }
            }

            settings.javaScriptEnabled = true

            // Lets requestFocus at the end focus the WebView without it setting a node inside the
            // page to have focus.
            settings.setNeedInitialFocus(false)

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // Shown on every page start and hidden on finish or error, so the indicator
                    // does not stay up after a failed load.
                    binding.progress.isVisible = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progress.isVisible = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    binding.progress.isVisible = false
                }

                override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                    return super.shouldOverrideKeyEvent(view, event)
                }

                // Links inside the page are not followed
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }
            }

            loadUrl(url)

            requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        // The same fixed values are sent whichever page id was loaded. The event fires on every
        // resume, including a return from the background, not only on first display.
        val trackingMap = hashMapOf<String, Any>()
        trackingMap["scnID"] = "Setting"
        trackingMap["scnLabel"] = "setting"
        trackingMap["label"] = "view"
        trackingMap["type"] = "setting"
        trackingMap["resID"] = "Setting"

        TrackingManager.customEvent("scnOpen", trackingMap)
    }

    override fun onDestroyView() {
        Timber.d("Destroying webView...")

        // Destroyed before super.onDestroyView runs, so binding is read before the base teardown.
        binding.webview.destroy()

        super.onDestroyView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Both keys are consumed and sent to contentCallback as a left navigation; other keys
            // return false and are left unhandled here.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT -> {
                contentCallback.onContentLeftNavigate()
                return true
            }
            else -> return false
        }
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // The flag is ignored; focus always goes back to the WebView.
        binding.webview.requestFocus()
    }
}
