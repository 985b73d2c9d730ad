/*
 * Shows a contact page for the settings screen in a SuperWebView and hands focus back to the menu
 * on a left or back press. onViewCreated reads the SettingItem passed through newInstance and
 * picks the page language from the inherited language value. It then wires the focus listener and
 * WebViewClient, and loads and focuses the page. focusPage refocuses the page, and onDestroyView
 * releases the WebView.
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
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.view.SuperWebView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactUsFragment : Hilt_ContactUsFragment<FragmentQnaBinding>() {

    @Inject
    lateinit var contentCallback: ContentCallback

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQnaBinding
        get() = FragmentQnaBinding::inflate

    private var settingItem: SettingItem? = null

    companion object {
        /**
         * Stores the item in the arguments Bundle under "settingItem" so it survives fragment
         * recreation; onViewCreated reads it back with the same key.
         */
        fun newInstance(settingItem: SettingItem): ContactUsFragment {
            return ContactUsFragment().apply {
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

        // Only an exact match with Language.CHINESE.value selects the "tc" path segment; every
        // other language value falls back to "en".
        val url = String.format(
            "https://promo.streaming.example/%s/contact-us_webview",
            if (language == Language.CHINESE.value) "tc" else
                "en"
        )

        binding.tvTitle.text = settingItem?.itemName

        binding.webview.apply {
            // When SuperWebView reports focus leaving on the left, control returns to the menu
            // through the same callback that onKeyDown uses.
            this.webFocusListener = object : SuperWebView.WebFocusListener {
                override fun onLeftFocus() {
                    contentCallback.onContentLeftNavigate()
                }
            }

            settings.javaScriptEnabled = true

            // Lets the requestFocus call below focus the WebView without the WebView setting a
            // node inside the page to have focus.
            settings.setNeedInitialFocus(false)

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // The indicator is shown at each page start and hidden again on either finish
                    // or error, so a failed load does not leave it visible.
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back and left are both consumed and treated as leaving the content pane; every other
            // key returns false so the caller can handle it.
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

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so binding is read before the base teardown.
        binding.webview.destroy()

        super.onDestroyView()
    }
}
