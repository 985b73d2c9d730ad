/*
 * Builds a full-surface overlay that offers an on-screen ad's link in two ways: as a scannable QR
 * code, or as a text message sent to an 8-digit mobile number. One inflated view holds three
 * panels (QR code, number entry, result dialog), and the public methods switch between them by
 * visibility while mState records which flow is active. displayQRCode attaches the overlay to a
 * container and shortens the content URL over HTTP before drawing the QR bitmap. A click on the
 * number field calls sendSMS, which validates the number, shortens mSMSUrl, posts an SMS record
 * and then shows the result with a short countdown. OkHttp callbacks post their UI work through
 * mHandler, user actions reach the host through the ViewEventListener, and onDestroy cancels
 * pending calls and the timer and frees the bitmap.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.manager.QRCodeManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.util.OkHttpTool;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the number field, the back button and the QR panel, so
 * onClick tells them apart by view identity.
 */
public class QRCodeUIController implements ViewController, View.OnClickListener{
    /**
     * Events passed to the ViewEventListener; the show and send events carry five extra strings,
     * while HIDE_SMS and BACK carry none.
     */
    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent{
        SHOW_QRCODE, HIDE_QRCODE, SHOW_SMS, SEND_SMS, HIDE_SMS, CLICK, BACK
    }

    public static final String TAG = QRCodeUIController.class.getName();
    /**
     * Static, so one flag is shared by every instance: init and hide clear it, show sets it, and
     * showed() reports whichever ran last.
     */
    public static boolean mShowing = false;

    private String mShortenUrl;
    private String mQRCodeSMSApiUrl;
    private String mVerifiedMobileNumber;

    /**
     * Current flow: displayQRCode sets QRCODE, displaySMS sets SMS and dismissQRCode resets to
     * IDEL; sendSMS leaves it unchanged.
     */
    public enum State{
        IDEL, QRCODE, SMS
    }

    private LayoutInflater inflater;
    private View controller;

    private Activity mActivity;

    private AdaptivePlayer mPlayer;

    private ConstraintLayout mQRCodeController;
    private ConstraintLayout mSMSController;
    private ConstraintLayout mDialogController;

    private Bitmap mQRCodeBitmap;

    private EditText mNewSMSNum;
    private TextView mSMSError;
    private TextView mDialogTitle;
    private TextView mDialogMsg;
    private ProgressBar mLoadingProgress;

    private String mSMSUrl;

    private ImageView mScanTrackImage;

    private CountDownTimer countDownTimer;

    private Guideline scan_track_horizontal_guideline;
    private LinearLayout back_btn;
    /**
     * Ad identifiers default to "0" (device id, user token, tag and type to empty) until the host
     * sets them; they go into view events and the SMS record.
     */
    private String creative_id = "0";
    private String order_id = "0";
    private String advertiser_id = "0";
    private String rdid = "0";
    private String ecid = "0";
    private String device_id = "";
    private String userToken = "";
    private String tag = "";
    private boolean isOKBuy = false;
    private String type = "";

    private State mState = State.IDEL;

    private ViewController.ViewEventListener viewEventListener;

    /**
     * Fractions of the parent height at which scan_track_horizontal_guideline sits;
     * setControllerHeight picks HAS_SKIP or NORMAL, and init applies NORMAL.
     */
    public final static float HAS_SKIP = 0.887f;
    public final static float NORMAL = 0.930f;

    /**
     * Held so onDestroy can cancel in-flight requests; each new request overwrites the field, so
     * only the latest call of each kind can be cancelled.
     */
    private Call mSendSMSCall;
    private Call mShortenCall;

    public static final String TYPE_INSTREAMAD = "instreamAd";
    public static final String TYPE_INSTREAMAD_UWALL = "instreamAdUWall";
    public static final String TYPE_CONBAR = "conbar";
    public static final String TYPE_SWBAR = "swbar";


    /**
     * The no-argument Handler binds to the Looper of the constructing thread; OkHttp callbacks run
     * on background threads, so all view changes from them are posted here.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };


    public QRCodeUIController(Activity context){
        this.mActivity = context;
        // All views are looked up and hidden during construction, so the controller is ready
        // before any display method is called.
        init();
    }


    private void init(){

        mShowing = false;
        inflater = LayoutInflater.from(mActivity);
        // Inflated with no parent, so controller has no layout params until it is added to a
        // container; show() and onConfigurationChanged rely on the instanceof check to skip
        // resizing until then.
        controller = inflater.inflate(R.layout.qrcode_controller, null, false);

        mQRCodeController = controller.findViewById(R.id.qrcode_controller);
        mSMSController = controller.findViewById(R.id.sms_controller);
        mDialogController = controller.findViewById(R.id.dialog_controller);

        mQRCodeController.setOnClickListener(this);
        back_btn = controller.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);

        // Chinese locales get a slightly wider 1.0872:1 aspect for all three panels; every other
        // language gets square panels.
        String languange = Locale.getDefault().getLanguage();
        if(languange.equals("zh")){
            ((ConstraintLayout.LayoutParams)mQRCodeController.getLayoutParams()).dimensionRatio = "1.0872:1";
            ((ConstraintLayout.LayoutParams)mSMSController.getLayoutParams()).dimensionRatio = "1.0872:1";
            ((ConstraintLayout.LayoutParams)mDialogController.getLayoutParams()).dimensionRatio = "1.0872:1";
        }else {
            ((ConstraintLayout.LayoutParams)mQRCodeController.getLayoutParams()).dimensionRatio = "1:1";
            ((ConstraintLayout.LayoutParams)mSMSController.getLayoutParams()).dimensionRatio = "1:1";
            ((ConstraintLayout.LayoutParams)mDialogController.getLayoutParams()).dimensionRatio = "1:1";
        }


        mScanTrackImage = controller.findViewById(R.id.scan_track_image);

        mNewSMSNum= controller.findViewById(R.id.sms_newnum);

        mSMSError = controller.findViewById(R.id.sms_error);

        mDialogTitle = controller.findViewById(R.id.dialog_title);
        mDialogMsg = controller.findViewById(R.id.dialog_msg);

        mLoadingProgress = controller.findViewById(R.id.loading);

        // Swaps the field's left icon between a focused and an unfocused drawable as focus moves.
        mNewSMSNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                Log.d(TAG, "onFocusChange mNewSMSNum "+focus);
                if(!focus){
                    mNewSMSNum.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.num_edittext_no_focus_icon), null, null, null);
                }else{
                    mNewSMSNum.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.num_edittext_icon), null, null, null);
                }
            }
        });

        mNewSMSNum.setOnClickListener(this);
        // Keeps the soft keyboard from opening when the field gains focus; API 21 and later call
        // the method directly, while older versions look it up by reflection and ignore any
        // failure, leaving the default behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            mNewSMSNum.setShowSoftInputOnFocus(false);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mNewSMSNum, false);
            } catch (Exception e) {
            }
        }

        scan_track_horizontal_guideline = controller.findViewById(R.id.scan_track_horizontal_guideline);
        if(scan_track_horizontal_guideline != null){
            // Null-checked because setControllerHeight and this line both tolerate a layout
            // without the guideline.
            scan_track_horizontal_guideline.setGuidelinePercent(NORMAL);
        }
        // The overlay and every panel start hidden; only displayQRCode, displaySMS or sendSMS make
        // a panel visible.
        controller.setVisibility(View.GONE);
        mQRCodeController.setVisibility(View.GONE);
        mSMSController.setVisibility(View.GONE);
        mDialogController.setVisibility(View.GONE);

    }

    public void onResume(){
        if(mHandler != null){
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Releases everything the flows may still hold; removeCallbacksAndMessages(null) drops every
     * pending post, so a late bitmap or dialog update queued by a callback never runs after this.
     */
    public void onDestroy(){

        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }

        if(mScanTrackImage != null){
            // The image is detached before the bitmap is recycled so the ImageView never tries to
            // draw a recycled bitmap.
            mScanTrackImage.setImageBitmap(null);
        }

        if(mQRCodeBitmap != null && !mQRCodeBitmap.isRecycled()){
            mQRCodeBitmap.recycle();
            mQRCodeBitmap = null;
        }

        // Cancelling makes OkHttp deliver onFailure instead of a response; the fields are nulled
        // so a second onDestroy does nothing.
        if(mShortenCall != null){
            if(!mShortenCall.isCanceled()){
                mShortenCall.cancel();
            }
            mShortenCall = null;
        }

        if(mSendSMSCall != null){
            if(!mSendSMSCall.isCanceled()){
                mSendSMSCall.cancel();
            }
            mSendSMSCall = null;
        }

        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * Resizes the overlay to the player's surface on a later message loop turn, and only when the
     * overlay already sits in a FrameLayout and a player is set.
     */
    public void onConfigurationChanged(){
        if(mPlayer != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        View surface = mPlayer.getSurface();
                        // Centered and sized to the surface's current pixel width and height,
                        // matching the sizing done in show().
                        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(surface.getWidth(), surface.getHeight(), Gravity.CENTER);
                        controller.setLayoutParams(lParams);
                    }
                }
            });

        }
    }

    public void setShortenUrl(String shortenUrl) {
        mShortenUrl = shortenUrl;
    }

    public void setQRCodeSMSApiUrl(String qrCodeSMSApiUrl) {
        mQRCodeSMSApiUrl = qrCodeSMSApiUrl;
    }

    public void setVerifiedMobileNumber(String verifiedMobileNumber) {
        this.mVerifiedMobileNumber = verifiedMobileNumber;
    }

    /**
     * Moves the guideline both through setGuidelinePercent and through its layout params, then
     * requests layout so the new position is applied on the next pass.
     */
    public void setControllerHeight(boolean isHasSkip) {
        if(scan_track_horizontal_guideline != null){
            scan_track_horizontal_guideline.setGuidelinePercent(isHasSkip ? HAS_SKIP : NORMAL);
            ConstraintLayout.LayoutParams layoutParams =  (ConstraintLayout.LayoutParams) scan_track_horizontal_guideline.getLayoutParams();
            layoutParams.guidePercent = isHasSkip ? HAS_SKIP : NORMAL;
            scan_track_horizontal_guideline.setLayoutParams(layoutParams);
            scan_track_horizontal_guideline.requestLayout();
        }
    }

    public void setSMSUrl(String smsUrl) {
        mSMSUrl = smsUrl;
    }

    /**
     * Plain accessors for the ad fields; sendSMS reads them through these getters when it builds
     * the SMS record.
     */
    public String getCreativeId(){
        return creative_id;
    }

    public void setCreativeId(String cid){
        creative_id = cid;
    }

    public String getOrderId(){
        return  order_id;
    }

    public void setOrderId(String oid){
        order_id = oid;
    }

    public String getAdvertiserId(){
        return  advertiser_id;
    }

    public void setAdvertiserId(String aid){
        advertiser_id = aid;
    }

    public String getRdid(){
        return  rdid;
    }

    public void setRdid(String rid){
        rdid = rid;
    }

    public String getEcid(){
        return  ecid;
    }

    public void setEcid(String eid){
        ecid = eid;
    }

    public String getUserToken(){
        return  userToken;
    }

    public void setUserToken(String ut){
        userToken = ut;
    }

    public String getDeviceId(){
        return  device_id;
    }

    public void setDeviceId(String did){
        device_id = did;
    }

    public String getTag(){
        return  tag;
    }

    public void setTag(String t){
        tag = t;
    }

    public boolean isOKBuy(){
        return  isOKBuy;
    }

    public void setIsOKBuy(boolean is){
        isOKBuy = is;
    }

    public String getType(){
        return  type;
    }

    public void setType(String t){
        type = t;
    }


    /**
     * Shows the QR panel inside layoutContainer and, when qrCodeContent is non-empty, requests a
     * short URL and renders it. With a null container the state and views stay unchanged, but the
     * shortening request is still sent.
     */
    public void displayQRCode(final ViewGroup layoutContainer, final String qrCodeContent){

        Log.d(TAG, "displayQRCode");
        if(layoutContainer != null){
            mState = State.QRCODE;

            try{
                // A view can have only one parent, so the overlay is removed from any earlier
                // container before addView; otherwise addView would throw and the exception would
                // only be logged.
                if(this.getContainerView().getParent() != null && this.getContainerView().getParent() instanceof  ViewGroup){
                    ((ViewGroup)this.getContainerView().getParent()).removeView(this.getContainerView());
                }
                layoutContainer.addView(this.getContainerView());
            }catch (Exception e){
                e.printStackTrace();
            }

            show();

            if(mQRCodeController != null){
                mQRCodeController.setVisibility(View.VISIBLE);
                // Made focusable and focused so key input lands on the QR panel once it is shown.
                mQRCodeController.setFocusable(true);
                mQRCodeController.requestFocus();
            }

            if(mSMSController != null){
                mSMSController.setVisibility(View.GONE);
            }

            if(mDialogController != null){
                mDialogController.setVisibility(View.GONE);
            }

            if(this.viewEventListener != null){
                // The fourth extra is chosen by isOKBuy between two fixed labels; the others are
                // the creative, order and advertiser ids and the type.
                this.viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SHOW_QRCODE, this.getCreativeId(), this.getOrderId(), this.getAdvertiserId(), (this.isOKBuy() ? "mytvshops" : "normal"), this.getType());
            }
        }

        if(!TextUtils.isEmpty(qrCodeContent)){

            // The shorten service receives a JSON body of the form {"inurl": content}; a
            // JSONException here would leave the object empty and still send "{}".
            JSONObject inurl = new JSONObject();
            try {
                inurl.put("inurl", qrCodeContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = inurl.toString();

            // Without a shorten URL no request is made and the QR image is left as it was.
            if(!TextUtils.isEmpty(this.mShortenUrl)){
                mShortenCall = OkHttpTool.post(this.mShortenUrl, url, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if(response != null && response.isSuccessful()){
                            // The whole response body is taken as the short URL and encoded as-is;
                            // reading it with string() also closes the body.
                            final String scanTrackUrl = response.body().string();
                            Log.e("I/Ads" , "onCustomTemplateAdLoaded shorten onResponse"+scanTrackUrl);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // Runs on mHandler's thread; the 400 by 400 bitmap replaces
                                    // the field, and dismissQRCode or onDestroy recycles it later.
                                    mQRCodeBitmap = QRCodeManager.getInstance().createQRCode(scanTrackUrl, 400, 400);

                                    if(mScanTrackImage != null && mQRCodeBitmap != null){
                                        mScanTrackImage.setImageBitmap(mQRCodeBitmap);
                                    }

                                }
                            });
                        } else if (response != null && response.body() != null) {
                            // Non-success responses are closed here because their body is never
                            // read.
                            response.close();
                        }
                    }
                });
            }

        }
    }

    /*hide QR Code page*/
    public void dismissQRCode(){
        // Resetting mState first means getState() reports IDEL even while the views are being torn
        // down.
        mState = State.IDEL;

        if(mQRCodeController != null){
            mQRCodeController.setVisibility(View.GONE);
        }

        if(mSMSController != null){
            mSMSController.setVisibility(View.GONE);
        }

        if(mDialogController != null){
            mDialogController.setVisibility(View.GONE);
        }

        // Detaching removes the overlay from the container that displayQRCode added it to; a later
        // displayQRCode attaches it again.
        try{
            if(this.getContainerView().getParent() != null && this.getContainerView().getParent() instanceof  ViewGroup){
                ((ViewGroup)this.getContainerView().getParent()).removeView(this.getContainerView());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Same order as onDestroy: clear the ImageView, then recycle, so nothing draws a recycled
        // bitmap.
        if(mScanTrackImage != null){
            mScanTrackImage.setImageBitmap(null);
        }

        if(mQRCodeBitmap != null && !mQRCodeBitmap.isRecycled()){
            mQRCodeBitmap.recycle();
            mQRCodeBitmap = null;
        }

        // hide() also clears the shared mShowing flag.
        hide();
    }

    /*show sms page*/
    public void displaySMS(){
        // Switches the already attached overlay to the number-entry panel; it does not add the
        // overlay to any container, so it shows only after displayQRCode has attached it.
        mState = State.SMS;
            if(mQRCodeController != null){
                mQRCodeController.setVisibility(View.GONE);
            }
            if(mSMSController != null){
                mSMSController.setVisibility(View.VISIBLE);
            }
            if(mDialogController != null){
                mDialogController.setVisibility(View.GONE);
            }
            if(mNewSMSNum != null){
                // Each visit starts with an empty field, so a number typed earlier is not resent
                // by accident.
                mNewSMSNum.setText("");
                mNewSMSNum.setFocusable(true);
                // Focusable but not in touch mode, so the field is reached by key navigation, and
                // a click on it (handled in onClick) sends the number.
                mNewSMSNum.setFocusableInTouchMode(false);
                // Returning false from onCreateActionMode stops the text-selection menu from
                // opening, so no cut, copy or paste menu appears.
                mNewSMSNum.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });
                // Long press and selection are turned off as well, so the field accepts only typed
                // digits and a click.
                mNewSMSNum.setLongClickable(false);
                mNewSMSNum.setTextIsSelectable(false);
                mNewSMSNum.requestFocus();
                mNewSMSNum.setHint(R.string.num_hint_no_verified);
            }
        if(this.viewEventListener != null){
            this.viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SHOW_SMS, this.getCreativeId(), this.getOrderId(), this.getAdvertiserId(), (this.isOKBuy() ? "mytvshops" : "normal"), this.getType());
        }
    }

    /**
     * Accepts only an 8-digit number whose first digit is 4 to 9. Anything else shows the error
     * text and sends nothing. For a valid number it shows the dialog with a spinner and reports
     * SEND_SMS. It then chains two requests: shorten mSMSUrl, then post the SMS record carrying
     * the shortened URL. A failure or error status of either ends the wait through showSMSFailure.
     */
    public void sendSMS(final String num){
        Log.d(TAG, "sendSMS"+num);
        // Needs a non-empty string of exactly 8 characters whose first character checkNum accepts;
        // for example "61234567" passes, "31234567" shows the error and "6123456" fails on length.
        if(!TextUtils.isEmpty(num) && num.length() == 8 && checkNum(num)){
        // INVISIBLE rather than GONE keeps the error line's space in the layout, so the panel does
        // not shift when the error toggles.
        mSMSError.setVisibility(View.INVISIBLE);

        if(mQRCodeController != null){
            mQRCodeController.setVisibility(View.GONE);
        }
        if(mSMSController != null){
            mSMSController.setVisibility(View.GONE);
        }
        if(mDialogController != null){
            mDialogController.setVisibility(View.VISIBLE);
        }

        if(mLoadingProgress != null){
            mLoadingProgress.setVisibility(View.VISIBLE);
        }

        if(this.viewEventListener != null){
            this.viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEND_SMS, this.getCreativeId(), this.getOrderId(), this.getAdvertiserId(), (this.isOKBuy() ? "mytvshops" : "normal"), this.getType());
        }

        JSONObject inurl = new JSONObject();
        try {
            // String.valueOf turns a null mSMSUrl into the text "null" instead of throwing.
            inurl.put("inurl", String.valueOf(mSMSUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = inurl.toString();

        if(!TextUtils.isEmpty(this.mShortenUrl)){
            mShortenCall = OkHttpTool.post(this.mShortenUrl, url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showSMSFailure();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A failed call and a non-success status both end in showSMSFailure; only a
                    // successful body goes on to the second request.
                    if(response != null && response.isSuccessful()){
                        final String shortenSmsUrl = response.body().string();
                        Log.e("I/Ads" , "shortenSmsUrl onResponse"+shortenSmsUrl);

                        // The record's locale is zh-HK when the device language is empty or
                        // Chinese, and en for every other language.
                        String locale = "zh-HK";
                        if (TextUtils.isEmpty(Locale.getDefault().getLanguage()) || Locale.getDefault().getLanguage().equals("zh")) {
                            locale = "zh-HK";
                        } else {
                            locale = "en";
                        }


                        // The record sits under a single ad_sales_sms_record key and carries the
                        // number, locale, short URL and the ad and device identifiers from the
                        // getters.
                        JSONObject data = new JSONObject();
                        try {
                            JSONObject ad_sales_sms_record = new JSONObject();
                            ad_sales_sms_record.put("area_code", "852");
                            ad_sales_sms_record.put("mobile_number", num);
                            ad_sales_sms_record.put("locale", locale);
                            ad_sales_sms_record.put("ad_url", shortenSmsUrl);
                            ad_sales_sms_record.put("creative_id", QRCodeUIController.this.getCreativeId());
                            ad_sales_sms_record.put("order_id", QRCodeUIController.this.getOrderId());
                            ad_sales_sms_record.put("advertiser_id", QRCodeUIController.this.getAdvertiserId());
                            ad_sales_sms_record.put("rdid", QRCodeUIController.this.getRdid());
                            ad_sales_sms_record.put("device_id", QRCodeUIController.this.getDeviceId());
                            data.put("ad_sales_sms_record", ad_sales_sms_record);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Two request headers travel with the record: a fixed client token and the
                        // user token set through setUserToken.
                        Map<String, String> head = new HashMap<>();
                        head.put("Tvb-Boss-Client-Token", "YOUR_CLIENT_TOKEN");
                        String userToken = QRCodeUIController.this.getUserToken();
                        head.put("Tvb-Boss-User-Token", userToken);

                        // Issued from inside the first callback, so the second request only starts
                        // after the short URL has arrived; mSendSMSCall is replaced by the new
                        // call.
                        mSendSMSCall = OkHttpTool.post(mQRCodeSMSApiUrl, data.toString(), head, new Callback() {
                            @Override
                            public void onFailure(final Call call, final IOException e) {
                                showSMSFailure();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // On failure or an error status, showSMSFailure shows the error
                                // and no countdown starts.
                                if(response.isSuccessful() && response.body() != null) {
                                    final String result = response.body().string();
                                    Log.e("I/Ads", "sendSMS onResponse" + result);

                                    QRCodeUIController.this.mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (QRCodeUIController.this.mLoadingProgress != null) {
                                                QRCodeUIController.this.mLoadingProgress.setVisibility(View.GONE);
                                            }

                                            // The title shows either the limit message or the
                                            // success title formatted with the number that was
                                            // sent.
                                            if (QRCodeUIController.this.mDialogTitle != null) {
                                                QRCodeUIController.this.mDialogTitle.setVisibility(View.VISIBLE);
                                                // this result code means the SMS sending limit was reached
                                                if (!TextUtils.isEmpty(result) && result.contains("20111309")) {
                                                    QRCodeUIController.this.mDialogTitle.setText(QRCodeUIController.this.mActivity.getResources().getString(R.string.sms_dialog_limit));

                                                } else {
                                                    QRCodeUIController.this.mDialogTitle.setText(QRCodeUIController.this.mActivity.getResources().getString(R.string.sms_dialog_title, num));
                                                }
                                            }


                                            if (QRCodeUIController.this.mDialogMsg != null) {
                                                QRCodeUIController.this.mDialogMsg.setVisibility(View.VISIBLE);
                                            }

                                            // Any earlier timer is cancelled first so two
                                            // countdowns never write to mDialogMsg at once.
                                            if (QRCodeUIController.this.countDownTimer != null) {
                                                QRCodeUIController.this.countDownTimer.cancel();
                                                QRCodeUIController.this.countDownTimer = null;
                                            }

                                            // Counts down 5000 ms and ticks every 100 ms, which
                                            // refreshes the seconds text often enough that each
                                            // whole second appears on time.
                                            countDownTimer = new CountDownTimer(5 * 1000, 100) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    Log.d(TAG, "millisUntilFinished" + millisUntilFinished);
                                                    // Whole seconds left, rounded down but never below 1
                                                    // during ticks: 4950 ms shows 4, 2300 ms shows 2,
                                                    // and 800 ms shows 1 rather than 0.
                                                    int second = millisUntilFinished < 1000 ? 1 : (int) (millisUntilFinished / 1000);
                                                    QRCodeUIController.this.mDialogMsg.setText(QRCodeUIController.this.mActivity.getResources().getString(R.string.sms_dialog_msg, (second)));
                                                }

                                                @Override
                                                public void onFinish() {
                                                    // Shows 0 and then emits HIDE_SMS without extras;
                                                    // closing the panel is left to the listener.
                                                    QRCodeUIController.this.mDialogMsg.setText(QRCodeUIController.this.mActivity.getResources().getString(R.string.sms_dialog_msg, (0)));
                                                    if (QRCodeUIController.this.viewEventListener != null) {
                                                        QRCodeUIController.this.viewEventListener.onViewEvent(PlayerUIControllerViewEvent.HIDE_SMS);
                                                    }
                                                }
                                            }.start();
                                        }
                                    });
                                } else {
                                    showSMSFailure();
                                    // The unread body of an error response is closed here after
                                    // the failure message is queued.
                                    if (response.body() != null) {
                                        response.close();
                                    }
                                }
                            }
                        });
                    } else {
                        showSMSFailure();
                        if (response != null && response.body() != null) {
                            response.close();
                        }
                    }
                }
            });
        }

        }else {
            // The number panel stays visible and shows the error text; nothing is sent.
            mSMSError.setVisibility(View.VISIBLE);
            mSMSError.setText(mActivity.getResources().getString(R.string.sms_num_error));
        }
    }

    /**
     * Hides the spinner and shows the generic error as the dialog title, on mHandler's thread.
     */
    private void showSMSFailure() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingProgress != null) {
                    mLoadingProgress.setVisibility(View.GONE);
                }
                if (mDialogTitle != null) {
                    mDialogTitle.setVisibility(View.VISIBLE);
                    // The failure text comes from the G_00000012 string resource; the countdown is
                    // not started, so the dialog stays until another flow changes it.
                    mDialogTitle.setText(mActivity.getResources().getString(R.string.G_00000012));
                }
            }
        });
    }

    /**
     * Parses only the first character and accepts digits 4 to 9: "9..." returns true, while "0..."
     * and "3..." return false.
     */
    private boolean checkNum(String num) {

        String firstCount = num.substring(0, 1);
        int first = Integer.parseInt(firstCount);

        if(first < 4 || first > 9){
            return false;
        }
        return true;
    }

    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }

    @Override
    public void setViewEventListener(ViewEventListener l) {
        this.viewEventListener = l;
    }

    @Override
    public View getViewById(int id){
        return null;
    }

    @Override
    public View getViewByTag(Object tag){
        return null;
    }

    @Override
    public View getContainerView(){
        return this.controller;
    }

    @Override
    public void initialize(){
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent com, DisplayStatus status){ }

    @Override
    public <E extends ViewEvent> void setViewVisibility(E event, int visibility){}

    /**
     * Reads the static flag, so it reports the last show or hide made by any instance.
     */
    public boolean showed(){
        return QRCodeUIController.mShowing;
    }

    public State getState(){
        return mState;
    }

    public void show(){
        if(controller != null){
            // Resized to the player's surface only when a player is set and the overlay already
            // has FrameLayout params, meaning it sits in a FrameLayout.
            if (mPlayer != null && controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                View surface = mPlayer.getSurface();
                FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(surface.getWidth(), surface.getHeight(), Gravity.CENTER);
                controller.setLayoutParams(lParams);
            }
            controller.setVisibility(View.VISIBLE);
            mShowing = true;
        }
    }

    /**
     * Clears the flag before the null check, so showed() returns false even when there is no view.
     */
    public void hide(){
        mShowing = false;
        if(controller != null){
            controller.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewEventComplete(ViewEvent event, Object... extras) {
    }

    @Override
    public void onClick(View view) {
        // Clicking the number field submits its current text; clicks on mQRCodeController, which
        // init also routes here, match neither branch.
        if(view == mNewSMSNum) {
            Log.d(TAG, "onClick mNewSMSNum ");
            sendSMS(mNewSMSNum.getText().toString());
        }else if(view == back_btn) {
            if(this.viewEventListener != null){
                // BACK carries no extras; what happens next is decided by the listener.
                this.viewEventListener.onViewEvent(PlayerUIControllerViewEvent.BACK);
            }
        }
    }
}
