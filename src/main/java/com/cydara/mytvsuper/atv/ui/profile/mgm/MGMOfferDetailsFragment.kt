/*
 * Renders the details page of the MGM screen for one of three MGMUiState cases: the program offer
 * with a QR code, an ended offer, or no offer. The terms view is revealed by moving the offer
 * view's end constraint to a guideline and showing a second scroll view. D-pad handling moves
 * focus between the offer and terms views, and a move right from the page's edge posts an "mgm"
 * result asking the parent for page 1. Each effective update installs a scroll listener that pulls
 * focus to the terms button, and the listener is removed when the view is destroyed.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.cydara.gone.model.MGMProgram
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentMgmOfferDetailsBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MGMOfferDetailsFragment : Hilt_MGMOfferDetailsFragment<FragmentMgmOfferDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMgmOfferDetailsBinding
        get() = FragmentMgmOfferDetailsBinding::inflate

    /**
     * Holding the listener lets it be removed before a new one is added or when the view is
     * destroyed.
     */
    private var offerScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    private fun removeOfferScrollListener(binding: FragmentMgmOfferDetailsBinding) {
        offerScrollListener?.let { listener ->
            val observer = binding.svOffer.viewTreeObserver
            // Removing a listener from a ViewTreeObserver that is no longer alive throws, so a
            // dead observer is skipped.
            if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
        }
        offerScrollListener = null
    }

    override fun onDestroyView() {
        removeOfferScrollListener(binding)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // button
            btnTnc.setOnClickListener {
                Timber.d("Click TnC")

                showTnC(this)
            }
        }
    }

    /**
     * The button is made INVISIBLE, not GONE, so it keeps its space in the layout while the terms
     * view takes focus.
     */
    private fun showTnC(binding: FragmentMgmOfferDetailsBinding) {
        (listOf(R.id.sv_offer)).forEach {
            // Each ConstraintSet is cloned from the current layout, so constraints changed earlier
            // are kept.
            val set = ConstraintSet().apply {
                clone(binding.constraintLayout)
                connect(it, ConstraintSet.END, R.id.guideline_tnc, ConstraintSet.END)
            }
            set.applyTo(binding.constraintLayout)
        }

        binding.dividerTnc.visibility = View.VISIBLE
        binding.btnTnc.visibility = View.INVISIBLE
        binding.svTnc.visibility = View.VISIBLE
        binding.svTnc.requestFocus()
        // Posting lets the scroll resets run after the constraint change has been laid out.
        binding.svOffer.post {
            binding.svOffer.scrollTo(0, 0)
        }

        binding.svTnc.post {
            binding.svTnc.scrollTo(0, 0)
        }
    }

    // under ineffective state and nodatastate, the offer container need to expand
    private fun expandOfferContainer() {
        with(binding) {
            // Pins the offer view's bottom to the parent, so it fills the space left by the hidden
            // effective groups.
            val set = ConstraintSet().apply {
                clone(constraintLayout)
                // associate offer container
                connect(R.id.sv_offer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            set.applyTo(constraintLayout)
        }
    }

    override fun getFocusView(): View {
        return binding.svOffer
    }

    fun hasFocus(): Boolean {
        return binding.svOffer.hasFocus()
    }

    fun updateUI(uiState: MGMViewModel.MGMUiState) {
        // When isFragmentVisible(this) is false the state is dropped, not queued.
        if (!isFragmentVisible(this))
            return

        with(binding) {
            when (uiState) {
                // Effective State
                is MGMViewModel.MGMUiState.EffectiveState -> {
                    setEffectiveStateUI(binding, uiState.mgmProgram, uiState.qrCodeUrl)
                }

                // Ineffective State
                is MGMViewModel.MGMUiState.IneffectiveState -> {
                    setIneffectiveStateUI(binding, uiState.mgmProgram)
                }

                // Nodata State
                is MGMViewModel.MGMUiState.NoDataState -> {
                    setNoDataStateUI(binding)
                }
            }
        }
    }

    private fun setEffectiveStateUI(binding: FragmentMgmOfferDetailsBinding, mgmProgram: MGMProgram?, qrCodeUrl: String?) {
        binding.svOffer.isVerticalScrollBarEnabled = true
        binding.effectiveRootGroup.visibility = View.VISIBLE
        binding.effectiveSvOfferGroup.visibility = View.VISIBLE
        // This call moves focus only while the page is resumed.
        focusPage()
        mgmProgram?.let { program ->
            setLogoAndTitle(binding, program)
            binding.tvDesc.text = if (isLangChi) program.descriptionChi else program.descriptionEng
            // The QR bitmap is a square of 80dp converted to pixels.
            val qrCodeSize = requireContext().dpToPx(80)
            Glide.with(requireActivity())
                .load(QRCodeManager.createQRCode(qrCodeUrl, qrCodeSize, qrCodeSize))
                .into(binding.ivQrCode)
            binding.tvReferrerId.text = String.format(getString(R.string.mgm_referrer_id), program.mgmReferralCode)
            // Null terms show as empty text.
            binding.tvTnc.text = (if (isLangChi) program.tncChi else program.tncEng) ?: ""
        }

        // The old listener is removed before a new one is added, so repeated effective updates
        // never stack listeners.
        binding.svOffer.post {
            binding.svOffer.scrollTo(0, 0)
            removeOfferScrollListener(binding)
            val listener = ViewTreeObserver.OnScrollChangedListener {
                // force request focus on button tnc
                if (!isCurrentVisible) {
                    return@OnScrollChangedListener
                }
                // Focus jumps to the terms button once any part of it is visible within the offer
                // view's bounds.
                val scrollBounds = Rect()
                binding.svOffer.getHitRect(scrollBounds)
                if (binding.btnTnc.getLocalVisibleRect(scrollBounds)) {
                    binding.btnTnc.requestFocus()
                }
            }
            offerScrollListener = listener
            binding.svOffer.viewTreeObserver.addOnScrollChangedListener(listener)
        }

        binding.svOffer.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            Timber.d("svOffer hasFocus = $hasFocus")
            // The border and lastFocus change only once the terms view is shown, so focusPage
            // later returns to whichever scroll view was last focused.
            if (binding.svTnc.visibility == View.VISIBLE) { // only show frame when both scrollviews are shown
                if (hasFocus) {
                    lastFocus = binding.svOffer
                    binding.svOffer.setBackgroundResource(R.drawable.tnc_scrollview_border)
                } else {
                    binding.svOffer.setBackgroundResource(0)
                }
            }
        }

        binding.svTnc.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            Timber.d("svTnc hasFocus = $hasFocus")
            if (hasFocus) {
                lastFocus = binding.svTnc
                binding.svTnc.setBackgroundResource(R.drawable.tnc_scrollview_border)
            } else {
                binding.svTnc.setBackgroundResource(0)
            }
        }
    }

    private fun setLogoAndTitle(binding: FragmentMgmOfferDetailsBinding, mgmProgram: MGMProgram) {
        with(binding) {
            // logo
            Glide.with(requireActivity())
                .load(if (isLangChi) mgmProgram.imageStbLogoChi else mgmProgram.imageStbLogoEng)
                .into(ivLogo)
            // title
            tvTitle.text = HtmlCompat.fromHtml("<u>${(if (isLangChi) mgmProgram.titleChi else mgmProgram.titleEng)}</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setIneffectiveStateUI(binding: FragmentMgmOfferDetailsBinding, mgmProgram: MGMProgram?) {
        // INVISIBLE hides the effective groups but keeps their space, and expandOfferContainer
        // then stretches the offer view.
        binding.effectiveRootGroup.visibility = View.INVISIBLE
        binding.effectiveSvOfferGroup.visibility = View.INVISIBLE
        mgmProgram?.let { program ->
            setLogoAndTitle(binding, program)
        }

        // first focus
        binding.svOffer.isVerticalScrollBarEnabled = false
        binding.tvDesc.text = getString(R.string.mgm_offer_page_offer_ended)
        expandOfferContainer()
        binding.svOffer.requestFocus()
    }

    private fun setNoDataStateUI(binding: FragmentMgmOfferDetailsBinding) {
        // The title is cleared, but the logo is left untouched.
        binding.tvTitle.text = ""
        binding.effectiveRootGroup.visibility = View.INVISIBLE
        binding.effectiveSvOfferGroup.visibility = View.INVISIBLE

        // first focus
        binding.tvDesc.text = getString(R.string.mgm_offer_page_no_offer)
        binding.svOffer.isVerticalScrollBarEnabled = false
        expandOfferContainer()
        binding.svOffer.requestFocus()
    }

    /**
     * A true result consumes the key. Left moves from the terms to the offer, and otherwise
     * returns false so the parent can hand control to the host. Right is always consumed. Up and
     * down take no action but fall through to true.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        with(binding) {

            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.svTnc.hasFocus()) {
                        svOffer.requestFocus()

                    } else {
                        return false
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // When the terms are open, right moves focus from the offer to the terms
                    // before any page switch.
                    if (binding.svTnc.visibility == View.VISIBLE && binding.svOffer.hasFocus()) {
                        binding.svTnc.requestFocus()
                        return true
                    }
                    // A page switch is requested from the button, from the offer while the terms
                    // view is INVISIBLE, or from the terms view itself.
                    if (binding.btnTnc.hasFocus() || (binding.svOffer.hasFocus() && binding.svTnc.visibility == View.INVISIBLE) || (binding.svTnc.visibility == View.VISIBLE && binding.svTnc.hasFocus())) {
                        // The current focus is saved so that focusPage restores it when this page
                        // is resumed.
                        lastFocus = activity?.currentFocus
                        setFragmentResult(MGM_FRAGMENT_REQUEST_KEY, bundleOf(MGM_FRAGMENT_REQUEST_BUNDLE_KEY_PAGE_POS to 1))
                    }

                    return true

                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                }
                else -> {
                    return false
                }
            }
        }

        return true
    }

}
