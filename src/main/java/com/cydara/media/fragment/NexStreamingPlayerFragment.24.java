package com.cydara.media.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdNature;
import com.cydara.media.info.AdvisorySlate;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.manager.TVBKeyUpManager;
import com.cydara.media.oneclickbuy.view.OneClickBuyUIController;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener,
        OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private LikeSumShareUIController likeSumShareUIController;

    /**
     * A duration of 0 keeps live streams off the time-shift pause path in showOCB.
     */
    private int duration = 0;
    private boolean isLive = false;
    private ArrayList<AdvisorySlate> advisorySlates = null;
    private IMAManager imaManager = null;
    private boolean isPlayingInstreamAd = true;//是否正在播放Instream广告，一开始肯定是ad
    private FrameLayout adPlaceHolder;

    private boolean isShowUshape = false;
    private boolean mUshapeShowed = false;
    private boolean isShowAdVisory = false;
    private boolean hasReLoadKeyUp = false;

    private NativeCustomFormatAd mUshapeAd;
    private NativeCustomFormatAd mKeyUpAd;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private STBPlayerUIController stbPlayerUIController;
    private AdNature mAdType = AdNature.InStreamAd;
    /**
     * A value of -1 means no advisory slate is being timed; resetAdVisory restores it.
     */
    private long mAdvisoryDisplayTime = -1;
    private long mlastAdvisoryShowTime = -1;
    private long mAdvisoryRemainingTime = -1;
    private String mQRCodeSMSApiUrl = "";
    private String mVerifiedMobileNumber = "";
    private String mInStreamQRUrl = "";
    private String mRDID = "";
    private String mECID = "";
    private SubtitleUIController subtitleUIController;
    private boolean isFullScreen = false;
    private String memberToken = null;
    private String boss_id = null;
    private String device_id = null;

    /**
     * The handler is static, so all instances share it. Handler() binds to the Looper of the
     * thread that first initialises this class.
     */
    public static final Handler mHandler = new Handler();

    private OneClickBuyUIController mOneClickBuyUIController;

    private boolean isUshape = false;
    private boolean isOCB = false;
    private int adVisoryIndex = 0;

    private void showOCB(final boolean isUshape) {
        // The field is cleared first so that it is true only if the U-shape branch runs or the
        // caller passes true.
        this.isUshape = false;
        this.isOCB = true;
        if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed
                && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB
                && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The null check runs when the runnable executes, not when it is posted.
                    if (mUshapeAd != null) {
                        mUshapeAd.performClick("ClickthroughImage");
                    }
                }
            });
            this.isUshape = true;
            if (lifeCycleListener != null && mUshapeAd != null) {
                // The image asset's URI is preferred, with the ImageURL text as fallback. If
                // neither exists, no click is reported.
                if (mUshapeAd.getImage("Image") != null) {
                    NativeAd.Image temp = mUshapeAd.getImage("Image");
                    if (temp != null) {
                        String clickUrl = temp.getUri().toString();
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, clickUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                    }
                } else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))) {
                    String clickUrl = mUshapeAd.getText("ImageURL").toString();
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, clickUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                    }
                }
            }
            hideUshape();
        }

        Log.d(TAG, "showOCB mOneClickBuyUIController isUshape" + this.isUshape);

        // A U-shape click has already been performed, reported and hidden, so no one-click-buy
        // page is opened for it.
        if (this.isUshape) {
            return;
        }

        // The posted runnable reads the field, not this parameter, when it runs. So the caller's
        // U-shape flag only takes effect on this path, after the U-shape branch above has not
        // returned.
        if (isUshape) {
            this.isUshape = true;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An existing controller is closed but kept. Its placeholder is set only when it
                // is first created, so a later change to the container view is not picked up.
                if (mOneClickBuyUIController != null) {
                    mOneClickBuyUIController.onDestroy();
                    mOneClickBuyUIController.closeProductInfoPage();
                }
                String scanUrl = "";
                String feedUrl = "";
                ViewGroup c = null;
                try {
                    // This looks the container up by resource name. If the name is absent the id
                    // is 0, no view is found, and the controller gets a null placeholder.
                    int id = currentlyAssociatedActivity.getResources().getIdentifier("adQrContainer", "id", currentlyAssociatedActivity.getPackageName());
                    c = (ViewGroup) currentlyAssociatedActivity.findViewById(id);
                    if (c != null) {
                        c.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mOneClickBuyUIController == null) {
                    mOneClickBuyUIController = new OneClickBuyUIController(currentlyAssociatedActivity);
                    mOneClickBuyUIController.setAdPlaceHolder(c);
                }
                mOneClickBuyUIController.setViewEventListener(NexStreamingPlayerFragment.this);
                String sms = "";
                String remoteUrl = "";
                if (mQRCodeSMSApiUrl != null && !TextUtils.isEmpty(mQRCodeSMSApiUrl)) {
                    Uri temp = Uri.parse(mQRCodeSMSApiUrl);
                    sms = "https://" + temp.getHost() + "/frontend/customer/one_click_buy_sms";
                    remoteUrl = "https://" + temp.getHost() + "/frontend/customer/one_click_buy_url";
                }

                mOneClickBuyUIController.setSMSApiUrl(sms);
                mOneClickBuyUIController.setRemoteAppApiUrl(remoteUrl);
                mOneClickBuyUIController.setVerifiedMobileNumber(mVerifiedMobileNumber);
                // This is captured once so that the controller and the QR template get the same
                // rdid.
                final String rdid = mRDID;
                mOneClickBuyUIController.setRdid(rdid);
                mOneClickBuyUIController.setEcid(mECID);
                mOneClickBuyUIController.setDeviceId(device_id);
                mOneClickBuyUIController.setUserToken(memberToken);
                Log.d(TAG, "showOCB isUshape:" + NexStreamingPlayerFragment.this.isUshape);
                // For a U-shape, the order, advertiser and creative ids come from the scan-track
                // URL's query string. A missing parameter yields null.
                if (NexStreamingPlayerFragment.this.isUshape
                        && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB
                        && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
                    scanUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl();
                    Log.d(TAG, "showOCB scanTrackUrl:" + scanUrl);
                    Uri uri = Uri.parse(scanUrl);
                    String orderId = uri.getQueryParameter("orderId");
                    String advertiserId = uri.getQueryParameter("advertiserId");
                    String creativeId = uri.getQueryParameter("creativeId");
                    mOneClickBuyUIController.setCreativeId(creativeId);
                    mOneClickBuyUIController.setOrderId(orderId);
                    mOneClickBuyUIController.setAdvertiserId(advertiserId);
                    feedUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getOneClickBuyFeedURL();
                } else if (isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null
                        && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB) {
                    TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                    String qrUrl = mInStreamQRUrl;
                    try {
                        // Only the asset path and destination URL are URL-encoded. The other
                        // values are inserted as they are. Both the AAID and rdid placeholders
                        // take the rdid.
                        mOneClickBuyUIController.setTag(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                        mOneClickBuyUIController.setCreativeId(info.getCreativeId());
                        mOneClickBuyUIController.setOrderId(info.getOrderId());
                        mOneClickBuyUIController.setAdvertiserId(info.getAdvertiserId());
                        // Fill the in-stream QR template placeholders with the ad and device values
                        scanUrl = qrUrl.replace("[[AAID]]", rdid)
                                .replace("[[bossId]]", boss_id)
                                .replace("[[deviceId]]", device_id)
                                .replace("[[rdid]]", rdid)
                                .replace("[[ecid]]", mECID)
                                .replace("[[actionKey]]", "qrScanFrom")
                                .replace("[[orderId]]", info.getOrderId())
                                .replace("[[advertiserId]]", info.getAdvertiserId())
                                .replace("[[vastAdId]]", info.getVastAdId())
                                .replace("[[creativeId]]", info.getCreativeId())
                                .replace("[[assetPath]]", URLEncoder.encode(TextUtils.isEmpty(info.getAssetPath()) ? "" : info.getAssetPath(), "utf-8"))
                                .replace("[[destUrl]]", URLEncoder.encode(TextUtils.isEmpty(info.getDestUrl()) ? "" : info.getDestUrl(), "utf-8"));
                        // This is reached only if every replacement succeeded. If the block throws
                        // first, feedUrl stays empty and no page is shown.
                        feedUrl = info.getDestUrl();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                Log.d(TAG, "showOCB scanUrl:" + scanUrl);
                Log.d(TAG, "showOCB feedUrl:" + feedUrl);
                // An empty feed URL means nothing to show, so the controller is destroyed and
                // dropped and the next call builds a new one. Otherwise whatever is playing is
                // paused before the page opens.
                if (!TextUtils.isEmpty(feedUrl)) {
                    if (isPlayingInstreamAd) {
                        pauseAd();
                    } else {
                        // The time-shift controller is used only for live streams with a known
                        // duration. Other streams go through the set-top-box controller. Either
                        // one is touched only while the player is in a playback state.
                        if (getPlayer() != null && getPlayer().isInPlaybackState() && timeShiftPlayerUIController != null
                                && isLive && duration > 0) {
                            timeShiftPlayerUIController.playorpause();
                        } else if (getPlayer() != null && getPlayer().isInPlaybackState() && stbPlayerUIController != null) {
                            stbPlayerUIController.playorpause();
                        }
                    }

                    // Captions are hidden so they do not draw over the one-click-buy page.
                    if (subtitleUIController != null) {
                        subtitleUIController.hideCaptionString();
                    }

                    // The asset path comes from the ad manager in both branches, not from the
                    // in-stream ad info.
                    mOneClickBuyUIController.setAssetPath(TVBAdManager.getInstance(currentlyAssociatedActivity).getAssetPath());
                    mOneClickBuyUIController.setScanUrl(scanUrl);
                    mOneClickBuyUIController.display(feedUrl);
                } else if (mOneClickBuyUIController != null) {
                    mOneClickBuyUIController.onDestroy();
                    mOneClickBuyUIController = null;
                }

            }
        });
    }

    private void loadKeyUp() {
        TVBKeyUpManager
                .getInstance(currentlyAssociatedActivity)
                .loadAd(false, "", "x", "x", new TVBKeyUpManager.Callback() {
                    @Override
                    public void onAdReady(NativeCustomFormatAd ad) {
                        // A null ad is retried only while hasReLoadKeyUp is false. A second null
                        // falls through, which destroys any previous ad and leaves mKeyUpAd null,
                        // so showKeyUp shows nothing.
                        if (ad == null && !hasReLoadKeyUp) {
                            hasReLoadKeyUp = true;
                            loadKeyUp();
                        } else {
                            // The previous ad is released through the ad manager before the
                            // reference is replaced.
                            if (mKeyUpAd != null) {
                                TVBAdManager.getInstance(getContext()).destroyMethod(mKeyUpAd);
                                mKeyUpAd = null;
                            }
                            mKeyUpAd = ad;
                            showKeyUp();
                        }
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdStartLoad() {
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.KEY_UP_START_LOAD);
                        }
                    }
                });
    }

    private void showKeyUp() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Key-up ads are shown on set-top boxes, or in full screen elsewhere
                int showFlag = 0;
                if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                    if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB && isFullScreen) {
                        showFlag = 1;
                    }
                } else {
                    showFlag = 1;
                }
                // A key-up ad is never shown during an in-stream ad, or while a U-shape ad is
                // displaying.
                if (mKeyUpAd != null && !isPlayingInstreamAd
                        && (!isShowUshape || !TVBAdManager.getInstance(currentlyAssociatedActivity).isADDisplaying) && showFlag == 1) {
                    // The like/share panel is paused and hidden so it does not sit over the key-up
                    // ad.
                    if (likeSumShareUIController != null) {
                        likeSumShareUIController.pause();
                        likeSumShareUIController.hide();
                    }
                    TVBKeyUpManager.getInstance(currentlyAssociatedActivity).displayAd(adPlaceHolder, mKeyUpAd);
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.KEY_UP_SHOW);
                    }
                }
            }
        });
    }

    private void hideKeyUp() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The ad is dismissed only if the key-up manager reports it as showing, so
                // KEY_UP_HIDE is not sent for an ad that was never displayed.
                if (mKeyUpAd != null
                        && TVBKeyUpManager.getInstance(currentlyAssociatedActivity).isShowing()) {
                    TVBKeyUpManager.getInstance(currentlyAssociatedActivity).dismissAd(adPlaceHolder, mKeyUpAd);
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.KEY_UP_HIDE);
                    }
                }
            }
        });
    }

    /**
     * Each call shows the slate at adVisoryIndex and advances the index. Once the list is null,
     * empty or exhausted, the state is reset and the main video starts.
     */
    private void checkAdVisory() {
        if (advisorySlates != null && advisorySlates.size() > 0 && adVisoryIndex < advisorySlates.size()) {
            AdvisorySlate slate = advisorySlates.get(adVisoryIndex);
            if (slate != null && slate.getSlateType() == AdvisorySlate.AdvisorySlateType.IMAGE) {
                // The slate's time is in seconds and the timer needs milliseconds, so 5 becomes
                // 5000.
                showAdVisory(slate.getAssetPath(), slate.getDisplayingTime() * 1000);
                adVisoryIndex++;
                isShowAdVisory = true;
            }
        } else {
            resetAdVisory();
            playMainVideo(false);
        }
    }

    private void resetAdVisory() {
        // A pending hide is cancelled so an old timer cannot advance into the next slate sequence.
        if (mHandler != null && adVisoryHideRunnable != null) {
            mHandler.removeCallbacks(adVisoryHideRunnable);
        }
        isShowAdVisory = false;
        adVisoryIndex = 0;
        mlastAdvisoryShowTime = -1;
        mAdvisoryDisplayTime = -1;
        mAdvisoryRemainingTime = -1;
        if (adPlaceHolder != null) {
            adPlaceHolder.removeAllViews();
        }
        // With the list cleared, a later checkAdVisory goes straight to the main video.
        advisorySlates = null;
    }

    private void showAdVisory(final String assetPath, final long displayingTime) {
        if (adPlaceHolder != null) {
            adPlaceHolder.removeAllViews();
        }
        final ImageView imageView = new ImageView(currentlyAssociatedActivity);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        if (adPlaceHolder != null) {
            adPlaceHolder.addView(imageView);
        }
        Glide.with(currentlyAssociatedActivity).load(assetPath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed image moves straight on to the next slate, so one bad asset does not
                // hold up the main video.
                checkAdVisory();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.ADVISORY_SLATE_SHOW, assetPath);
                }
                if (imageView != null) {
                    imageView.setImageDrawable(resource);
                }

                // The timer starts only once the image is ready, so load time does not count
                // toward the display time.
                mAdvisoryDisplayTime = displayingTime;
                mlastAdvisoryShowTime = System.currentTimeMillis();
                // Removing the pending hide first keeps at most one hide timer queued.
                mHandler.removeCallbacks(adVisoryHideRunnable);
                mHandler.postDelayed(adVisoryHideRunnable, displayingTime);
                // Returning true means Glide does not set the drawable on the target itself, which
                // is why it is set by hand above.
                return true;
            }
        }).into(imageView);
    }

    private void hideAdVisory(final boolean checkAdVisory) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.ADVISORY_SLATE_HIDE);
                }
                if (adPlaceHolder != null) {
                    adPlaceHolder.removeAllViews();
                }
                if (checkAdVisory) {
                    checkAdVisory();
                }
            }
        });
    }

    /**
     * This runs after a slate's display time has passed. It hides the slate and chains to
     * checkAdVisory, which shows the next slate or starts the main video.
     */
    Runnable adVisoryHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideAdVisory(true);
        }
    };

}
