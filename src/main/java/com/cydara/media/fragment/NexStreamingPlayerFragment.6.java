package com.cydara.media.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.BannerInfo;
import com.cydara.media.info.InteractiveBundle;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NetworkConnectUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.mediaplayer.R;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Player fragment: routes UI update events to the matching controllers,
 * and tears down the player views when playback is forced to stop.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    public static final Handler mHandler = new Handler();

    private FrameLayout danmuContainer;

    private int duration = 0;

    //视频主内容播放器
    private AdaptivePlayer player;
    //广告播放器
    private AdaptivePlayer adplayer;

    //视频播放器 UI 控制控件
    private WatermarkUIController watemarkUIController;// 浮窗
    private LikeSumShareUIController likeSumShareUIController;// 弹幕点赞分享
    private NexStreamingPlayerUIController playerController;// 播放控制
    private STBPlayerUIController stbPlayerUIController;// 机顶盒直播
    private TimeShiftPlayerUIController timeShiftPlayerUIController;// 时移直播
    private SubtitleUIController subtitleUIController;// 字幕
    private SettingUIController settingUIController;// 设置功能
    private InteractiveLiveUIController interactiveLiveUIController;// 互动直播
    private PreviewTimeUIController previewTimeUIController; // 预览时间
    private ChapterUIController chapterUIController;// 章节
    private NextEpisodeUIController nextEpisodeUIController;// 下一集
    private IntroOutroUIController introOutroUIController;// 自定义播放头尾
    private NetworkConnectUIController networkConnectUIController;// 网络状态控制
    private PlayerGesture playerGesture;// 自定义播放手势
    private QRCodeUIController mQrCodeUIController;// 二维码扫描
    private AnyWhereSettingUIController anyWhereSettingUIController; //Anywhere Setting
    private FrameLayout playerContainer;

    //is play instream ad
    private boolean isPlayingInstreamAd = true;

    private String mRDID = "";
    private String mECID = "";
    private boolean hasShowedForQRCode = false;
    private boolean hasF7ForQRcode = false;

    private boolean isShowBanner = false;

    private InteractiveBundle mInteractiveBundle;// 直播互动

    private String boss_id = null;
    private String device_id = null;

    private boolean isEnd = false;

    @Override
    public void updateUI(VideoPlayerUIComponent component, Object... params) {
        // Events with a null component or a null params array are ignored.
        if (component == null || params == null) {
            return;
        }
        // title text; stays empty outside the title event and is then used as the fallback destination url
        String title = "";
        if (component == VideoPlayerUIComponent.TITLE) {// update title
            if (params.length > 0 && params[0] instanceof String) {
                title = (String) params[0];
            }
            // The timeshift controller takes the title only once a positive duration is known;
            // until then the VOD controller gets it.
            if (timeShiftPlayerUIController != null && duration > 0) {// timeshift
                timeShiftPlayerUIController.setTitle(title, true);
            } else if (playerController != null) {// vod
                playerController.setTitle(title, true);
            }
        } else if (component == VideoPlayerUIComponent.INTERACTIVE_LIVE_UICONTROLLER) {// live comment

            // Live-comment events are dropped when no activity is attached.
            if (currentlyAssociatedActivity == null) {
                return;
            }

            if (params != null) {
                Log.i("INTERACTIVE_LIVE_UICONTROLLER", "length" + params.length);
            }

            if (params != null && params.length > 0) {

                // When the host package matches, params[0] must be an InteractiveBundle. The
                // live-comment controller is then built from it, and the list and message path
                // below is skipped.
                if (currentlyAssociatedActivity != null && currentlyAssociatedActivity.getPackageName().equals("com.cydara.mytvsuper")) {

                    mInteractiveBundle = (InteractiveBundle) params[0];
                    initInteractiveLive();
                    return;
                }

                String msg = null;
                ArrayList data = null;

                // The message at index 1 is optional. A params[0] that is not an ArrayList reaches
                // the controller as null data.
                if (params.length > 1) {
                    msg = (String) params[1];
                }

                if (params != null) {
                    Log.i("INTERACTIVE_LIVE_UICONTROLLER", "msg" + msg);
                }

                if (params[0] != null && params[0] instanceof ArrayList) {
                    data = (ArrayList) params[0];
                }

                if (interactiveLiveUIController != null) {
                    interactiveLiveUIController.setUIData(data, msg);
                }
            }
        } else if (component == VideoPlayerUIComponent.QRCODE_UICONTROLLER) {
            if (params == null || params.length <= 0) {
                return;
            }
            // params[0] must be a DisplayStatus. Any status other than BANNER_SHOW and BANNER_HIDE
            // has no effect.
            DisplayStatus status = (DisplayStatus) params[0];
            if (status == DisplayStatus.BANNER_SHOW) {// 显示banner
                Log.d(TAG, "BANNER_SHOW");
                // Banners are refused while an in-stream ad plays. The flag starts true, and
                // forceStop sets it back to true.
                if (isPlayingInstreamAd) {
                    Log.d(TAG, "isPlayingInstreamAd BANNER_BLOCK");
                    return;
                } else {
                    // && binds tighter than ||. If either the timeshift or the STB overlay is
                    // showing, the banner skips the channel check; otherwise it must pass
                    // isChannelInfoForCurrentControlFragment.
                    if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.isShowing() || stbPlayerUIController != null && stbPlayerUIController.isShowing()) {
                        //do nothing
                    } else {
                        if (!isChannelInfoForCurrentControlFragment()) {
                            return;
                        }
                    }
                }

                TVBAdManager adManager = null;
                if (currentlyAssociatedActivity != null) {
                    adManager = TVBAdManager.getInstance(currentlyAssociatedActivity);
                    if (adManager != null) {
                        // The previous banner info is cleared before the new one is checked. A
                        // BANNER_SHOW with null info therefore leaves no stale banner to draw.
                        adManager.mBannerInfo = null;
                    }
                }

                // BANNER_SHOW must carry a BannerInfo, or null, at index 1. This read sits outside
                // the try, so a shorter params array throws out of updateUI.
                BannerInfo info = (BannerInfo) params[1];
                if (info != null && adManager != null) {
                    if (info.isOKBuy()) {
                        // OK-buy banners turn both the timeshift action literal and the generic
                        // action placeholder into the OK-buy action. Other banners only fill the
                        // placeholder with the timeshift action, so one scan url template serves
                        // both kinds.
                        info.setScanUrl(info.getScanUrl().replace("STBTimeshift", "stbokbuytimeshift").replace("[[actionValue]]", "stbokbuytimeshift"));
                    } else {
                        info.setScanUrl(info.getScanUrl().replace("[[actionValue]]", "STBTimeshift"));
                    }
                    adManager.mBannerInfo = info;
                }

                try {
                    if (adManager != null && adManager.mBannerInfo != null) {
                        // Every value placed here must be non-null, because String.replace throws
                        // on a null replacement. The catch below then skips drawing the banner,
                        // but the state flags after it are still reset.
                        adManager.mBannerInfo.setScanUrl(
                                adManager.mBannerInfo.getScanUrl().replace("[[bossId]]", boss_id)
                                        .replace("[[deviceId]]", device_id).replace("[[rdid]]", mRDID)
                                        .replace("[[ecid]]", mECID)
                                        .replace("[[actionKey]]", "qrScanFrom")
                                        .replace("[[orderId]]", adManager.mBannerInfo.getOrderId())
                                        .replace("[[advertiserId]]", adManager.mBannerInfo.getAdvertiserId())
                                        .replace("[[lineItemId]]", adManager.mBannerInfo.getLineItemId())
                                        .replace("[[creativeId]]", adManager.mBannerInfo.getCreativeId())
                                        .replace("[[destUrl]]", URLEncoder.encode(
                                                !TextUtils.isEmpty(adManager.mBannerInfo.getDestUrl()) ? adManager.mBannerInfo.getDestUrl() : title, "utf-8" )));

                        // The banner is not drawn while a QR code overlay is showing. mShowing is
                        // a static flag read across all instances.
                        if (!TextUtils.isEmpty(adManager.mBannerInfo.getScanUrl()) && !QRCodeUIController.mShowing) {
                            ViewGroup adQrContainer = getAdQrContainer();
                            View bannerView = null;
                            if (adQrContainer != null) {
                                // The container is emptied first so repeated BANNER_SHOW events
                                // never stack banners. The id set below is what BANNER_HIDE looks
                                // the view up by.
                                adQrContainer.removeAllViews();
                                bannerView = LayoutInflater.from(currentlyAssociatedActivity).inflate(R.layout.skip_ad_layout, null, false);
                                bannerView.setId(R.id.banner_skip_ad_layout);
                                adQrContainer.addView(bannerView);
                            }
                            if (bannerView != null) {
                                bannerView.setVisibility(View.VISIBLE);
                                View learnMoreLayout = bannerView.findViewById(R.id.learn_more_container);
                                if(learnMoreLayout != null){
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) learnMoreLayout.getLayoutParams();
                                    // The banner height comes from a dimension resource, so it
                                    // scales with screen density.
                                    param.height = getContext().getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                                    param.bottomMargin = 6;
                                    learnMoreLayout.setLayoutParams(param);

                                    learnMoreLayout.setPadding(20, 0, 0, 0);

                                    TextView title1 = bannerView.findViewById(R.id.learn_more_title1);
                                    TextView title2 = bannerView.findViewById(R.id.learn_more_title2);

                                    title1.setText(getResources().getString(R.string.learn_more_press));

                                    // The OK-buy flag chooses the message text. The same flag also
                                    // decides the logo, its gravity and its scale type below.
                                    if(adManager.mBannerInfo.isOKBuy()){
                                        title2.setText(getContext().getResources().getString(R.string.ok_buy_msg));
                                    }else{
                                        title2.setText(getResources().getString(R.string.learn_more_msg));
                                    }

                                    learnMoreLayout.setVisibility(View.VISIBLE);
                                }

                                View skipAdLayout = bannerView.findViewById(R.id.skip_ad_container);
                                if (skipAdLayout != null) {
                                    skipAdLayout.setVisibility(View.VISIBLE);
                                    ImageView mSkipAdLabel = skipAdLayout.findViewById(R.id.skip_ad_icon);
                                    mSkipAdLabel.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
                                }

                                ImageView mLogo = bannerView.findViewById(R.id.learn_more_logo);
                                if (mLogo != null) {
                                    mLogo.setImageDrawable(getResources().getDrawable(adManager.mBannerInfo.isOKBuy() ? R.drawable.ok_buy_icon : R.drawable.ok_btn));
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
                                    param.height = getContext().getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                                    param.gravity = adManager.mBannerInfo.isOKBuy() ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
                                    mLogo.setLayoutParams(param);

                                    mLogo.setScaleType(adManager.mBannerInfo.isOKBuy() ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_CENTER);
                                }
                                View ad_container = bannerView.findViewById(R.id.ad_container);
                                if (ad_container != null) {
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ad_container.getLayoutParams();
                                    param.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ad_container_marginBottom);
                                    ad_container.setLayoutParams(param);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // These flags are reset even when no banner was drawn: on an exception, an empty
                // scan url or a showing QR overlay. Only the early returns above skip them.
                isShowBanner = true;
                hasF7ForQRcode = false;
                hasShowedForQRCode = false;
                Log.d(TAG, "isShowBanner:" + isShowBanner);
            } else if (status == DisplayStatus.BANNER_HIDE) {// 隐藏banner
                Log.d(TAG, "BANNER_HIDE");
                // Hiding only sets the view GONE and keeps it in the container. The next
                // BANNER_SHOW removes it with removeAllViews.
                isShowBanner = false;
                try{
                    ViewGroup adQrContainer = getAdQrContainer();
                    if (adQrContainer != null) {
                        View bannerView = adQrContainer.findViewById(R.id.banner_skip_ad_layout);
                        if (bannerView != null) {
                            bannerView.setVisibility(View.GONE);

                            View learnMoreLayout = bannerView.findViewById(R.id.learn_more_container);
                            if(learnMoreLayout != null){
                                learnMoreLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void forceStop() {
        Log.d(TAG, "forceStop");
        // mHandler is static and shared by every instance of this fragment, so clearing all its
        // callbacks also drops those posted by any other instance.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(preViewHandler != null){
            preViewHandler.removeCallbacksAndMessages(null);
        }
        // isPlayingInstreamAd is restored to its initial value, so banner events are refused again
        // as on a fresh fragment.
        isEnd = true;
        isPlayingInstreamAd = true;
        if (lifeCycleListener != null) {
            // Listeners learn of the end before the players and the monitoring session are shut
            // down.
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
        }
        if (player != null) {
            player.release();
        }

        if (adplayer != null) {
            adplayer.release();
        }

        if (currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
        }

        //stop all module
        if (watemarkUIController != null) {
            watemarkUIController.destoryWaterMark();
        }

        // Captions are cleared before the subtitle view is detached from the container.
        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }

        if (subtitleUIController != null && playerContainer != null) {
            playerContainer.removeView(subtitleUIController.getContainerView());
        }
        if (playerController != null && playerContainer != null) {
            playerContainer.removeView(playerController.getContainerView());
        }
        if (stbPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(stbPlayerUIController.getContainerView());
        }
        if (settingUIController != null && playerContainer != null) {
            playerContainer.removeView(settingUIController.getContainerView());
        }
        if (anyWhereSettingUIController != null && playerContainer != null) {
            playerContainer.removeView(anyWhereSettingUIController.getContainerView());
        }
        if (interactiveLiveUIController != null && playerContainer != null) {
            playerContainer.removeView(interactiveLiveUIController.getContainerView());
        }
        if (chapterUIController != null && playerContainer != null) {
            playerContainer.removeView(chapterUIController.getContainerView());
        }

        if (networkConnectUIController != null && playerContainer != null) {
            playerContainer.removeView(networkConnectUIController.getContainerView());
        }

        if (nextEpisodeUIController != null && playerContainer != null) {
            playerContainer.removeView(nextEpisodeUIController.getContainerView());
        }

        if (introOutroUIController != null && playerContainer != null) {
            playerContainer.removeView(introOutroUIController.getContainerView());
        }

        // The like and share view lives in danmuContainer, not playerContainer.
        if (likeSumShareUIController != null && danmuContainer != null) {
            danmuContainer.removeView(likeSumShareUIController.getContainerView());
        }

        if (watemarkUIController != null && playerContainer != null) {
            playerContainer.removeView(watemarkUIController.getContainerView());
        }

        if (timeShiftPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(timeShiftPlayerUIController.getContainerView());
        }

        if (playerGesture != null && playerContainer != null) {
            playerContainer.removeView(playerGesture);
        }
        if (mQrCodeUIController != null && playerContainer != null) {// QR code
            playerContainer.removeView(mQrCodeUIController.getContainerView());
        }
        // The QR view may sit under a parent other than playerContainer. It is detached from
        // whatever parent it has, and failures are only logged.
        if (mQrCodeUIController != null && mQrCodeUIController.getContainerView() != null) {
            try {
                ViewParent viewParent = mQrCodeUIController.getContainerView().getParent();
                if (viewParent != null && viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(mQrCodeUIController.getContainerView());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The preview controller is destroyed, detached from its actual parent and nulled, so a
        // later forceStop skips it. The other controllers keep their references, and a repeated
        // forceStop only repeats removeView on views already detached.
        if (previewTimeUIController != null) {// preView
            previewTimeUIController.destory();
            if (previewTimeUIController != null && previewTimeUIController.getContainerView() != null) {
                try {
                    ViewParent viewParent = previewTimeUIController.getContainerView().getParent();
                    if (viewParent != null && viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(previewTimeUIController.getContainerView());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            previewTimeUIController = null;
        }
    }

}
