package com.cydara.media.fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdNature;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.manager.TVBKeyUpManager;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.stb.sniper.SniperManager;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.HashMap;

/**
 * Plays video and manages the U-shape ad overlay and the Tcomm purchase flow that opens from
 * either an in-stream ad or the U-shape ad.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener
{
    private FrameLayout mVideoRendererView = null;
    /**
     * This handler is static and created with the no-argument constructor, so it uses the Looper
     * of whichever thread first loads this class, and all fragments share it. The posted runnables
     * touch views, so that thread must be the main thread.
     */
    public static final Handler mHandler = new Handler();


    private NexStreamingPlayerUIController                playerController;              //播放器的UIController
    private PreviewTimeUIController                       previewTimeUIController;
    private SubtitleUIController                          subtitleUIController;
    private TimeShiftPlayerUIController                   timeShiftPlayerUIController;

    private String                                        videoId = "x";
    private String                                        programmeId = "x";
    private boolean                                       isLive = false;
    private IMAManager                                    imaManager = null;
    private boolean                                       isPlayingInstreamAd = true;
    private boolean                                       isShowUshape = false;
    private boolean                                       isShowTcomm = false;
    private String                                        mTcommFrom = "instreamAd";
    private boolean                                       isDisableShowUshape = false;
    /**
     * If this is still -1 when showUshape schedules the hide, postDelayed treats the negative
     * delay as zero and the hide is queued at once.
     */
    private long                                          mLiveAdDisplayTime = -1;
    private long                                          mLastLshapeShowTime = -1;
    private long                                          mLiveAdRemainingTime = -1;
    private AdNature                                      mAdType           = AdNature.InStreamAd;
    private long                                          mLiveAdUwallStartTime = -1;
    private TimeLogManager.TimeLogMode                    mLiveAdUshapeMode;
    private String                                        mRDID = "";
    private boolean                                       hasShowedForQRCode = false;
    private boolean                                       hasF7ForQRcode = false;
    private DisplayStatus                                 mUshapeDisplayerStatus = DisplayStatus.USHAPE_ENABLE;
    private boolean                                       isFullScreen = false;
    private String                                        boss_id = null;
    private String                                        device_id = null;
    private String                                        rdid = null;
    private LikeSumShareUIController likeSumShareUIController;

    private FrameLayout adPlaceHolder;
    private boolean needRemoveOKForUwallWorkaround = false;
    private long mLastUshapeShowTimeWorkaround = -1;
    private NativeCustomFormatAd mUshapeAd;

    private NativeCustomFormatAd mKeyUpAd;

    /**
     * There are three outcomes. If disabled, it only records that a show was suppressed. During an
     * in-stream ad or an open Tcomm it shows nothing, and in NON_SCTE mode it closes the time log
     * entry. Otherwise it shows the ad and schedules an automatic hide.
     */
    private void showUshape()
    {
        Log.d("Ads", "showUshape mUshapeDisplayerStatus" + mUshapeDisplayerStatus + " isPlayingInstreamAd:" + isPlayingInstreamAd);
        if (mUshapeDisplayerStatus == DisplayStatus.USHAPE_DISABLE)
        { //只隐藏ushope，不展示
            isDisableShowUshape = true;
            return;
        }

        // The U-shape never covers an in-stream ad or an open Tcomm.
        if (isPlayingInstreamAd || isShowTcomm)
        {
            if (mLiveAdUshapeMode == TimeLogManager.TimeLogMode.NON_SCTE)
            {
                TimeLogManager.getInstance().showAded(1);
                mLiveAdUwallStartTime = -1;
            }
            return;
        }

        TimeLogManager.getInstance().showAding(1);

        // These flags are set before the UI work is posted, so other code sees the U-shape as
        // showing before the runnable runs.
        isShowUshape = true;
        hasF7ForQRcode=false;
        hasShowedForQRCode = false;
        needRemoveOKForUwallWorkaround = false;
        TVBAdManager.getInstance(currentlyAssociatedActivity).setShapeShowStatus(isShowUshape);
        // mUshapeAd is checked only inside the runnable. If it is null, nothing visible changes,
        // but the flags, the pause and the hide timer below still take effect.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String creativeId = "";
                String orderId = "";
                String advertiserId = "";

                if (mUshapeAd != null) {
                    if(previewTimeUIController!=null)
                        previewTimeUIController.updatePreviewBottom(0.775f);
                    if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_SHOW,
                            TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);

                    // Non-STB devices hide every controller. In windowed mode, the else branch
                    // below turns only the player controller back on.
                    if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB)
                        hideAllController();

                    if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB || isFullScreen) {
                        if(likeSumShareUIController != null){
                            likeSumShareUIController.pause();
                            likeSumShareUIController.hide();
                        }
                        // The key-up ad is dismissed first so that it and the U-shape ad never
                        // share adPlaceHolder.
                        if(mKeyUpAd != null && TVBKeyUpManager.getInstance(currentlyAssociatedActivity).isShowing()) {
                            TVBKeyUpManager.getInstance(currentlyAssociatedActivity).dismissAd(adPlaceHolder, mKeyUpAd);
                        }
                        Log.d("Ads", "showUshape changePlayerSize");
                        TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSize(mVideoRendererView,adPlaceHolder, mUshapeAd,true);
                    }
                    else {
                        if(playerController!=null)
                            playerController.enableUI();
                    }

                    // Any parse failure leaves the ids empty. getQueryParameter returns null for a
                    // missing parameter, so the report may carry null ids.
                    try {
                        Uri uri = Uri.parse(TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl());
                        orderId = uri.getQueryParameter("orderId");
                        advertiserId = uri.getQueryParameter("advertiserId");
                        creativeId = uri.getQueryParameter("creativeId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The image asset is preferred. The ImageURL text is used only when there is
                    // no image.
                    if (mUshapeAd != null && mUshapeAd.getImage("Image") != null) {
                        NativeAd.Image image = mUshapeAd.getImage("Image");
                        if (image != null) {
                            String imgPath =image.getUri().toString();
                            TVBAdManager.getInstance(currentlyAssociatedActivity).setAssetPath(imgPath);
                            if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_SHAPE, imgPath,
                                    TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType, creativeId, orderId, advertiserId);
                        }
                    }
                    else if(mUshapeAd != null && !TextUtils.isEmpty(mUshapeAd.getText("ImageURL")))
                    {
                        String imgPath =mUshapeAd.getText("ImageURL").toString();
                        TVBAdManager.getInstance(currentlyAssociatedActivity).setAssetPath(imgPath);
                        if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_SHAPE, imgPath,
                                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType , creativeId, orderId, advertiserId);
                    }

                }
            }
        });


        // Time logging stays paused while the U-shape is visible. hideUshape resumes it.
        TimeLogManager.getInstance().pause();
        mLastLshapeShowTime = System.currentTimeMillis();
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            mLastUshapeShowTimeWorkaround = System.currentTimeMillis();
        }
        // Removing the pending hide first means a repeated show restarts the timer instead of
        // stacking hides.
        mHandler.removeCallbacks(ushapeHideRunnable);
        mHandler.postDelayed(ushapeHideRunnable, mLiveAdDisplayTime);
    }

    /**
     * This runnable belongs to the instance, so removeCallbacks on the shared handler cancels only
     * this fragment's pending hide.
     */
    Runnable ushapeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideUshape();
        }
    };

    private void hideUshape()
    {
        hideUshape(false);
    }

    private boolean isOCB              = false;
    /**
     * When isBuying is true, the ad is dismissed and HIDED is reported. Otherwise the player is
     * only resized back. Both paths reset the timing fields and the show status, but only after
     * the posted runnable runs, so isShowUshape stays true until then.
     */
    private void hideUshape(final boolean isBuying){
        if (!isOCB && currentlyAssociatedActivity != null && !currentlyAssociatedActivity.isFinishing())
        {
            currentlyAssociatedActivity.isDestroyed();
        }

        // A manual hide cancels the automatic one, so the hide work runs only once.
        mHandler.removeCallbacks(ushapeHideRunnable);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // This reverses the 0.775f preview position set in showUshape.
                if (previewTimeUIController != null) previewTimeUIController.updatePreviewBottom(0.98f);

                if (mUshapeAd != null) {
                    {
                        if (isBuying) {
                            TVBAdManager.getInstance(currentlyAssociatedActivity).dismissAd(mVideoRendererView,adPlaceHolder, mUshapeAd);
                            if (mAdUIStatusCallback != null) {
                                mAdUIStatusCallback.onAdUIStatus(TVBAdManager.AdUIStatus.HIDED);
                            }
                        } else {
                            TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSize(mVideoRendererView,adPlaceHolder, mUshapeAd,false);
                        }
                        if (lifeCycleListener != null)  lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_HIDE,
                                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);

                    }

                    if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        if (playerController != null)
                            playerController.enableUI();
                        if (timeShiftPlayerUIController != null)
                            timeShiftPlayerUIController.enableUI();
                    }

                }
                else
                {
                    // HIDED is reported even with no ad, so the callback always hears that the ad
                    // UI is gone.
                    if (mAdUIStatusCallback != null) {
                        mAdUIStatusCallback.onAdUIStatus(TVBAdManager.AdUIStatus.HIDED);
                    }
                }

                TimeLogManager.getInstance().resume();
                TimeLogManager.getInstance().showAded(1);
                isShowUshape = false;

                mLastLshapeShowTime = -1;
                mLiveAdRemainingTime = -1;
                mLiveAdUwallStartTime = -1;

                TVBAdManager.getInstance(currentlyAssociatedActivity).setShapeShowStatus(isShowUshape);
            }
        });

    }


    /**
     * The source decides where site, sku, cat and ids come from: in-stream ad parameters or
     * TVBAdManager for the U-shape. With neither source, site and sku stay empty and cat stays 0.
     */
    private void showTcomm()
    {
        // This is set first so that a showUshape arriving meanwhile does not cover the Tcomm.
        isShowTcomm = true;

        // This local copy feeds both cid and muid.
        String boss_id = this.boss_id;
        if (subtitleUIController != null)
            subtitleUIController.setTcomm(isShowTcomm);
        String site ="";
        int cat = 0;
        String cid = boss_id;
        String image = "";
        String creativeId = "";
        String orderId = "";
        String advertiserId = "";
        String sku = "";
        String pgmId = "x"; //programme Id
        if (isPlayingInstreamAd) {
            mTcommFrom = "instreamAd";
            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
            TVBMobileVideoAdAgent.Info mAdInfo = imaManager.getTvbMobileVideoAdAgent().getInfo();
            if (imaManager.getTvbMobileVideoAdAgent().getCustParam() != null) {
                pgmId = (String) imaManager.getTvbMobileVideoAdAgent().getCustParam().get("programmeId");
            }
            TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSizeForJ(mVideoRendererView,adPlaceHolder,null,true);
            HashMap<String,String> adParameters = mAdInfo.getAdParameters();
            site = adParameters.get("tsite");
            // "&amp;" is unescaped before the split below, so "A&amp;B" becomes "A&B" and then
            // ["A", "B"].
            sku = adParameters.get("tsku").replace("&amp;", "&");
            try {
                // A missing or non-numeric tcat falls back to 0.
                cat = Integer.parseInt(adParameters.get("tcat"));
            } catch (Exception e) {
                e.printStackTrace();
                cat = 0;
            }
            creativeId = mAdInfo.getCreativeId();
            orderId = mAdInfo.getOrderId();
            advertiserId = mAdInfo.getAdvertiserId();
            image = mAdInfo.getAssetPath();

        }else if(isShowUshape){
            mTcommFrom = "instreamAdUWall";
            mHandler.post(new Runnable()
            {
                public void run()
                {
                    if(mUshapeAd != null)
                        mUshapeAd.performClick("ClickthroughImage");

                }
            });

            if (lifeCycleListener != null)
            {
                if (mUshapeAd != null)
                {
                    if (mUshapeAd.getImage("Image") != null)
                    {
                        NativeAd.Image image1 = mUshapeAd.getImage("Image");
                        if (image1 != null)
                        {
                            String imgPath = image1.getUri().toString();
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imgPath, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                        }
                    }
                    else if(!TextUtils.isEmpty(mUshapeAd.getText("ImageURL")))
                    {
                        String imgPath = mUshapeAd.getText("ImageURL").toString();
                        if (lifeCycleListener != null)  lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imgPath, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                    }
                }
            }

                // hideUshape only queues its work. When called on the handler's thread, the
                // TVBAdManager reads below therefore run before the ad is dismissed.
                hideUshape(true);
                Uri uri = Uri.parse(TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl());
                orderId = uri.getQueryParameter("orderId");
                advertiserId = uri.getQueryParameter("advertiserId");
                creativeId = uri.getQueryParameter("creativeId");
                site = TVBAdManager.getInstance(currentlyAssociatedActivity).getSite();
                sku = TVBAdManager.getInstance(currentlyAssociatedActivity).getSku();
                cat = TVBAdManager.getInstance(currentlyAssociatedActivity).getCat();
                image = TVBAdManager.getInstance(currentlyAssociatedActivity).getImage();
                if(TVBAdManager.getInstance(currentlyAssociatedActivity).getBundle() != null){
                    pgmId = TVBAdManager.getInstance(currentlyAssociatedActivity).getBundle().getString("programmeId");
                }

        }

        // setPackage limits the intent to the tcommerce app, and startService accepts a
        // package-scoped intent.
        Intent intent = new Intent("com.cydara.stb.mytvsuper.tcommerce.server.action.OKBUY");

        intent.setPackage("com.cydara.stb.mytvsuper.tcommerce");
        intent.putExtra("site", site);
        intent.putExtra("cid", cid);

        intent.putExtra("categoryId", cat);
        // An empty sku gives an array holding one empty string, not an empty array.
        String[] skus = sku.split("&");
        intent.putExtra("skus", skus);
        intent.putExtra("displayImage", true);
        intent.putExtra("deviceId", device_id);
        intent.putExtra("muid", boss_id);
        try {
            // An empty DPID falls back to rdid. If getDPID throws, mRDID keeps its previous value.
            mRDID = SniperManager.getDPID();
            if(TextUtils.isEmpty(mRDID)) mRDID = rdid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("rdid", mRDID);
        intent.putExtra("videoId", videoId);
        intent.putExtra("adOrderId", orderId);
        intent.putExtra("adCreativeId", creativeId);
        intent.putExtra("source", "player");
        // Live playback takes the programme id from the ad and sends "x" when it is empty. Other
        // playback sends the fragment's programmeId.
        if(isLive)
        {
            if(!TextUtils.isEmpty(pgmId)) {
                intent.putExtra("pgmId", pgmId);
            }else {
                intent.putExtra("pgmId", "x");
            }
        }
        else {
            intent.putExtra("pgmId", programmeId);
        }
        // currentlyAssociatedActivity must be non-null here.
        currentlyAssociatedActivity.startService(intent);

        if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TCOMM_SHOW, mTcommFrom, creativeId, orderId, advertiserId, image, site, cat, sku);
    }

}
