package com.cydara.media.oneclickbuy.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cydara.media.view.controller.ViewController;

/**
 * The one-click-buy overlay of an ad: it opens over the ad place holder with the product page of
 * the ad's feed, moves on to the SMS page for the viewer's number, and reports each step to the
 * player as a {@link PlayerUIControllerViewEvent} carrying the ad's creative, order and advertiser
 * ids. No purchase is made here: the viewer buys on the page the SMS link opens.
 */
public class OneClickBuyUIController {

    public enum State {
        IDEL,
        MAIN,
        SMS,
        DIALOG
    }

    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        SHOW_OCB,
        HIDE_OCB,
        SHOW_SMS,
        HIDE_SMS,
        SEND_SMS,
        SEND_SMS_SUCCESS,
        SEND_SMS_FAIL,
        SEND_REMOTE_SUCCESS
    }

    private final Activity mActivity;

    private ViewController.ViewEventListener mViewEventListener;

    private ViewGroup mAdPlaceHolder;

    private State mState = State.IDEL;

    private String mTag;
    private String mFeedUrl;
    private String mScanUrl;
    private String mAssetPath;
    private String mSMSApiUrl;
    private String mRemoteAppApiUrl;
    private String mVerifiedMobileNumber;
    private String mRdid;
    private String mEcid;
    private String mDeviceId;
    private String mUserToken;
    private String mCreativeId;
    private String mOrderId;
    private String mAdvertiserId;

    public OneClickBuyUIController(Activity activity) {
        mActivity = activity;
    }

    public void setViewEventListener(ViewController.ViewEventListener listener) {
        mViewEventListener = listener;
    }

    public void setAdPlaceHolder(ViewGroup adPlaceHolder) {
        mAdPlaceHolder = adPlaceHolder;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setScanUrl(String scanUrl) {
        mScanUrl = scanUrl;
    }

    public void setAssetPath(String assetPath) {
        mAssetPath = assetPath;
    }

    public void setSMSApiUrl(String smsApiUrl) {
        mSMSApiUrl = smsApiUrl;
    }

    public void setRemoteAppApiUrl(String remoteAppApiUrl) {
        mRemoteAppApiUrl = remoteAppApiUrl;
    }

    public void setVerifiedMobileNumber(String verifiedMobileNumber) {
        mVerifiedMobileNumber = verifiedMobileNumber;
    }

    public void setRdid(String rdid) {
        mRdid = rdid;
    }

    public void setEcid(String ecid) {
        mEcid = ecid;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setUserToken(String userToken) {
        mUserToken = userToken;
    }

    public void setCreativeId(String creativeId) {
        mCreativeId = creativeId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setAdvertiserId(String advertiserId) {
        mAdvertiserId = advertiserId;
    }

    public State getState() {
        return mState;
    }

    /**
     * Opens the product page of the given feed.
     */
    public void display(String feedUrl) {
        mFeedUrl = feedUrl;
        mState = State.MAIN;
        if (mAdPlaceHolder != null) {
            mAdPlaceHolder.setVisibility(View.VISIBLE);
        }
        report(PlayerUIControllerViewEvent.SHOW_OCB);
    }

    /**
     * The buy button has the focus while the product page is shown.
     */
    public boolean isFocusedForBuyBtn() {
        return mState == State.MAIN;
    }

    /**
     * A remote device asked to buy: with a verified number the SMS page opens for it.
     */
    public void checkNumberSaved(String deviceId) {
        mDeviceId = deviceId;
        if (mState == State.MAIN && mVerifiedMobileNumber != null && !mVerifiedMobileNumber.isEmpty()) {
            mState = State.SMS;
            report(PlayerUIControllerViewEvent.SHOW_SMS);
        }
    }

    public void closeSMSPage() {
        mState = State.MAIN;
        report(PlayerUIControllerViewEvent.HIDE_SMS);
    }

    public void closeDialog() {
        mState = State.MAIN;
    }

    public void closeProductInfoPage() {
        if (mState == State.IDEL) {
            return;
        }
        mState = State.IDEL;
        report(PlayerUIControllerViewEvent.HIDE_OCB);
    }

    public void onDestroy() {
        mState = State.IDEL;
        if (mAdPlaceHolder != null) {
            mAdPlaceHolder.removeAllViews();
        }
    }

    private void report(PlayerUIControllerViewEvent event) {
        if (mViewEventListener != null) {
            mViewEventListener.onViewEvent(event, mCreativeId, mOrderId, mAdvertiserId, "normal");
        }
    }
}
