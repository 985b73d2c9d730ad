/*
 * Shows the user's TVOD subscription summary on a TV screen. It observes the view model's list,
 * fills the title and quota text from the first entry, and builds a Leanback grid of that entry's
 * subscriptions. Focus then moves into the grid after a delay. Back and D-pad left both run the
 * activity's back handling, and the host activity must implement ContentCallback.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.gone.model.TVODSubscription
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentMyTvodSubscriptionBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.presenter.MyTVODSubscriptionDetailPresenter
import com.cydara.mytvsuper.atv.view.TVODSubscriptionVerticalGridView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyTVODSubscriptionFragment :
    Hilt_MyTVODSubscriptionFragment<FragmentMyTvodSubscriptionBinding>() {

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyTvodSubscriptionBinding
        get() = FragmentMyTvodSubscriptionBinding::inflate

    private val viewModel: MyTVODSubscriptionViewModel by viewModels()

    private var contentCallback: ContentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a ContentCallback makes attaching throw, with the context's string
        // as the message.
        if (context !is ContentCallback) throw RuntimeException(context.toString())
        contentCallback = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Only the first entry is used; an empty list or a null first entry leaves title,
        // description and grid unchanged.
        viewModel.mySubscriptions.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val subscription = it[0]
                if (subscription != null) {
                    binding.tvTitle.text =
                        if (language == Language.CHINESE.value) subscription.tvodCategoryDescriptionChi else subscription.tvodCategoryDescriptionEng
                    // The format string receives remaining quota first, then total quota.
                    binding.tvDesc.text = String.format(
                        getString(R.string.tvod_subscription_message),
                        subscription.tvodCategoryRemainingQuota,
                        subscription.tvodCategoryTotalQuota
                    )
                    // A null subscriptions list becomes empty, so the grid is still set up, but
                    // with no rows.
                    initAdapter(subscription.subscriptions ?: arrayListOf())
                }
            }
        }

    }

    /**
     * Each call creates a fresh presenter, adapter and bridge and replaces the grid's adapter, so
     * a new emission rebuilds the rows instead of appending to them.
     */
    private fun initAdapter(items: List<TVODSubscription>) {
        val rowPresenter = MyTVODSubscriptionDetailPresenter(language)
        val rowsAdapter = ArrayObjectAdapter(rowPresenter)
        val bridgeAdapter = ItemBridgeAdapter(rowsAdapter)
        binding.vgSubscription.apply {
            verticalSpacing = 24
            // Moving down past the last item lands on the back button
            setFindFocusListener(object : TVODSubscriptionVerticalGridView.FindFocusListener {
                override fun onDownFocus(): View? {
                    return binding.btnBack
                }
            })
            adapter = bridgeAdapter
        }

        // Rows are inserted after the bridge adapter is attached, and focus is requested
        // afterwards.
        rowsAdapter.addAll(0, items)
        focusPage()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the activity once the fragment is detached.
        contentCallback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT -> {
                requireActivity().onBackPressed()
                return true
            }
        }
        // Other keys are left unconsumed for the caller to handle.
        return false
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // Runs after 200 ms through the lifecycle-bound delay; when focusPreviousItem is false the
        // first child takes focus, and if the grid has no children yet nothing is focused.
        binding.vgSubscription.delayOnLifecycle(200L) {
            if (focusPreviousItem) {
                binding.vgSubscription.requestFocus()
            } else {
                val view = binding.vgSubscription.getChildAt(0)
                view?.requestFocus()
            }
        }
    }
}
