package com.cydara.media.fragment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdNature;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.oneclickbuy.view.OneClickBuyUIController;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.ArrayList;

/**
 * Player fragment that drives playback and ad overlays from remote-control keys, touch, HDMI and
 * display state.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener ,HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener
{
    private int duration=0;

    private LikeSumShareConfig mLikeSumShareConfig = null;
    private boolean isLive = false;
    private QRCodeUIController mQrCodeUIController;
    private OneClickBuyUIController mOneClickBuyUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private STBPlayerUIController stbPlayerUIController;
    private AdaptivePlayer player;
    /**
     * A static handler, so it is shared by every instance of this fragment.
     */
    public static final Handler mHandler = new Handler();

    private boolean isTestMaiGam = true;
    private IMAManager imaManager = null;
    private boolean isPlayingInstreamAd = true;

    private FrameLayout adUiContainer;

    private NativeCustomFormatAd mUshapeAd;
    private boolean isShowUshape = false;
    private boolean isShowTcomm = false;
    private boolean mUshapeShowed = false;

    private AdNature mAdType = AdNature.InStreamAd;

    private boolean isPressF7 = false;

    private boolean hasShowedForQRCode = false;
    private boolean isShowBanner = false;

    /**
     * A value of -1 means no F7 press has been recorded, which disables the centre-key debounce.
     */
    private long mLastClickF7Time = -1;

    private TimeLogManager.TimeLogMode mLiveAdMode;

    private boolean isClickGreenOrBlue = false;

    /**
     * Routes remote-control keys to ad skip, ad overlays and the time-shift or STB playback
     * controls. Returns true only to swallow a centre press that follows F7.
     */
    @Override
    public boolean onkeyevent(View v, int keyCode, KeyEvent event) {

        // While isPlayingInstreamAd is true, only centre, F7, DEL and BACK get past this check;
        // every other key is returned unconsumed. The field starts true, so the colour keys do
        // nothing until it is cleared.
        if (isPlayingInstreamAd && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_F7 && keyCode != KeyEvent.KEYCODE_DEL&&keyCode!=KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_PROG_GREEN || keyCode == KeyEvent.KEYCODE_PROG_YELLOW || keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
                // Colour keys only reach this point when no in-stream ad is playing. A null
                // mLiveAdMode also counts as not NON_SCTE, so the mid-roll is removed then too.
                // This removal runs before the seek below and whether or not the player is in a
                // playback state.
                if (mLiveAdMode != TimeLogManager.TimeLogMode.NON_SCTE) {
                    removeLiveAdMidRoll();
                }
            }
        }
        Log.d(TAG, "keyevent action" + event.getAction() + " keyCode" + keyCode);

        switch (event.getAction())
        {
        case KeyEvent.ACTION_DOWN:
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_PROG_RED:
                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        // The time-shift controller is used only for live streams with a positive
                        // duration, and the STB controller only for non-live streams. A live
                        // stream with a duration of 0 ignores the key.
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {
                            timeShiftPlayerUIController.playorpause();
                        } else if (stbPlayerUIController != null && !isLive) {
                            stbPlayerUIController.playorpause();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_PROG_YELLOW:
                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {
                            timeShiftPlayerUIController.backWard();
                        } else if (stbPlayerUIController != null && !isLive) {
                            stbPlayerUIController.backWard();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_PROG_BLUE: {

                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {

                            // The flag is set only when the offset is at least 60000 and a
                            // like/share config exists. It is set before the jump, so it is
                            // already in place while the jump runs.
                            if (timeShiftPlayerUIController!=null&&timeShiftPlayerUIController.getOffset() >= 60000 && mLikeSumShareConfig != null) {
                                isClickGreenOrBlue = true;
                            }
                            timeShiftPlayerUIController.forWard();
                        } else if (stbPlayerUIController != null && !isLive) {
                            stbPlayerUIController.forWard();
                        }
                    }
                }
                    break;

                case KeyEvent.KEYCODE_PROG_GREEN: {
                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {
                            if (timeShiftPlayerUIController!=null&&timeShiftPlayerUIController.getOffset() >= 60000 && mLikeSumShareConfig != null) {
                                isClickGreenOrBlue = true;
                            }
                            timeShiftPlayerUIController.seekToRealTime();
                        } else if (stbPlayerUIController != null && !isLive) {
                            // On non-live content, green stops playback instead of jumping to real
                            // time.
                            forceStop();
                        }
                    }
                }
                break;

            }
            break;
        // F7, DEL, centre and BACK act on key release, while the colour keys act on key press.
        case KeyEvent.ACTION_UP:
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_F7:
                    remoteToPlayer(null);
                    break;
                case KeyEvent.KEYCODE_DEL:
                    Log.d(TAG , "isShowBanner:" +isShowBanner + "");
                    Log.d(TAG , "isPlayingInstreamAd:" +isPlayingInstreamAd + "");
                    if (isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                        // With isTestMaiGam set, an Exo player skips through IMA plus a simulated
                        // tap, the same as live or other players. Only when it is cleared does the
                        // Exo player skip the ad itself.
                        if (player != null && player instanceof ExoAdaptivePlayer && !isLive)
                        {
                            if (isTestMaiGam){
                                imaManager.adsSkip();
                                try {
                                    // The simulated tap happens only while the skip container is
                                    // visible. Any exception here is caught and logged, including
                                    // one from a null view, so the skip is still reported below.
                                    if (adUiContainer != null && this.getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_container).getVisibility() == View.VISIBLE) {
                                        ArrayList<WebView> webViews = Util.getWebViews(adUiContainer);
                                        if (webViews != null && webViews.size() > 0) {
                                            for (WebView webView : webViews) {
                                                if (webView != null) {
                                                    // The tap goes to (width - 40, height - 40 *
                                                    // density), and only the vertical offset is scaled.
                                                    // For a 1280x720 view at density 2.0, that is (1240,
                                                    // 640).
                                                    float scale = currentlyAssociatedActivity.getResources().getDisplayMetrics().density;
                                                    Log.d(TAG, " getWidth:" + webView.getWidth() + " getHeight:" + webView.getHeight() + " scale:" + scale);
                                                    // Tap near the bottom-right corner of the ad web view, where its skip button sits
                                                    Util.simulateClick(
                                                            webView, webView.getWidth() - 40, (int) (webView.getHeight() - 40 * scale));

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ((ExoAdaptivePlayer) player).adsSkip();
                            }
                        }else {
                            imaManager.adsSkip();
                            try {
                                if (adUiContainer != null && this.getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_container).getVisibility() == View.VISIBLE) {
                                    ArrayList<WebView> webViews = Util.getWebViews(adUiContainer);
                                    if (webViews != null && webViews.size() > 0) {
                                        for (WebView webView : webViews) {
                                            if (webView != null) {
                                                float scale = currentlyAssociatedActivity.getResources().getDisplayMetrics().density;
                                                Log.d(TAG, " getWidth:" + webView.getWidth() + " getHeight:" + webView.getHeight() + " scale:" + scale);
                                                Util.simulateClick(
                                                        webView, webView.getWidth() - 40, (int) (webView.getHeight() - 40 * scale));

                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The skip is reported with the current ad's creative, order, advertiser
                        // and asset only when the agent returns info.
                        TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                        if (info != null && lifeCycleListener != null){
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.ADS_SKIP,info.getCreativeId(),info.getOrderId(),info.getAdvertiserId(),info.getAssetPath());
                        }
                            // This break leaves the switch, so during an in-stream ad skip the
                            // banner-skip report below is never sent.
                            break;
                    }

                    if (currentlyAssociatedActivity != null && isShowBanner){
                        // This nested if has no braces. The banner skip is reported only while the
                        // QR overlay is not showing.
                        if (mQrCodeUIController == null || !mQrCodeUIController.showed())
                        if (lifeCycleListener != null){
                            Log.d(TAG,"BANNER_AD_SKIP:");
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.BANNER_AD_SKIP);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    // One centre release after an F7 press is swallowed and consumed. So is any
                    // centre release within 1000 ms of mLastClickF7Time; for example, F7 at t=5000
                    // blocks centre up to t=6000.
                    if (isPressF7) {
                        isPressF7 = false;
                        return true;
                    }

                    if (mLastClickF7Time != -1) {
                        long time = System.currentTimeMillis();
                        if (time - mLastClickF7Time <= 1000){
                            return true;
                        }
                    }

                    // The order of these branches matters, because only the first match runs: QR
                    // overlay, then U-shape UNILINK, OCB, TCOMM and other types, then in-stream ad
                    // UNILINK, OCB, TCOMM and other types, then banner. When isShowTcomm is
                    // already true, a TCOMM U-shape skips its own branch and falls to the generic
                    // branch, which opens the QR code.
                    if (currentlyAssociatedActivity != null && mQrCodeUIController != null && mQrCodeUIController.showed()) {
                        // SMS is opened only from the QRCODE state. In any other state, the press
                        // does nothing while the overlay is showing.
                        if (mQrCodeUIController.getState() == QRCodeUIController.State.QRCODE) {
                            mQrCodeUIController.displaySMS();
                        }
                    } else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.UNILINK) {
                        if (TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
                            // The click is posted to the shared handler rather than performed
                            // inline. mUshapeAd is checked again inside the runnable because the
                            // field can change before it runs.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUshapeAd != null)
                                        mUshapeAd.performClick("ClickthroughImage");
                                }
                            });
                            if (lifeCycleListener != null && mUshapeAd != null) {
                                // The reported URL prefers the "Image" asset's URI and falls back
                                // to the "ImageURL" text asset.
                                if (mUshapeAd.getImage("Image") != null){
                                    NativeAd.Image image = mUshapeAd.getImage("Image");
                                    if (image != null) {
                                        String imgUrl = image.getUri().toString();
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imgUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }
                                }else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))){
                                    String url = mUshapeAd.getText("ImageURL").toString();
                                    if (lifeCycleListener != null){
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK,url,TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }
                                }
                            }
                        }
                        // The landing report does not depend on hasScanTrackUrl. Any non-empty
                        // landing URL is reported, and the U-shape is then hidden.
                        String sanUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getSanLandingUrl();
                        if (!TextUtils.isEmpty(sanUrl) && lifeCycleListener != null) {

                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.UNILINK_CLICK, sanUrl, "instreamAdUWall");
                        }
                        hideUshape();
                    }else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl() && mOneClickBuyUIController == null) {
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_LANDING);
                        }
                        showOCB(false);
                    } else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.TCOMM && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl() && !isShowTcomm) {
                        showTcomm();
                    } else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() != TVBAdManager.ActionType.OCB && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {

                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_LANDING);
                        }
                        showQRCode(false);
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.UNILINK) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                            // The click-through tracking is fired before the destination is
                            // checked. The agent click and the UNILINK report happen only when the
                            // destination URL is non-empty.
                            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                            TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                            String uniLink = info.getDestUrl();
                            Log.d(TAG, "uniLink:" + uniLink);
                            if (!TextUtils.isEmpty(uniLink)){

                                imaManager.getTvbMobileVideoAdAgent().click();

                                if (lifeCycleListener != null){
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.UNILINK_CLICK,uniLink,"instreamAd",info.getCreativeId(),info.getOrderId(),info.getAdvertiserId(),info.getAssetPath());
                                }
                            }


                        }
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB && mOneClickBuyUIController == null) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                            String clickThroughUrl = imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl();
                            Log.d(TAG, "clickThroughUrl:" + clickThroughUrl);
                            if (!TextUtils.isEmpty(clickThroughUrl)) {

                                if (lifeCycleListener != null) {
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_LANDING);
                                }
                                showOCB(false);
                                imaManager.getTvbMobileVideoAdAgent().click();
                            }
                        }
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.TCOMM && !isShowTcomm) {
                        showTcomm();

                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() != TVBMobileVideoAdAgent.Info.Type.OCB&&!hasShowedForQRCode) {

                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && !imaManager.getTvbMobileVideoAdAgent().isBlank()) {
                            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                            String clickThroughUrl = imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl();
                            Log.d(TAG, "clickThroughUrl:" + clickThroughUrl);
                            if (!TextUtils.isEmpty(clickThroughUrl)) {
                                showQRCode(false);
                                imaManager.getTvbMobileVideoAdAgent().click();
                            }
                        }
                    } else if (currentlyAssociatedActivity != null && isShowBanner && !hasShowedForQRCode){
                        if (TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null){
                            // After the banner's QR code is shown, its skip layout and learn-more
                            // container are hidden.
                            callClickUrl("https://pubads.g.doubleclick.net",TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getClickUrl());
                        }
                        showQRCode(false);
                        if (getAdQrContainer() != null){
                            View skipView = getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout);
                            if (skipView != null){
                                skipView.setVisibility(View.GONE);
                                View linkViewContainer = skipView.findViewById(com.cydara.mediaplayer.R.id.learn_more_container);
                                if (linkViewContainer != null){
                                    linkViewContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_BACK:
                    if (mOneClickBuyUIController != null){
                        Log.d(TAG,"ocb state" + mOneClickBuyUIController.getState());
                    }

                    // BACK closes the innermost one-click-buy page according to its state; MAIN
                    // and IDEL both close the product page. The QR overlay is hidden only when no
                    // one-click-buy state matched.
                    if (mOneClickBuyUIController != null && (mOneClickBuyUIController.getState() == OneClickBuyUIController.State.MAIN || mOneClickBuyUIController.getState() == OneClickBuyUIController.State.IDEL)) {
                        mOneClickBuyUIController.closeProductInfoPage();
                    } else if (mOneClickBuyUIController != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.SMS) {
                        mOneClickBuyUIController.closeSMSPage();
                    } else if (mOneClickBuyUIController != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.DIALOG) {
                        mOneClickBuyUIController.closeDialog();
                    } else if (mQrCodeUIController != null && mQrCodeUIController.showed()) {
                        hideQRCode(false);
                    }
                    break;
            }
        }

        // Every path except the two early centre returns reports the key as not consumed.
        return false;
    }
}
