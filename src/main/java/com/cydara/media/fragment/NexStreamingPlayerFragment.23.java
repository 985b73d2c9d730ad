package com.cydara.media.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.mediaplayer.R;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    /**
     * Handler() binds to the Looper of the thread that first loads this class, so every posted
     * runnable runs on that thread. Being static, it is shared by all instances of this fragment.
     */
    public static final Handler mHandler = new Handler();

    private AdaptivePlayer player;

    private TimeShiftPlayerUIController timeShiftPlayerUIController;

    private boolean isLive = false;

    private IMAManager imaManager = null;

    private boolean isPlayingInstreamAd = true;

    private boolean hasShowedForQRCode = false;

    private boolean isShowBanner = false;

    private boolean isPause = false;
    private boolean isQrCode = false;
    /**
     * Posted as a timeout, so hiding through it is reported as QRCODE_EXCEED rather than
     * QRCODE_HIDE.
     */
    Runnable qrcodeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideQRCode(true);
        }
    };
    private QRCodeUIController mQrCodeUIController;

    private void hideQRCode(final boolean isExceed) {
        Log.d(TAG, "hideQRCode");
        isQrCode = false;
        // Cancels any pending timeout so a manual hide is not followed by a second,
        // EXCEED-reported hide.
        mHandler.removeCallbacks(qrcodeHideRunnable);
        // hasShowedForQRCode becomes true only when the code being hidden belongs to the current
        // in-stream ad or banner, matched by URL. Nothing in this method sets it back to false.
        if (isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && mQrCodeUIController != null && mQrCodeUIController.getTag() != null
                && mQrCodeUIController.getTag().equals(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl())) {
            hasShowedForQRCode = true;
        } else if (isShowBanner && TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null && mQrCodeUIController != null && mQrCodeUIController.getTag() != null &&
                mQrCodeUIController.getTag().equals(TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getScanUrl())) {
            hasShowedForQRCode = true;
        }
        // With no activity or controller nothing is posted, so the listener is not notified
        // either.
        if (currentlyAssociatedActivity != null && mQrCodeUIController != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the field can change between posting and running.
                    if(mQrCodeUIController != null) {
                        mQrCodeUIController.dismissQRCode();
                        mQrCodeUIController.onDestroy();
                        mQrCodeUIController.hide();
                    }
                    // Live streams report the time-shift offset, others the playback position
                    long position = 0;
                    // Position stays 0 when there is no player, or when a live stream has no
                    // time-shift controller.
                    if (player != null) {
                        if (isLive) {
                            if (timeShiftPlayerUIController != null) {
                                position = timeShiftPlayerUIController.getOffset();
                            }
                        } else {
                            position = player.getPosition();
                        }
                    }
                    if (lifeCycleListener != null) {
                        if (isExceed) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_EXCEED, position);
                        } else {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_HIDE, position);
                        }
                    }
                    Log.d(TAG, "hasShowedForQRCode:" + hasShowedForQRCode);
                    // Before this ad's code has been shown, the learn-more prompt is restored.
                    // Once it has been shown, the next branch acts only if the ad was skipped.
                    if (currentlyAssociatedActivity != null && isPlayingInstreamAd && !hasShowedForQRCode && !isPause) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                            imaManager.getTvbMobileVideoAdAgent().showLearnMore(imaManager.IsSkiped());
                        }
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && !isPause) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.IsSkiped() && imaManager.getTvbMobileVideoAdAgent() != null) {
                            onVideoAdsSkip();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.ad_container).getLayoutParams();
                            // The ad container is anchored to a different guideline depending on
                            // whether this ad's code was already shown.
                            if (hasShowedForQRCode) {
                                layoutParams.topToTop = R.id.scan_track_horizontal_guideline;
                            } else {
                                layoutParams.topToTop = R.id.scan_track_horizontal_guideline2;
                            }
                            getView().findViewById(R.id.ad_container).setLayoutParams(layoutParams);
                        }
                    } else if (currentlyAssociatedActivity != null && isShowBanner &&
                            TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null &&
                            !isPause && !TextUtils.isEmpty(TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getScanUrl())
                            && getAdQrContainer() != null) {
                        View bannerInfoView = getAdQrContainer().findViewById(R.id.banner_skip_ad_layout);
                        // The skip layout is inflated only when it is absent and the channel info
                        // matches the current control fragment. The container is cleared first so
                        // it holds just this view.
                        if (bannerInfoView == null && isChannelInfoForCurrentControlFragment()) {
                            ViewGroup viewGroup = getAdQrContainer();
                            if (viewGroup != null) {
                                viewGroup.removeAllViews();
                                bannerInfoView = LayoutInflater.from(currentlyAssociatedActivity).inflate(R.layout.skip_ad_layout, null, false);
                                // Giving it this id lets the lookup above find it next time
                                // instead of inflating again.
                                bannerInfoView.setId(R.id.banner_skip_ad_layout);
                                viewGroup.addView(bannerInfoView);
                            }
                        }
                        Log.d(TAG, "hideQRCode banner ad");
                        if (bannerInfoView != null) {
                            Log.d(TAG, "hideQRCode banner ad 111111");
                            bannerInfoView.setVisibility(View.VISIBLE);
                            View learnMoreContainer = bannerInfoView.findViewById(R.id.learn_more_container);
                            if (learnMoreContainer != null) {
                                TextView title1 = bannerInfoView.findViewById(R.id.learn_more_title1);
                                TextView title2 = bannerInfoView.findViewById(R.id.learn_more_title2);
                                title1.setText(getResources().getString(R.string.learn_more_press));
                                title2.setText(getResources().getString(R.string.learn_more_msg));
                                Log.d(TAG, "hideQRCode banner ad 222222");
                                // The learn-more prompt is hidden once the banner's code has been
                                // shown.
                                learnMoreContainer.setVisibility(!hasShowedForQRCode ? View.VISIBLE : View.GONE);
                            }
                            View skipContainer = bannerInfoView.findViewById(R.id.skip_ad_container);
                            Log.d(TAG, "hideQRCode banner ad 3333");
                            if (skipContainer != null) {
                                Log.d(TAG, "hideQRCode banner ad 44444");
                                skipContainer.setVisibility(View.VISIBLE);
                                ImageView backIcon = skipContainer.findViewById(R.id.skip_ad_icon);
                                backIcon.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
                            }
                            View adContainer = bannerInfoView.findViewById(R.id.ad_container);
                            if (adContainer != null) {
                                LinearLayout.LayoutParams adContainerLayoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
                                // Casting to LinearLayout.LayoutParams requires the container's
                                // parent in skip_ad_layout to be a LinearLayout.
                                adContainerLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ad_container_marginBottom);
                                adContainer.setLayoutParams(adContainerLayoutParams);
                            }

                        }
                    }
                }
            });
        }
    }

}
