package com.cydara.mytvsuper.atv.ui.player

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelObject

@AndroidEntryPoint
class LivePlayerActivity :
    BaseActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    SubMenuPresenter.ItemCallback<Any>,
    EpgCellNewFragment.EpgCallBack {

    var tvbVideoFragment: TVBVideoFragment? = null
    private var livePlayerFragment: LivePlayerFragment? = null
    private var epgFragment: EpgFragment? = null
    private var currentChannel: ChannelObject? = null

    override fun syncTheme(appTheme: MyAppTheme) {
        // empty
    }

    /**
     * Shows or hides the EPG. Player and overlay sizes change first, so the EPG container appears
     * next to an already shrunk 306x192 dp view.
     */
    private fun showEpgFragment(isShow: Boolean) {
        tvbVideoFragment?.setEpgType(isShow)
        resizePlayer(isShow)
        resizeOther(isShow)
        if (isShow) {
            binding.fragmentContainerControl.visibility = View.VISIBLE
            val fragment = EpgFragment().apply {
                arguments = Bundle().apply {
                    // currentChannel may still be null. The nullable cast lets null go into the
                    // bundle instead of throwing.
                    putParcelable("currentChannel", currentChannel as Parcelable?)
                }
            }
            replaceFragment(
                R.id.fragment_container_control,
                fragment
            )
            epgFragment = fragment
        } else {
            binding.fragmentContainerControl.visibility = View.GONE
            // Removal runs immediately, even after state was saved. Clearing the reference
            // afterwards makes a second hide do nothing.
            epgFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it).commitNowAllowingStateLoss()
            }
            epgFragment = null
        }
    }

    private fun resizeOther(isSmall: Boolean) {
        if (isSmall) {
            // The disclaimer, purchase and details views use the same 306x192 dp size as the
            // player, so they stay aligned with it while the EPG is open.
            binding.ivDisclaimerImage.layoutParams.height = dpToPx(192)
            binding.ivDisclaimerImage.layoutParams.width = dpToPx(306)
            binding.fragmentPurchase.layoutParams.height = dpToPx(192)
            binding.fragmentPurchase.layoutParams.width = dpToPx(306)
            binding.fragmentDetails.layoutParams.height = dpToPx(192)
            binding.fragmentDetails.layoutParams.width = dpToPx(306)
        } else {
            binding.ivDisclaimerImage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ivDisclaimerImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentPurchase.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentPurchase.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentDetails.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentDetails.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The background image is refreshed only when returning to full size.
            livePlayerFragment?.refreshBackgroundImage()
        }
        binding.ivDisclaimerImage.invalidate()
        binding.fragmentPurchase.invalidate()
        binding.fragmentDetails.invalidate()
    }

    private fun resizePlayer(isSmall: Boolean) {
        // Nothing is resized until the video fragment exists. Its layout params are changed in
        // place, then the player is told its configuration changed.
        tvbVideoFragment?.let {
            val layoutParams = binding.fragmentPlayer.layoutParams
            if (isSmall) {
                layoutParams.height = dpToPx(192)
                layoutParams.width = dpToPx(306)
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.playerFragment?.onConfigurationChanged(true)
        }
    }

    override fun onTvbPlayerError(playerStatus: BaseVideoPlayerFragment.PlayerStatus, vararg objects: Any?) {
        // empty
    }

    override fun onTvbPlayerShareToSocialNetwork(vararg objects: Any?) {
        // empty
    }

}
