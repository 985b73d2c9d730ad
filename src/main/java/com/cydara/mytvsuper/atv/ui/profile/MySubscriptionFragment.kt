/*
 * Shows the user's subscriptions as a vertical Leanback list fed by MySubscriptionViewModel. Once
 * the view exists, it observes mySubscriptions, rebuilds the adapter on each emission, and then
 * moves focus into the list after a short delay. The hosting activity must implement
 * ContentCallback, because Back and D-pad left hand control back to it. Clicking the merged TVOD
 * entry swaps in MyTVODSubscriptionFragment through the injected subMenuCallback.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentMySubscriptionBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.model.TVODCampaignData
import com.cydara.mytvsuper.atv.presenter.MySubscriptionPresenterSelector
import com.cydara.mytvsuper.atv.presenter.MyTVODSubscriptionPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MySubscriptionFragment : Hilt_MySubscriptionFragment<FragmentMySubscriptionBinding>(),
    MyTVODSubscriptionPresenter.OnTVODSubscriptionClickListener {

    private var contentCallback: ContentCallback? = null

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    private val viewModel by viewModels<MySubscriptionViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMySubscriptionBinding get() {
        return FragmentMySubscriptionBinding::inflate
    }

    /**
     * Fails fast when the host is not a ContentCallback, since onKeyDown depends on it for left
     * navigation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentCallback) {
            contentCallback = context
        } else {
            throw RuntimeException(context.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed with the view, and a recreated
        // view receives the latest list again.
        viewModel.mySubscriptions.observe(viewLifecycleOwner) {
            initAdapter(it)
        }
    }

    /**
     * Builds a new presenter selector, object adapter and bridge adapter on every call, so each
     * emission replaces the shown list rather than appending to it.
     */
    private fun initAdapter(subscriptions: List<Any>) {
        val presenter = MySubscriptionPresenterSelector(language, this)
        val objectAdapter = ArrayObjectAdapter(presenter)
        val bridgeAdapter = ItemBridgeAdapter(objectAdapter)
        binding.vgSubscription.apply {
            verticalSpacing = 24
            this.adapter = bridgeAdapter
        }
        objectAdapter.addAll(0, subscriptions)
        focusPage()
    }

    override fun onDetach() {
        super.onDetach()
        contentCallback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both keys are consumed even when contentCallback is already null after detach. Any other
        // key returns false so the caller can handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            contentCallback?.onContentLeftNavigate()
            return true
        }
        return false
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // The 200 ms delay gives the grid time to lay out its children. With focusPreviousItem
        // set, the grid itself is asked for focus; otherwise the first child gets it, and nothing
        // happens while the list is empty.
        binding.vgSubscription.delayOnLifecycle(200) {
            if (focusPreviousItem) {
                binding.vgSubscription.requestFocus()
            } else {
                val child = binding.vgSubscription.getChildAt(0)
                child?.requestFocus()
            }
        }
    }

    /**
     * Each click opens a new MyTVODSubscriptionFragment in the content area, using
     * "tvodSubscription" as both tag and name.
     */
    override fun onTVODSubscriptionClick(data: TVODCampaignData) {
        subMenuCallback.replaceContentFragment(
            MyTVODSubscriptionFragment(),
            "tvodSubscription",
            true,
            "tvodSubscription"
        )
    }
}
