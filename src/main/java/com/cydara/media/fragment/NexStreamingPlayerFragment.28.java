package com.cydara.media.fragment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.InteractiveBundle;
import com.cydara.media.info.InteractiveLiveInfo;
import com.cydara.media.info.InteractiveMode;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.oneclickbuy.view.OneClickBuyUIController;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.util.OkHttpTool;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.timelogmanager.TimeLogManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private String adTag = null;
    private AdaptivePlayer player;

    private boolean live_isInsertMidroll = false;
    private boolean isLive = false; //是否直播频道
    private IMAManager imaManager = null;

    /**
     * Starts true, so the in-stream checks in remoteToPlayer apply until this is cleared.
     */
    private boolean isPlayingInstreamAd = true;
    private boolean isShowUshape = false;
    private boolean mUshapeShowed = false;
    private OneClickBuyUIController mOneClickBuyUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    /****************** 插播广告***************/
    private QRCodeUIController mQrCodeUIController;
    private boolean isShowLiveAd = false;
    /**
     * Live ad display time in milliseconds; -1 until set.
     */
    private long mLiveAdDisplayTime = -1;
    private String mInStreamQRUrl = "";
    private String mRDID = "";
    private String mECID = "";
    private boolean isPressF7 = false;
    private boolean hasF7ForQRcode = false;
    private NativeCustomFormatAd mUshapeAd;
    private boolean isShowBanner = false;
    //Uship 上报的党参
    private String boss_id = null;
    private String device_id = null;
    /**
     * -1 means no purchase or QR key press is on record.
     */
    private long mLastClickF7Time = -1;

    private boolean isDelayPreRolled = false;


    /**
     * Handles a key action forwarded from the remote control: one-click-buy confirmation,
     * or sending the current ad's QR code URL back to the remote.
     */
    public void remoteToPlayer(Intent intent) {
        try {
            if (currentlyAssociatedActivity != null) {
                Log.d(TAG, "onReceive isShowUshape:" + isShowUshape
                        + " mUshapeShowed:" + mUshapeShowed
                        + " mOneClickBuyUIController:" + mOneClickBuyUIController
                        + " isOCB:" + (TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB)
                );
            }

            // While a UNILINK U-shape ad or a UNILINK in-stream ad is on screen, the remote key is
            // ignored. An exception here is only printed, and the method carries on as if no guard
            // matched.
            if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed
                    && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.UNILINK) {
                return;
            }
            if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null
                    && imaManager.getTvbMobileVideoAdAgent() != null
                    && imaManager.getTvbMobileVideoAdAgent().getInfo() != null
                    && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.UNILINK) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mOneClickBuyUIController != null) {
            Log.d(TAG, "onReceive mOneClickBuyUIController getState:" + mOneClickBuyUIController.getState());
        }
        String deviceId = null;
        if (intent != null) {
            deviceId = intent.getStringExtra("deviceId");
        }

        // In the one-click-buy case the key is consumed either way. It counts as a purchase press
        // only when a device id came with the intent, the controller is on its MAIN state and the
        // buy button has focus. Otherwise the press flags are reset to -1 / false and no QR code
        // is sent.
        if (currentlyAssociatedActivity != null
                && (isShowUshape && mUshapeShowed
                || mOneClickBuyUIController != null)
                && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB) {

            if (mOneClickBuyUIController != null && deviceId != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.MAIN
                    && mOneClickBuyUIController.isFocusedForBuyBtn()) {
                isPressF7 = true;
                mLastClickF7Time = System.currentTimeMillis();

                mOneClickBuyUIController.checkNumberSaved(deviceId);
            } else {
                isPressF7 = false;
                mLastClickF7Time = -1;
            }
            return;
        }

        try {
            if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null
                    && imaManager.getTvbMobileVideoAdAgent().getInfo() != null) {
                Log.d(TAG, "onReceive isPlayingInstreamAd:" + isPlayingInstreamAd
                        + " isOCB:" + (imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same purchase handling for a one-click-buy in-stream ad, checked after the U-shape case.
        if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null
                && imaManager.getTvbMobileVideoAdAgent() != null
                && imaManager.getTvbMobileVideoAdAgent().getInfo() != null
                && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB) {

            if (mOneClickBuyUIController != null && deviceId != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.MAIN
                    && mOneClickBuyUIController.isFocusedForBuyBtn()) {
                isPressF7 = true;
                mLastClickF7Time = System.currentTimeMillis();

                mOneClickBuyUIController.checkNumberSaved(deviceId);
            } else {
                isPressF7 = false;
                mLastClickF7Time = -1;
            }
            return;
        }

        // The press time is recorded even when the QR code is already showing and the method
        // returns next.
        mLastClickF7Time = System.currentTimeMillis();

        if (mQrCodeUIController != null && mQrCodeUIController.showed()) {
            return;
        }
        isPressF7 = true;
        //默认先点击share, 后面在点击没用，even是直播过程中，不能频繁点击addclick http post
        if (hasF7ForQRcode) return;
        // Only the first press builds the QR URL, reports the click and broadcasts; later presses
        // stop at the check above. Nothing in this method clears the flag, and it is set before
        // the URL is known, so a press that yields an empty URL still uses it up.
        hasF7ForQRcode = true;
        String qrUrl = "";
        int duration = 0;
        // Source order: a shown U-shape with a scan track URL wins, then a playing in-stream ad,
        // then a visible banner. If none applies, qrUrl stays "" and nothing is broadcast.
        if (isShowUshape && mUshapeShowed
                && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
            if (mUshapeAd != null) {//上报Uship 点击事件
                mUshapeAd.performClick("ClickthroughImage");
            }

            qrUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl();
            Uri uri = Uri.parse(qrUrl);
            String orderId = uri.getQueryParameter("orderId");
            String adId = uri.getQueryParameter("advertiserId");
            String creativeId = uri.getQueryParameter("creativeId");

            qrUrl = qrUrl.replace("qrScanFrom", "remoteLandFrom");
            // mLiveAdDisplayTime is in milliseconds; 15000 gives 15 s. The -1 default gives 0,
            // because integer division truncates toward zero.
            duration = (int) (mLiveAdDisplayTime / 1000);
        } else {
            if (isPlayingInstreamAd && imaManager != null &&
                    imaManager.getTvbMobileVideoAdAgent() != null
                    && !imaManager.getTvbMobileVideoAdAgent().isBlank()) {

                callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(),
                        imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());

                String rdid = mRDID;
                TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                String template = mInStreamQRUrl;
                try {
                    // Each [[...]] placeholder in the in-stream template is replaced literally.
                    // The asset path and destination URL are URL-encoded as UTF-8 and become ""
                    // when empty. Only the encoding exception is caught, and on it qrUrl stays "".
                    String newStr = template.replace("[[AAID]]", rdid)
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
                    // For OKBUY ads, the action value and any literal "ANTVInstream" already in
                    // the template both become "stbokbuyinstream".
                    if (info != null && info.getType() == TVBMobileVideoAdAgent.Info.Type.OKBUY) {
                        qrUrl = newStr.replace("[[actionValue]]", "stbokbuyinstream")
                                .replace("ANTVInstream", "stbokbuyinstream");
                    } else {
                        qrUrl = newStr.replace("[[actionValue]]", "ANTVInstream");
                    }
                    // [[actionKey]] was first filled with "qrScanFrom" and is renamed here, so the
                    // URL sent to the remote carries "remoteLandFrom". The U-shape and banner
                    // branches apply the same rename.
                    qrUrl = qrUrl.replace("qrScanFrom", "remoteLandFrom");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Milliseconds to whole seconds; 29999 gives 29.
                duration = getAdDuration() / 1000;
            } else if (currentlyAssociatedActivity != null && isShowBanner
                    && TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null) {

                // The cookie is read for the doubleclick domain, while the request goes to the
                // banner's own click URL.
                callClickUrl("https://pubads.g.doubleclick.net",
                        TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getClickUrl());

                duration = 0;
                qrUrl = TVBAdManager.getInstance(currentlyAssociatedActivity)
                        .mBannerInfo.getScanUrl().replace("qrScanFrom", "remoteLandFrom");
            }


        }

        String finalQrcodeUrl = qrUrl;
        // The broadcast is sent only with a non-empty URL, and only after the listener is told.
        // The device id may be null if the intent carried none.
        if (lifeCycleListener != null && !TextUtils.isEmpty(finalQrcodeUrl)) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_FROM_REMOTE, finalQrcodeUrl);
            if (currentlyAssociatedActivity != null) {
                Intent newIntent = new Intent("com.cydara.stb.action.QRCODE_URL_TO_REMOTE");
                newIntent.putExtra("url", finalQrcodeUrl);
                newIntent.putExtra("duration", duration);
                newIntent.putExtra("device_id", deviceId);
                newIntent.putExtra("source", "ad");
                currentlyAssociatedActivity.sendBroadcast(newIntent);
            }
        }
    }


    /**
     * Fires the ad click URL with a browser-like header set and any WebView cookies stored for
     * pcUrl. It does nothing when clickThroughUrl is empty. The result is only logged, so a failed
     * click is not retried or reported.
     */
    private void callClickUrl(String pcUrl, String clickThroughUrl) {
        String cookieStr;
        if (!TextUtils.isEmpty(pcUrl)) {
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            cookieStr = cookieManager.getCookie(pcUrl);
        } else {
            cookieStr = null;
        }
        // Logs only whether a cookie exists, never its value.
        Log.d("CookieManager", "cookieStr" + (cookieStr != null ? "<present>" : null));

        HashMap<String, String> map = new HashMap<>();
        if (cookieStr != null) {
            map.put("cookie", cookieStr);
        }
        map.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
        map.put("Upgrade-Insecure-Requests", "1");
        map.put("User-Agent", "Mozilla/5.0 (Linux; Android 6.0.1; A12 Build/MHC19J; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/44.0.2403.119 Safari/537.36");
        map.put("Accept-Encoding", "gzip, deflate");
        map.put("Accept-Language", "en,en-US;q=0.8");
        map.put("X-Requested-With", "com.android.browser");
        map.put("Pragma", "no-cache");
        map.put("Cache-Control", "no-cache");
        Log.d(TAG, "clickThroughUrl:" + clickThroughUrl);
        if (!TextUtils.isEmpty(clickThroughUrl)) {
            OkHttpTool.get(clickThroughUrl, Headers.of(map), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(BaseMediaSupportFragment.TAG, "clickThroughUrl onFailure:");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.d(BaseMediaSupportFragment.TAG, "clickThroughUrl onResponse:" + response);
                }

            });
        }
    }

    /**
     * Tears down the IMA manager only on a live channel with no in-stream ad, live ad or inserted
     * mid-roll in progress. Pending what==0 messages are dropped so no queued VAST work runs
     * against the cleared manager.
     */
    private void removeLiveAdMidRoll() {
        if (isLive && imaManager != null && !isPlayingInstreamAd && !isShowLiveAd && !live_isInsertMidroll) {
            Log.i(TAG, "TimeLogManager onkeyevent destory");
            imaManager.onEnd();
            imaManager.destory();
            imaManager = null;
            if (imaVastHandler != null) {
                imaVastHandler.removeMessages(0);
            }
            isShowLiveAd = false;
            TimeLogManager.getInstance().showLiveAded();
            LiveAdSingleton.getInstance().onLiveAdEnd();
        }

    }


    class DelayPreRollActionRunnable implements Runnable {

        private boolean ignorePreRoll;

        public void setIgnorePreRoll(boolean ignorePreRoll) {
            this.ignorePreRoll = ignorePreRoll;
        }

        /**
         * Sets the flag before initIMA(). imaManager is used right after that call, so initIMA()
         * must leave it non-null.
         */
        @Override
        public void run() {
            isDelayPreRolled = true;
            initIMA();
            imaManager.initAdAgent(adTag, null, true, ignorePreRoll, null);
        }
    }

    /**
     * Returns null while no player exists, as do the other language getters below.
     */
    @Override
    public String getCurrentAudioLanguage() {
        if (player != null) {
            return player.getCurrentAudioLanguage();
        }
        return null;
    }

    @Override
    public String getCurrentSubtitleLanguage() {
        if (player != null) {
            return player.getCurrentSubtitleLanguage();
        }
        return null;
    }

    @Override
    public List<String> getAudioLanguage() {
        if (player != null) {
            return player.getAudioLanguage();
        }
        return null;
    }

    @Override
    public List<String> getSubtitleLanguage() {
        if (player != null) {
            return player.getSubtitleLanguage();
        }
        return null;
    }

    private InteractiveBundle mInteractiveBundle;

    public interface UshapeFullAdCallback {
        void onSuccess();

        void onError();
    }

    private InteractiveLiveUIController interactiveLiveUIController;

    /**
     * The mode picks which of the two fixed region entries are passed on. An unrecognised mode
     * passes an empty list plus the localized error text. A null or disabled bundle only switches
     * interactive live off in the time-shift controller.
     */
    private void initInteractiveLive() {
        String blocErrorStr = "";
        if (mInteractiveBundle != null
                && mInteractiveBundle.isEnable()
        ) {
            if (timeShiftPlayerUIController != null)
                timeShiftPlayerUIController.setInteractiveLiveEnable(true);
            ArrayList<InteractiveLiveInfo> data = new ArrayList<>();
            InteractiveLiveInfo one = new InteractiveLiveInfo(0.1f, 0.0f,
                    0.26f, 0.37f, "0");
            InteractiveLiveInfo two = new InteractiveLiveInfo(0.47f, 0.0f,
                    0.26f, 0.39f, "1");
            if (mInteractiveBundle.getInteractiveMode() == InteractiveMode.LeftTopAndBottom) {
                data.add(one);
                data.add(two);
            } else if (mInteractiveBundle.getInteractiveMode() == InteractiveMode.LeftTopOnly) {
                data.add(one);
            } else if (mInteractiveBundle.getInteractiveMode() == InteractiveMode.LeftBottomOnly) {
                data.add(two);
            } else {
                blocErrorStr = getResources().getString(com.cydara.mediaplayer.R.string.intercative_live_msg);
            }
            if (interactiveLiveUIController != null)
                interactiveLiveUIController.setUIData(data, blocErrorStr);
        } else {
            if (timeShiftPlayerUIController != null)
                timeShiftPlayerUIController.setInteractiveLiveEnable(false);
        }

    }

    /**
     * Always reports full volume, whatever the player's state.
     */
    @Override
    public int getVolume() {
        return 100;
    }

}
