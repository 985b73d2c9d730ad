/*
 * Shows the member-get-member offer status list as a paged, snapping RecyclerView, or a "no offer"
 * text view when there is no data. After each scroll settles, focus moves to the snapped item.
 * Leaving the page to the left, from either the list or the no-offer text, posts a fragment result
 * under key "mgm" with pagePosition 0. The host must call updateUI with each new state, and it
 * must route remote keys through onKeyDown, which keeps up, down and right inside this page.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.adapter.MGMStatusAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentMgmOfferStatusBinding
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.setViewFocusable
import com.cydara.mytvsuper.atv.helper.MGMPagerSnapHelper
import com.cydara.mytvsuper.atv.view.MGMOfferStatusLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MGMOfferStatusFragment :
    Hilt_MGMOfferStatusFragment<FragmentMgmOfferStatusBinding>() {

    /**
     * Stored here but not read by any code in this class.
     */
    var position: Int = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMgmOfferStatusBinding
        get() = FragmentMgmOfferStatusBinding::inflate

    /**
     * Created in initAdapter during onViewCreated, so it is null before the view exists; updateUI
     * uses safe calls for that reason.
     */
    var adapter: MGMStatusAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter(binding.rvStatus)
    }

    /**
     * Creates one snap helper and gives it to both the layout manager and the scroll listener, so
     * they agree on which item is the snapped one.
     */
    private fun initAdapter(rvStatus: RecyclerView) {
        adapter = MGMStatusAdapter(language)
        val pagerSnapHelper = MGMPagerSnapHelper()
        val layoutManager = MGMOfferStatusLayoutManager(
            requireContext(),
            rvStatus,
            pagerSnapHelper,
            object : MGMOfferStatusLayoutManager.OnMGMStatusFocusListener {
                // Left navigation out of the list reports pagePosition 0 to the parent through the
                // same "mgm" result that onKeyDown sends for the no-offer text.
                override fun leftFocus() {
                    setFragmentResult(
                        "mgm",
                        bundleOf("pagePosition" to 0)
                    )
                }
            }
        )
        rvStatus.layoutManager = layoutManager
        rvStatus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Focus is moved only once scrolling is idle, so it lands on the item the snap
                // settled on rather than on one passing by mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = pagerSnapHelper.findSnapView(layoutManager)
                    snapView?.requestFocus()
                }
            }
        })
        // Attached after the layout manager is set, because the snap helper measures snap
        // positions through the RecyclerView's layout manager.
        pagerSnapHelper.attachToRecyclerView(rvStatus)
        rvStatus.adapter = adapter
    }

    fun updateUI(uiState: MGMViewModel.MGMUiState) {
        // States that arrive while the fragment is not visible are dropped, and the adapter keeps
        // its previous data.
        if (!isFragmentVisible()) {
            return
        }

        when (uiState) {
            is MGMViewModel.MGMUiState.EffectiveState,
            is MGMViewModel.MGMUiState.IneffectiveState -> {

                binding.tvNoOffer.isVisible = false
                binding.tvNoOffer.setViewFocusable(false)

                // The two states are checked separately because each is its own type; each one
                // hands its allMGMPrograms to the adapter.
                if (uiState is MGMViewModel.MGMUiState.EffectiveState) {
                    adapter?.setData(uiState.allMGMPrograms)
                }

                if (uiState is MGMViewModel.MGMUiState.IneffectiveState) {
                    adapter?.setData(uiState.allMGMPrograms)
                }
            }
            is MGMViewModel.MGMUiState.NoDataState -> {
                binding.tvNoOffer.isVisible = true
                binding.tvNoOffer.setViewFocusable(true)
                // The no-offer text is shown in every case, but it takes focus only when
                // isCurrentVisible is true.
                if (isCurrentVisible.not()) {
                    return
                }
                binding.tvNoOffer.requestFocus()
            }
        }
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_RIGHT -> return true
            // Returns false even after posting the result, so the key still reaches any later
            // handler.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (binding.tvNoOffer.isVisible && binding.tvNoOffer.hasFocus()) {
                    setFragmentResult(
                        "mgm",
                        bundleOf("pagePosition" to 0)
                    )
                }
            }
        }

        return false
    }

    /**
     * Gives the first child view of the list, or the no-offer text when the list has no children,
     * such as when there is no data.
     */
    override fun getFocusView(): View = binding.rvStatus.getChildAt(0) ?: binding.tvNoOffer

    /**
     * When a list item holds focus, the result comes from that item; otherwise it comes from the
     * no-offer text.
     */
    fun hasFocus(): Boolean =
        binding.rvStatus.focusedChild?.hasFocus() ?: binding.tvNoOffer.hasFocus()
}
