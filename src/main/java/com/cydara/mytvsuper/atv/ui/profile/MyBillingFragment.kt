/*
 * Shows one billing statement as HTML inside a WebView on a TV screen. The statement id and header
 * title travel in the fragment arguments set by newInstance. A non-zero id makes the view model
 * fetch the statement, and the observer loads the returned HTML and then moves focus into the
 * WebView. The host activity must implement ContentCallback. D-pad left, Back, and leftward focus
 * leaving the WebView all hand control back to the host through that callback.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels

import com.cydara.mytvsuper.atv.databinding.FragmentMyBillingBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.view.SuperWebView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyBillingFragment : Hilt_MyBillingFragment<FragmentMyBillingBinding>() {
    private val viewModel: MyBillingViewModel by viewModels()
    private var contentCallback: ContentCallback? = null
    override val bindingInflater: (
            LayoutInflater,
            ViewGroup?,
            Boolean
    ) -> FragmentMyBillingBinding get() {
        return FragmentMyBillingBinding::inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement ContentCallback fails at once with a
        // RuntimeException, so a wrong host shows up on the first attach.
        if (context is ContentCallback) {
            contentCallback = context
        } else {
            throw RuntimeException(context.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.webFocusListener = object : SuperWebView.WebFocusListener {
            override fun onLeftFocus() {
                contentCallback?.onContentLeftNavigate()
            }
        }

        // With wide viewport, overview mode and an initial scale of 1 percent, the WebView is set
        // to zoom the statement page out to fit the screen.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setNeedInitialFocus(false)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true

        binding.webView.setInitialScale(1)
        // The progress view is shown when a page starts loading and hidden again when it finishes
        // or hits an error, so it cannot stay visible after a failed load.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                binding.progress.visibility = View.GONE
            }

            override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                return super.shouldOverrideKeyEvent(view, event)
            }

            // Links inside the statement are not followed.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return true
            }
        }
        // A missing id reads as 0, which means no statement, so no fetch starts. For example,
        // newInstance(0, "") leaves the WebView empty and keeps the layout's default header text.
        val statementId = arguments?.getInt(STATEMENT_ID_KEY, 0) ?: 0
        if (statementId != 0) viewModel.getStatementDetail(statementId)

        val webTitle = arguments?.getString(TITLE_KEY, "") ?: ""
        if (webTitle.isNotEmpty()) {
            binding.tvHeader.text = webTitle
        }

        // The HTML is loaded with a null base URL. Focus is requested after each load so the D-pad
        // can scroll the statement.
        viewModel.statementDetail.observe(viewLifecycleOwner) { html ->
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            focusPage()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference here makes any later callback through contentCallback a
        // no-op.
        contentCallback = null
    }

    /**
     * Left and Back are consumed by returning true and sent to the host. Every other key returns
     * false and is left for other handlers.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_BACK -> {
                contentCallback?.onContentLeftNavigate()
            }
            else -> return false
        }
        return true
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // The focus request runs after a 200 ms delay, not at once when the HTML is handed to the
        // WebView.
        binding.webView.delayOnLifecycle(durationInMillis = 200, block = {
            binding.webView.requestFocus()
        })
    }

    companion object {
        private const val STATEMENT_ID_KEY = "statementId"
        private const val TITLE_KEY = "title"

        /**
         * The id and title are stored in the arguments Bundle, which onViewCreated reads with
         * defaults of 0 and an empty string.
         */
        fun newInstance(statementId: Int, title: String) = MyBillingFragment().apply {
            arguments = Bundle().apply {
                putInt(STATEMENT_ID_KEY, statementId)
                putString(TITLE_KEY, title)
            }
        }
    }
}
