package com.cydara.media.fragment;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdNature;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
    implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
    HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

  /**
   * This is static, so every instance shares it. It binds to the looper of the thread that first
   * loads this class, and all QR view work is posted through it.
   */
  public static final Handler mHandler = new Handler();
  private QRCodeUIController mQrCodeUIController;

  private String mShortenUrl = null;

  private IMAManager imaManager = null;

  private boolean isPlayingInstreamAd = true;

  private boolean isShowUshape = false;
  private boolean mUshapeShowed = false;
  private AdNature mAdType = AdNature.InStreamAd;
  private long mQRCodeExceedTime = 0L;
  private String mQRCodeSMSApiUrl = "";
  private String mVerifiedMobileNumber = "";
  private String mInStreamQRUrl = "";
  private String mRDID = "";
  private String mECID = "";
  private boolean isShowBanner = false;
  private String memberToken = null; //會員
  private String boss_id = null;
  private String device_id = null;
  private boolean isUshape = false;
  private boolean isQrCode = false;
  private NativeCustomFormatAd mUshapeAd;
  /**
   * This is the auto-hide timer task. Because it is a per-instance field, removeCallbacks only
   * cancels this fragment's own pending hide.
   */
  Runnable qrcodeHideRunnable = new Runnable() {
    @Override
    public void run() {
      hideQRCode(true);
    }
  };
  /**
   * Chooses the QR source in fixed order: the U-shape scan-track URL, then the running in-stream
   * ad, then the banner. When the U-shape branch below fires, this method shows no QR at all.
   */
  private void showQRCode(boolean forceUshape) {
    isUshape = false;
    isQrCode = true;

    if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed &&
        TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
      // The click is posted rather than run inline so it happens on the handler's thread. It
      // null-checks mUshapeAd again because it runs later.
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          if (mUshapeAd != null)
            mUshapeAd.performClick("ClickthroughImage");
        }
      });

      isUshape = true;

      if (lifeCycleListener != null && mUshapeAd != null) {
        String url = null;
        if (mUshapeAd.getImage("Image") != null) {
          NativeAd.Image mImage = mUshapeAd.getImage("Image");
          if (mImage != null) {
            url = mImage.getUri().toString();
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, url,
                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
          }
        }else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))) {
          url = mUshapeAd.getText("ImageURL").toString();
          if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, url,
                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
          }
        }
      }
      hideUshape(); //hide U show QR
    }

    Log.d(TAG, "showQRCode mQrCodeUIController isUshape" + isUshape);

    // Setting isUshape in the branch above ends the method here.
    if (isUshape) return;
    // A forced U-shape makes the posted task take the scan-track branch, but only if
    // hasScanTrackUrl() is still true when it runs.
    if (forceUshape) isUshape = true;
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        // An existing controller is torn down and hidden, then reused. A new one is only created
        // the first time.
        if (mQrCodeUIController != null) {
          mQrCodeUIController.onDestroy();
          mQrCodeUIController.hide();
        }
        if (mQrCodeUIController == null) {
          mQrCodeUIController = new QRCodeUIController(currentlyAssociatedActivity);
        }

        mQrCodeUIController.setViewEventListener(NexStreamingPlayerFragment.this);
        mQrCodeUIController.setShortenUrl(mShortenUrl);
        mQrCodeUIController.setQRCodeSMSApiUrl(mQRCodeSMSApiUrl);
        mQrCodeUIController.setVerifiedMobileNumber(mVerifiedMobileNumber);
        String rdid = mRDID;
        mQrCodeUIController.setRdid(rdid);
        mQrCodeUIController.setEcid(mECID);
        mQrCodeUIController.setDeviceId(device_id);
        mQrCodeUIController.setUserToken(memberToken);
        String scanUrl = "";
        String SmsUrl = "";
        if (isUshape && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
          mQrCodeUIController.setControllerHeight(false);
          scanUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl();
          Uri uri = Uri.parse(scanUrl);
          String orderIdParam = uri.getQueryParameter("orderId");
          String advertiserIdParam = uri.getQueryParameter("advertiserId");
          String creativeIdParam = uri.getQueryParameter("creativeId");
          mQrCodeUIController.setCreativeId(creativeIdParam);
          mQrCodeUIController.setOrderId(orderIdParam);
          mQrCodeUIController.setAdvertiserId(advertiserIdParam);
          mQrCodeUIController.setIsOKBuy(
              TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType()
                  == TVBAdManager.ActionType.OKBUY);
          mQrCodeUIController.setType("instreamAdUWall");

          //SmsUrl
          SmsUrl = scanUrl.replace("qrScanFrom", "smsLandFrom");
        } else if (isPlayingInstreamAd && imaManager != null
            && imaManager.getTvbMobileVideoAdAgent() != null) {
          TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();

          String inStreamQRUrl = mInStreamQRUrl;
          try {
            mQrCodeUIController.setTag(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
            mQrCodeUIController.setCreativeId(info.getCreativeId());
            mQrCodeUIController.setOrderId(info.getOrderId());
            mQrCodeUIController.setAdvertiserId(info.getAdvertiserId());
            mQrCodeUIController.setIsOKBuy(info.getType() == TVBMobileVideoAdAgent.Info.Type.OKBUY);
            mQrCodeUIController.setType("instreamAd");

            // Null values fill their placeholder with "". Both [[AAID]] and [[rdid]] take rdid.
            // [[actionKey]] becomes "qrScanFrom" so the SMS swap below can find it. assetPath and
            // destUrl are form-encoded, so "a b&c" becomes "a+b%26c".
            scanUrl = inStreamQRUrl.replace("[[AAID]]", (rdid != null) ? rdid : "").replace("[[bossId]]",
                (null != boss_id) ? boss_id : "").replace("[[deviceId]]", (null != device_id) ? device_id : "")
                .replace("[[rdid]]", (rdid != null) ? rdid : "")
                .replace("[[ecid]]", (null != mECID) ? mECID : "")
                .replace("[[actionKey]]", "qrScanFrom").replace("[[orderId]]",
                    (null != info && null != info.getOrderId()) ? info.getOrderId() : "")
                .replace("[[advertiserId]]",
                    (null != info && null != info.getAdvertiserId()) ? info.getAdvertiserId() : "")
                .replace("[[vastAdId]]",
                    (null != info && null != info.getVastAdId()) ? info.getVastAdId() : "")
                .replace("[[creativeId]]",
                    (null != info && null != info.getCreativeId()) ? info.getCreativeId() : "")
                .replace("[[assetPath]]", URLEncoder
                    .encode((TextUtils.isEmpty((null != info) ? info.getAssetPath() : "")) ? ""
                        : info.getAssetPath(), "utf-8"))
                .replace("[[destUrl]]", URLEncoder
                    .encode((TextUtils.isEmpty((null != info) ? info.getDestUrl() : "'")) ? ""
                        : info.getDestUrl(), "utf-8"));
            // OKBUY ads also rewrite any literal "ANTVInstream" already in the template, not just
            // the [[actionValue]] placeholder.
            if (null != info && info.getType() == TVBMobileVideoAdAgent.Info.Type.OKBUY) {
              scanUrl = scanUrl.replace("[[actionValue]]", "stbokbuyinstream")
                  .replace("ANTVInstream", "stbokbuyinstream");
            } else {
              scanUrl = scanUrl.replace("[[actionValue]]", "ANTVInstream");
            }

            //SmsUrl
            SmsUrl = scanUrl.replace("qrScanFrom", "smsLandFrom");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          // Skippable ads get the taller controller layout.
          if (imaManager.isSkippable()) {
            mQrCodeUIController.setControllerHeight(true);
          } else {
            mQrCodeUIController.setControllerHeight(false);
          }
        } else if (isShowBanner) {
          TVBAdManager adManager = null;
          if (currentlyAssociatedActivity != null) {
            adManager = TVBAdManager.getInstance(
                currentlyAssociatedActivity);
          }
          if (adManager != null && adManager.mBannerInfo != null) {
            mQrCodeUIController.setTag(adManager.mBannerInfo.getScanUrl());
            mQrCodeUIController.setControllerHeight(false);
            mQrCodeUIController.setCreativeId(adManager.mBannerInfo.getCreativeId());
            mQrCodeUIController.setOrderId(adManager.mBannerInfo.getOrderId());
            mQrCodeUIController.setAdvertiserId(adManager.mBannerInfo.getAdvertiserId());
            mQrCodeUIController.setIsOKBuy(adManager.mBannerInfo.isOKBuy());
            // The type is "swbar" on the channel-info control fragment and "conbar" anywhere else.
            mQrCodeUIController
                .setType(isChannelInfoForCurrentControlFragment() ? "swbar" : "conbar");

            scanUrl = adManager.mBannerInfo.getScanUrl();
            //SmsUrl
            SmsUrl = scanUrl.replace("qrScanFrom", "smsLandFrom");
          }
        }

        Log.d(TAG, "scanUrl:" + scanUrl);
        Log.d(TAG, "mQRCodeExceedTime:" + mQRCodeExceedTime);
        // An empty scanUrl means no source matched, so the listener is told to hide the QR
        // instead.
        if (TextUtils.isEmpty(scanUrl) == false) {
          mQrCodeUIController.setSMSUrl(SmsUrl);
          ViewGroup viewGroup = null;
          try {
            Resources resources = currentlyAssociatedActivity.getResources();
            int qrLayoutId = resources.getIdentifier("adQrContainer", "id",
                currentlyAssociatedActivity.getPackageName());
            viewGroup = (ViewGroup) currentlyAssociatedActivity.findViewById(qrLayoutId);
            // The container is cleared only for non-banner QRs. A banner QR is added beside the
            // existing children. If the lookup fails, viewGroup stays null and displayQRCode is
            // still called.
            if (viewGroup != null && !isShowBanner) {
              viewGroup.removeAllViews();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            mQrCodeUIController.displayQRCode(viewGroup, scanUrl);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The old timer is cancelled first so only one hide is pending. The exceed time is in
          // seconds, so 15 gives 15000 ms. A value of 0 or less leaves the QR up with no timer.
          mHandler.removeCallbacks(qrcodeHideRunnable);
          if (mQRCodeExceedTime > 0L) {
            mHandler.postDelayed(qrcodeHideRunnable, mQRCodeExceedTime * 1000L);
          }
        } else {
          if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_HIDE);
          }
        }
      }
    });
	}

}
