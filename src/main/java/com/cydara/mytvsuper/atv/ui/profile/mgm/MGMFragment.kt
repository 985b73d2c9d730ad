/*
 * Hosts the MGM screen, a two-page ViewPager2 with the details page at position 0 and the status
 * page at position 1; swiping is turned off. MGMViewModel loads the program with the UTM
 * arguments, and its LiveData is routed to both pages. The details page asks for a page change by
 * posting a fragment result under the "mgm" key. D-pad keys go to the current page, while back,
 * and left from the focused details page, hand control to the host through ContentCallback. The
 * host Context must implement ContentCallback.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cydara.gone.model.MGMProgram
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentMgmBinding
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * A child page posts to this request key with a page position, and the listener in onViewCreated
 * switches to that page.
 */
const val MGM_FRAGMENT_REQUEST_KEY = "mgm"
const val MGM_FRAGMENT_REQUEST_BUNDLE_KEY_PAGE_POS = "pagePosition"
private const val ARG_PARAM_UTMSOURCE = "utmSource"
private const val ARG_PARAM_UTMMEDIUM = "utmMedium"
private const val ARG_PARAM_UTMCAMPAIGN = "utmCampaign"

@AndroidEntryPoint
class MGMFragment : Hilt_MGMFragment<FragmentMgmBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMgmBinding =
        FragmentMgmBinding::inflate

    private val viewModel: MGMViewModel by viewModels()

    private var mgmProgram: MGMProgram? = null
    private var contentCallback: ContentCallback? = null
    private lateinit var pagerAdapter: Adapter
    private var mgmOfferDetailsFragment: MGMOfferDetailsFragment? = null
    private var mgmOfferStatusFragment: MGMOfferStatusFragment? = null

    /**
     * These defaults hold only when there is no arguments bundle; onCreate replaces them from the
     * arguments.
     */
    private var paramUtmSource: String = "android_tv"
    private var paramUtmMedium: String = "organic"
    private var paramUtmCampaign: String = "7AMGM"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is registered before onCreate restores child fragments, so restored page
        // instances are captured too. createPagerAdapter then reuses those instances instead of
        // creating new ones.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is MGMOfferDetailsFragment -> mgmOfferDetailsFragment = fragment
                is MGMOfferStatusFragment -> mgmOfferStatusFragment = fragment
            }
        }
        // Attaching to a host that does not implement ContentCallback throws a RuntimeException
        // carrying the context's string.
        if (context is ContentCallback) {
            contentCallback = context
        } else {
            throw RuntimeException("$context")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty string, not the default from the field.
        arguments?.let {
            paramUtmSource = it.getString("utmSource") ?: ""
            paramUtmMedium = it.getString("utmMedium") ?: ""
            paramUtmCampaign = it.getString("utmCampaign") ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, so each return to this screen logs another scnOpen.
        val eventData = HashMap<String, Any>()
        eventData["scnID"] = "referral/7AMGM"
        eventData["scnLabel"] = "referral/7AMGM"
        eventData["type"] = "referral"
        eventData["label"] = "view"
        eventData["utmSource"] = paramUtmSource
        eventData["utmMedium"] = paramUtmMedium
        eventData["utmCampaign"] = paramUtmCampaign

        TrackingManager.customEvent("scnOpen", eventData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager(binding.viewPager2)

        // The UTM values are passed in the order medium, campaign, source.
        viewModel.getMgmProgram(
            apiLang,
            false,
            paramUtmMedium,
            paramUtmCampaign,
            paramUtmSource
        )
        observeData()
        binding.tvHeader.text = HtmlCompat.fromHtml(
            "<u>${getString(R.string.mgm_offer_details_tab)}</u>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The pages are this fragment's children, so their "mgm" results reach its child manager.
        childFragmentManager.setFragmentResultListener("mgm", this) { requestKey, bundle ->
            val pagePosition = bundle.getInt("pagePosition", -1)
            // The -1 default makes a result without pagePosition a no-op. Position 0 labels the
            // header with the details tab, and any other position uses the status tab.
            if (pagePosition != -1) {
                binding.viewPager2.setCurrentItem(pagePosition, true)
                binding.tvHeader.text = HtmlCompat.fromHtml(
                    "<u>${
                        if (pagePosition == 0) getString(R.string.mgm_offer_details_tab)
                        else getString(R.string.mgm_offer_status_tab)
                    }</u>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }


    }

    /**
     * When refreshStatusOnly is true, only the status page is updated, and the background and
     * details page are left as they were. mgmProgram is replaced only by an EffectiveState, so an
     * IneffectiveState keeps the earlier program's background.
     */
    private fun observeData() {
        viewModel.mgmData.observe(viewLifecycleOwner) { mgmData ->
            val mgmUiState = mgmData.mgmUiState
            if (!mgmData.refreshStatusOnly) {
                if (mgmUiState is MGMViewModel.MGMUiState.EffectiveState) {
                    mgmProgram = mgmUiState.mgmProgram
                }
                updateBg()

                // The page fields stay null until the pages attach, so a state that arrives
                // earlier reaches only the pages that exist.
                mgmOfferDetailsFragment?.updateUI(mgmUiState)
            }

            mgmOfferStatusFragment?.updateUI(mgmUiState)
        }
    }

    /**
     * Picks the Chinese or English image by isLangChi. A null program passes null to the loader.
     */
    private fun updateBg() {
        binding.ivBg.loadCenterCropImage(
            requireContext(), if (isLangChi) {
                mgmProgram?.imageStbChi
            } else mgmProgram?.imageStbEng
        )
    }

    private fun setupViewPager(viewPager2: ViewPager2) {
        pagerAdapter = createPagerAdapter()
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With two pages and a limit of 1, the page not shown stays created, so updateUI and
        // onKeyDown can reach both fields.
        viewPager2.offscreenPageLimit = 1
        // Page changes happen only through the "mgm" fragment result.
        viewPager2.isUserInputEnabled = false

        // Pad the inner RecyclerView so the neighbouring pages peek in at the sides.
        val innerRecyclerView = viewPager2.getChildAt(0) as RecyclerView
        // The peek padding is the sum of the two dimensions. For example, peekOffset 20px plus
        // halfPageMargin 8px pads each side by 28px.
        val nextPageOffset =
            viewPager2.resources.getDimensionPixelOffset(R.dimen.peekOffset) + viewPager2.resources.getDimensionPixelOffset(
                R.dimen.halfPageMargin
            )

        innerRecyclerView.setPadding(
            nextPageOffset,
            0,
            nextPageOffset,
            0
        )
        // Turning off clipToPadding lets the neighbouring pages draw inside the padded area.
        innerRecyclerView.clipToPadding = false
        viewPager2.adapter = pagerAdapter
    }

    private fun createPagerAdapter(): Adapter {
        val adapter = Adapter()

        // The order of addition fixes the positions (details at 0, status at 1) that onKeyDown,
        // focusPage and the header label rely on.
        mgmOfferDetailsFragment = mgmOfferDetailsFragment ?: MGMOfferDetailsFragment()
        adapter.addFragment(mgmOfferDetailsFragment!!)

        mgmOfferStatusFragment = mgmOfferStatusFragment ?: MGMOfferStatusFragment()
        adapter.addFragment(mgmOfferStatusFragment!!)

        return adapter
    }

    override fun onDetach() {
        super.onDetach()
        contentCallback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val pagerPosition = binding.viewPager2.currentItem

        // Back is always consumed and sent to the host, whatever page is showing.
        return if (keyCode != KeyEvent.KEYCODE_BACK) {
            when (keyCode) {
                // These keys go to the current page. A null page or a position outside 0 and 1
                // reports the key as unhandled.
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (pagerPosition == 0) {
                        mgmOfferDetailsFragment?.onKeyDown(keyCode, event) ?: false
                    } else if (pagerPosition == 1) {
                        mgmOfferStatusFragment?.onKeyDown(keyCode, event) ?: false
                    } else false
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (pagerPosition == 0) {
                        // Left leaves the content for the host only while the details page holds
                        // focus. Otherwise the details page handles it, for example by moving from
                        // the terms back to the offer.
                        if (mgmOfferDetailsFragment != null && mgmOfferDetailsFragment?.hasFocus() == true) {
                            contentCallback?.onContentLeftNavigate()
                            true
                        } else {
                            mgmOfferDetailsFragment?.onKeyDown(keyCode, event) ?: false
                        }
                    } else if (pagerPosition == 1) {
                        mgmOfferStatusFragment?.onKeyDown(keyCode, event) ?: false
                    } else {
                        false
                    }
                }

                else -> {
                    false
                }
            }
        } else {
            contentCallback?.onContentLeftNavigate()
            true
        }
    }

    /**
     * Only the page at the current position is asked to focus, and each page's focusPage does
     * nothing while it is paused.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        if (binding.viewPager2.currentItem == 0) {
            Timber.d("details focusPage()")
            mgmOfferDetailsFragment?.focusPage()
        }

        if (binding.viewPager2.currentItem == 1) {
            Timber.d("status focusPage()")
            mgmOfferStatusFragment?.focusPage()
        }
    }

    /**
     * Built on this fragment's child fragment manager, so it may only be created while attached.
     */
    inner class Adapter : FragmentStateAdapter(this) {
        /**
         * The list order is the page position. createFragment hands back the stored instance
         * rather than building a new one.
         */
        private val fragmentList: MutableList<Fragment> = ArrayList()

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    companion object {
        /**
         * Empty inputs are replaced with defaults. For example, newInstance("", "tv", "") stores
         * android_tv, tv and 7AMGM.
         */
        fun newInstance(
            utmSource: String,
            utmMedium: String,
            utmCampaign: String
        ): MGMFragment {
            val fragment = MGMFragment()
            val bundle = Bundle()
            bundle.putString(
                "utmSource", utmSource.ifEmpty {
                    "android_tv"
                }
            )
            bundle.putString(
                "utmMedium", utmMedium.ifEmpty {
                    "organic"
                }
            )
            bundle.putString(
                "utmCampaign", utmCampaign.ifEmpty {
                    "7AMGM"
                }
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
