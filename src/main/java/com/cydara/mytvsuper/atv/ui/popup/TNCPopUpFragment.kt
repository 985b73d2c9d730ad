/*
 * Shows a terms-and-conditions dialog. Its body is a web page chosen by the injected language, and
 * it has one or two buttons set up from the SuperPopUp passed in the arguments bundle. newInstance
 * stores that SuperPopUp under "superPopUp" and onCreate reads it back. onViewCreated sizes the
 * dialog, logs a screen-open tracking event and then calls initPopUp to wire the views. Button
 * clicks and the back key go to popUpOnClickListener, which the caller sets on the instance; if it
 * stays null, the buttons still dismiss the dialog but no one is notified.
 */
package com.cydara.mytvsuper.atv.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.DialogTncBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TNCPopUpFragment : Hilt_TNCPopUpFragment() {
    /**
     * Holds the binding only while the view exists; onDestroyView clears it so the fragment does
     * not keep the view tree after it is destroyed.
     */
    private var _binding: DialogTncBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private var superPopUp: SuperPopUp? = null

    @Inject
    lateinit var language: String
    var popUpOnClickListener: PopUpOnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when no arguments were given, and then initPopUp sets up nothing.
            superPopUp = it.getParcelable("superPopUp")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTncBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the default dialog background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = requireActivity().getScreenWidth()
        // Makes the dialog as wide as the screen and as tall as its content.
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        TrackingManager.customEvent("scnOpen", hashMapOf(
            Pair("scnID", "Login/TNC"),
            Pair("scnLabel", "login"),
            Pair("type", "login"),
            Pair("label", "view"),
            Pair("resID", "Login/TNC")
        ))

        initPopUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initPopUp() {
        // All setup below, including the key listener, needs superPopUp; without it the dialog
        // shows its layout with no page loaded and no handlers.
        superPopUp?.let { superPopUp ->
            val webSettings: WebSettings = binding.webView.settings
            webSettings.setBuiltInZoomControls(true)
            binding.tvHeader.text = getString(R.string.tnc)
            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.webView.isScrollbarFadingEnabled = false
            // Only a language equal to Language.CHINESE.value selects the "tc" page; any other
            // value, including an unexpected one, falls back to "en".
            binding.webView.loadUrl(java.lang.String.format("https://promo.streamapp.example/%s/tos_webview", if(language == Language.CHINESE.value) "tc" else "en"))

            // ONE_BUTTON shows only btnBack with the caller's first label. TWO_BUTTONS shows both
            // buttons and the spacer, with a fixed back label and the caller's second label. Any
            // other type is only logged, and the buttons keep the visibility the layout gives
            // them.
            when(superPopUp.popUpType) {
                PopUpType.ONE_BUTTON -> {
                    binding.btnBack.visibility = View.VISIBLE

                    binding.btnBack.text = superPopUp.button1Text
                }
                PopUpType.TWO_BUTTONS -> {
                    binding.btnBack.visibility = View.VISIBLE

                    binding.btnAgree.visibility = View.VISIBLE
                    binding.space.visibility = View.VISIBLE

                    binding.btnBack.text = getString(R.string.button_back)
                    binding.btnAgree.text = superPopUp.button2Text
                }
                else -> {
                    Timber.d("popUpType: ${superPopUp.popUpType?.name}")
                }
            }

            // Both the container and the web view update the border, so it follows focus as focus
            // moves between the two.
            binding.llWebView.setOnFocusChangeListener { _, hasFocus ->
                updateWebViewContainerBackground(hasFocus)
            }
            binding.webView.setOnFocusChangeListener { _, hasFocus ->
                updateWebViewContainerBackground(hasFocus)
            }

            binding.btnAgree.requestFocus()

            // Back reports both onClickButton1 and onBackPressedPopUp, in that order, before
            // dismissing.
            binding.btnBack.setOnClickListener {
                popUpOnClickListener?.onClickButton1()
                popUpOnClickListener?.onBackPressedPopUp()
                dismiss()
            }
            binding.btnAgree.setOnClickListener {
                popUpOnClickListener?.onClickButton2()
                dismiss()
            }
            // A click on the container passes focus into the web view itself.
            binding.llWebView.setOnClickListener {
                binding.webView.requestFocus()
            }
            // A released back key while the web view has focus moves focus to btnBack and consumes
            // the key. A back key with focus elsewhere notifies the listener and returns false, so
            // the dialog's default back handling still runs.
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (binding.webView.hasFocus()) {
                        binding.btnBack.requestFocus()
                        return@setOnKeyListener true
                    } else {
                        popUpOnClickListener?.onBackPressedPopUp()
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    private fun updateWebViewContainerBackground(hasFocus: Boolean) {
        // A resource id of 0 removes the border background.
        binding.llWebView.setBackgroundResource(if (hasFocus) R.drawable.tnc_border else 0)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun newInstance(superPopUp: SuperPopUp): TNCPopUpFragment {
            val fragment = TNCPopUpFragment()
            val args = Bundle()
            args.putParcelable("superPopUp", superPopUp)
            fragment.arguments = args
            return fragment
        }
    }
}
