/*
 * Drives a chat overlay for the player that is worked with a remote's D-pad. A menu grid opens a
 * QR code panel, an icon grid and a canned-message list. Incoming chat messages flow through a
 * list, an artist message is pinned in a top banner, and sent or received icons float up in a
 * KsgLikeView. The host builds it with an Activity, fills the connection and profile values
 * through the setters, calls initialize to inflate the views, and then calls expandController; the
 * first expandController call runs initDanmaku, which opens the LSSManager connection after the
 * next layout pass. Connection callbacks copy room data into fields and call updateUI, which
 * rebuilds the adapters, menu entries and question banner on the UI thread. Messages are added
 * through staggered posts on the static mHandler, and pause, resume and destory clear those posts
 * and toggle the root view.
 */
package com.cydara.media.view.controller.impl;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cydara.likesumshare.LSSManager;
import com.cydara.likesumshare.interfaces.ChatRoomListener;
import com.cydara.likesumshare.model.CannedMessage;
import com.cydara.likesumshare.model.CannedMessageForInit;
import com.cydara.likesumshare.model.ChatRoomData;
import com.cydara.likesumshare.model.ChatRoomDataUpdate;
import com.cydara.likesumshare.model.Icon;
import com.cydara.likesumshare.model.IconForInit;
import com.cydara.likesumshare.model.LSSError;
import com.cydara.likesumshare.model.ServerCloseConnection;
import com.cydara.likesumshareui.adapter.MessagesListAdapter;
import com.cydara.likesumshareui.adapter.SpacesItemDecoration;
import com.cydara.likesumshareui.model.DanmakuFactory;
import com.cydara.likesumshareui.model.SumSumItem;
import com.cydara.likesumshareui.utils.DimensUtils;
import com.cydara.likesumshareui.utils.ZGTimer;
import com.cydara.likesumshareui.view.KsgLikeView;
import com.cydara.likesumshareui.view.MessagesList;
import com.cydara.media.adapter.MenuGridViewAdapter;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.manager.QRCodeManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.adapter.CannedMsgAdapter;
import com.cydara.media.view.controller.adapter.IconAdapter;
import com.cydara.media.view.controller.model.CannedMsgItem;
import com.cydara.media.view.controller.model.IconItem;
import com.cydara.mediaplayer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * view控制器管理类
 *
 */
public class LikeSumShareUIController implements ViewController {


    /**
     * Message codes handled by mQuestionHandler: SHOW_QUESTION slides the question panel in from
     * the top and HIDE_QUESTION slides it back out.
     */
    public static final int SHOW_QUESTION = 0;
    public static final int HIDE_QUESTION = 1;
    public static final int DURATION = 10;

    public static final String TAG = "LikeSumShareUIController";

    private static final float MENU_HEIGHT_PERCENT_FIVE = 0.77241f;
    private static final float MENU_HEIGHT_PERCENT_FOUR = 0.822f;

    private static final float VERTIAL_GL_RIGHT_CLOSE = 0.5f;
    private static float VERTIAL_GL_RIGHT_EXPAND = 0.9499993f;

    /**
     * ConstraintLayout dimension-ratio strings. The leading W means the width is derived from the
     * height, so the closed value makes a view 97/88 as wide as it is tall and the expanded value
     * makes it 72/88.
     */
    private static final String LIVE_ICON_RATIO_CLOSE = "W,97:88";
    private static final String LIVE_ICON_RATIO_EXPAND = "W,72:88";

    private static final float MSG_WIDTH_PERCENT_DEFAULT = 0.3243f;
    private static final float CONTAINER_WIDTH_PERCENT_CLOSE = 0.0001f;
    /**
     * Fractions of the parent width used as matchConstraintPercentWidth. expandController applies
     * CONTAINER_WIDTH_PERCENT_EXPAND to mContainer, so on a 1920 px wide parent the container
     * becomes about 383 px wide (1920 × 0.19948).
     */
    private static final float CONTAINER_WIDTH_PERCENT_EXPAND = 0.19948f;

    private static final float LIVE_ICON_WIDTH_PERCENT_CLOSE = 0.5f;
    private static final float LIVE_ICON_WIDTH_PERCENT_EXPAND = 0.66666f;

    /**
     * Root of the inflated layout, returned by getContainerView. It stays null until initialize
     * runs, and nearly every other method reaches views that were found under it, so initialize
     * must come first.
     */
    private View controller;

    /**
     * Both handlers are static, so all instances of this class share them. Each one is bound to
     * the Looper of the thread that first loads the class. mHandler carries the staggered message
     * inserts and the delayed QR panel. mSetAnimationHandler carries the delayed re-attach of the
     * list's item animator. Clearing either one drops callbacks posted by any instance.
     */
    public static final Handler mHandler = new Handler();
    public static final Handler mSetAnimationHandler = new Handler();

    /**
     * Read in initialize. The icon click handler uses its heightPixels to turn a screen y position
     * into a distance from the bottom of the display.
     */
    DisplayMetrics   displayMetrics;

    /**
     * Weak references, so this controller does not keep the player or activity alive. Every use
     * checks get() against null, and the activity is needed for runOnUiThread and for window
     * metrics.
     */
    private WeakReference<AdaptivePlayer> mPlayerRef;
    private WeakReference<Activity> mActivityRef;

    /**
     * Application context taken from the activity in the constructor, and only if the activity was
     * still alive then. It is used for inflation, resources, animations and Glide loads.
     */
    private Context mContext;
    private LayoutInflater inflater;

    private ViewEventListener viewEventListener = null;

    /**
     * Click count per canned-message key. It is incremented under its own lock each time a canned
     * message button passes the click throttle, just before the message is sent.
     */
    private HashMap<String, Integer> pendingRemoveUserCannedMsg = new HashMap<String, Integer>();

    /**
     * The canned-message container size and item height are filled in by initDanmaku's first
     * layout pass and are zero until then. mMsgItemHeight becomes the canned adapter's row height.
     */
    private int mCannedMsgContainerWidth = 0;
    private int mCannedMsgContainerHeight = 0;
    private int mMsgItemHeight = 0;
    /**
     * Size in pixels of the floating icon bitmaps. It is set in initDanmaku, and the icon handlers
     * recompute it from the container width only if a value is negative.
     */
    private int mIconWidth = 0;
    private int mIconHeight = 0;
    /**
     * Multiplier applied to one grid cell's width to get the floating icon size. A 66 px cell
     * gives 99 px icons.
     */
    private float mIconScale = 1.5f;
    /**
     * Passed to initializeChatRoomConnection, cast to int.
     */
    private float fontSize = 20;
    private ConstraintLayout mContainer;

    private ConstraintLayout mDanmakuContainer;

    private ConstraintLayout mStatContainer;

    private ConstraintLayout mQRCodeContainer;

    private MenuGridViewAdapter menuGridViewAdapter;
    private VerticalGridView mMenuGridView;

    private ConstraintLayout mSumContainer;

    private ConstraintLayout mMenuContainer;

    private ConstraintLayout mMessageContainer;

    private ConstraintLayout mEntranceContainer;

    /**
     * mCannedMessages maps a message id to its text. mIcons maps an icon id to a Drawable that
     * Glide preloads fill in asynchronously. Both are cleared at the start of each updateUI, and
     * an icon animation, sent or received, only runs for ids already present in mIcons.
     */
    private HashMap<String, String> mCannedMessages = new HashMap<String, String>();
    private HashMap<String, Drawable> mIcons = new HashMap<String, Drawable>();
    /**
     * Ids of the entries shown by the menu grid. The click switch maps 1 to the QR code, 2 to
     * icons, 3 to canned messages, 4 to audio language and 5 to stop. The list is replaced with a
     * new one instead of being edited, and updateAudioLanguage tells the four-entry and five-entry
     * forms apart by size.
     */
    private ArrayList<Integer> menuList;

    private MessagesList mMessageList;
    private MessagesListAdapter mMessagesListAdapter;
    /**
     * Kept as a field so the message list can get this animator back after a large batch of
     * messages has turned item animation off.
     */
    private SimpleItemAnimator simpleItemAnimator;

    private VerticalGridView mCannedMsgGridView;
    private VerticalGridView mSumSumGridView;

    private LinearLayout mOKLayout;
    private LinearLayout mBackLayout;

    private ConstraintLayout mQuestionContainer;
    private TextView mQuestion;

    private ConstraintLayout mTopMessageContainer;
    private ImageView mTopMessageIcon;
    private TextView mTopMessageIconTV;
    private TextView mTopMessageMsg;
    private TextView mTopMessageUserName;

    private ConstraintLayout mRemoveTopMessageContainer;
    private ImageView mRemoveTopMessageIcon;
    private TextView mRemoveTopMessageIconTV;
    private TextView mRemoveTopMessageMsg;
    private TextView mRemoveTopMessageUserName;

    private ImageView mCannedMsgArrowUp;
    private ImageView mCannedMsgArrowDown;
    private ImageView mSumSumArrowUp;
    private ImageView mSumSumArrowDown;

    private TextView viewerCountTV;
    private TextView mQRCodeTitle;
    private TextView mPressTitle;
    private TextView mOKTitle;
    private TextView mOKTV;
    private TextView mBackTV;
    private ImageView mLiveIcon;
    private Guideline mVerticalGLRight;

    private KsgLikeView mSumSumView;

    private CannedMsgAdapter cannedMsgAdapter;
    private IconAdapter iconAdapter;

    int speed;
    private int subtitleBottomPadding = -1;

    /**
     * Set by the first expandController call, so initDanmaku and the connection start only once,
     * and cleared by destory. pause and resume do nothing while it is false.
     */
    public boolean isLikeSumShareStarted = false;

    /**
     * Time of the last accepted click, shared by canned-message buttons and icon clicks. A
     * canned-message click within one second of an icon click is therefore dropped as well.
     */
    private long mLastClickEvent = 0;
    private static final long CLICK_EVENT_TIMEOUT = 1000l;

    /**
     * Shows or hides the question banner with slide animations. It is bound to the Looper of the
     * thread that constructs this controller. Callers clear pending messages before sending, so at
     * most one show or hide is queued.
     */
    private Handler mQuestionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_QUESTION:
                    // A show is ignored while the panel is already visible, so repeated
                    // SHOW_QUESTION messages never restart the slide-in.
                    if (mQuestionContainer.getVisibility() != View.VISIBLE) {
                        mQuestionContainer.setVisibility(View.VISIBLE);
                        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_top);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The question and the pinned top message share the top area. When
                                // the question starts sliding in, any visible top message is
                                // hidden at once, and a copy of mLastMessage is animated out in
                                // the remove container.
                                if (mTopMessageContainer != null && mTopMessageContainer.getVisibility() == View.VISIBLE) {
                                    mTopMessageContainer.setVisibility(View.GONE);
                                    mRemoveTopMessageIcon.setVisibility(View.GONE);
                                    mRemoveTopMessageIconTV.setVisibility(View.GONE);
                                    // The avatar comes from the first source that has an entry for
                                    // the icon id: the artist icon map (if set), then the profile
                                    // icon map, and otherwise the first character of the user name
                                    // in a text view.
                                    if (mArtistProfileIconList != null && !TextUtils.isEmpty(mArtistProfileIconList.get(mLastMessage.getIconId()))) {
                                        mRemoveTopMessageIcon.setVisibility(View.VISIBLE);
                                        //url of user icon
                                        Glide.with(mContext)
                                                .load(mArtistProfileIconList.get(mLastMessage.getIconId()))
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                .into(mRemoveTopMessageIcon);
                                    } else if (!TextUtils.isEmpty(mProfileIconList.get(mLastMessage.getIconId()))) {
                                        mRemoveTopMessageIcon.setVisibility(View.VISIBLE);
                                        //url of user icon
                                        Glide.with(mContext)
                                                .load(mProfileIconList.get(mLastMessage.getIconId()))
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                .into(mRemoveTopMessageIcon);
                                    } else {
                                        // substring(0, 1) runs only on a non-empty name. Any
                                        // exception here is logged, leaving both avatar views
                                        // hidden.
                                        try {
                                            if (!TextUtils.isEmpty(mLastMessage.getUserName())) {
                                                mRemoveTopMessageIconTV.setVisibility(View.VISIBLE);
                                                mRemoveTopMessageIconTV.setText(mLastMessage.getUserName().substring(0, 1));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    mRemoveTopMessageMsg.setText(mLastMessage.getText());
                                    // Color.parseColor throws on a null or malformed code. The
                                    // catch then keeps whatever text color the view already had.
                                    try {
                                        mRemoveTopMessageMsg.setTextColor(Color.parseColor(mArtistMessageColorCode));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mRemoveTopMessageUserName.setText(mLastMessage.getUserName());
                                    mRemoveTopMessageContainer.setVisibility(View.VISIBLE);
                                    Animation removeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.remove_top_messgae_slide_out_to_top);
                                    removeAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // The remove copy is hidden only when its slide-out
                                            // ends, so it stays on screen for the whole animation.
                                            mRemoveTopMessageContainer.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                    mRemoveTopMessageContainer.startAnimation(removeAnimation);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mQuestionContainer.startAnimation(animation);
                    }
                    break;
                case HIDE_QUESTION:
                    // The panel is set GONE only in onAnimationEnd, so it stays visible while it
                    // slides out. A hide sent while it is already hidden does nothing.
                    if (mQuestionContainer.getVisibility() == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_top);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mQuestionContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        mQuestionContainer.startAnimation(animation);
                    }
                    break;
            }
        }
    };

    /**
     * Posted by resume, one second later, when the canned list type is vote. Its body does
     * nothing.
     */
    private Runnable mQuestionDanmaku = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Runs AutoScrollTimerTask at once and then every 16 ms, about 60 times a second. Any previous
     * task is cancelled before the new one is scheduled.
     */
    private void initTimer() {
        timer = new Timer();
        //延迟0ms,每隔16ms循环一次
        if (timertask != null) {
            timertask.cancel();
        }
        timertask = new AutoScrollTimerTask();
        timer.schedule(timertask, 0, 16);
    }

    /**
     * Cancels and nulls both the task and the Timer, so the background thread stops and initTimer
     * can later build fresh ones. It is safe to call when neither exists.
     */
    public void destoryTimer() {
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the Timer's background thread and hops to the activity's UI thread, because the
     * RecyclerView may only be scrolled there. It does nothing once the activity is gone.
     */
    class AutoScrollTimerTask extends TimerTask {
        @Override
        public void run() {
            if (mActivityRef != null && mActivityRef.get() != null) {
                mActivityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMessageList == null) {
                            return;
                        }
                        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) mMessageList.getLayoutManager());
                        int index = mLayoutManager.findFirstVisibleItemPosition();
                        // The scroll step depends on the first visible position. Index 10 scrolls
                        // 5 px per tick (about 300 px/s at 16 ms), index 50 scrolls 10 px, and
                        // index 250 scrolls a quarter of the list height. Index exactly 30 and
                        // indexes from 100 to 200 match no branch and do not scroll.
                        if (index < 30) {

                            if (mMessageList != null) {
                                mMessageList.scrollBy(0, 5);
                            }
                        } else if (index > 30 && index < 100) {
                            if (mMessageList != null) {
                                mMessageList.scrollBy(0, 10);
                            }
                        } else if (index > 200) {
                            if (mMessageList != null) {
                                mMessageList.scrollBy(0, mMessageList.getHeight() / 4);
                            }
                        }
                    }
                });
            }
        }

    }

    private Timer timer;
    private AutoScrollTimerTask timertask;

    /**
     * Events sent to the host's ViewEventListener. SHOW goes out with the ChatRoomData after a
     * successful connection, HIDE goes out from destory, and STOP goes out from the menu's stop
     * entry, server closes, fatal errors and closeController.
     */
    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        LIKE_SUM_SHARE_SHOW,
        LIKE_SUM_SHARE_HIDE,
        LIKE_SUM_SHARE_STOP
    }

    /**
     * Keeps only a weak reference to the activity and takes its application context. No view work
     * happens until initialize.
     */
    public LikeSumShareUIController(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
        if (mActivityRef.get() != null) {
            mContext = mActivityRef.get().getApplicationContext();
        }
    }

    public void setAdaptivePlayer(AdaptivePlayer adaptivePlayer) {
        mPlayerRef = new WeakReference<AdaptivePlayer>(adaptivePlayer);
    }

    private String mConnectionUrl;
    private String mLiveChatDeepLink;

    /**
     * Must be non-empty by the time initDanmaku's first layout callback runs. Otherwise no
     * LSSManager is created and no chat callbacks ever arrive.
     */
    public void setConnectionUrl(String mConnectionUrl) {
        this.mConnectionUrl = mConnectionUrl;
    }

    /**
     * The text encoded into the QR code by showQRCode. It is read only when the QR image view has
     * no drawable yet.
     */
    public void setLiveChatDeepLink(String mLiveChatDeepLink) {
        this.mLiveChatDeepLink = mLiveChatDeepLink;
    }

    private String mUserToken;

    /**
     * This value, the channel, platform, profile name and profile icon id are only read when
     * initDanmaku opens the connection. Changing them later does not affect a connection that is
     * already open.
     */
    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    private String mChannelNo;

    public void setChannelNo(String mChannelNo) {
        this.mChannelNo = mChannelNo;
    }

    private String mPlatform;

    public void setPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    private String mProfileName;

    public void setProfileName(String mProfileName) {
        this.mProfileName = mProfileName;
    }

    private String mProfileIconId;

    public String getProfileIconId() {
        return mProfileIconId;
    }

    public void setProfileIconId(String mProfileIconId) {
        this.mProfileIconId = mProfileIconId;
    }

    /**
     * Maps an icon id to an avatar image URL. It is read without a null check when messages arrive
     * and when the top banner is filled, so it must be set before the connection starts delivering
     * messages.
     */
    private Map<String, String> mProfileIconList;

    public Map<String, String> getProfileIconList() {
        return mProfileIconList;
    }

    public void setProfileIconList(Map<String, String> mProfileIconList) {
        this.mProfileIconList = mProfileIconList;
    }

    /**
     * Maps an icon id to an artist avatar URL. It is checked first, and it may be null, in which
     * case the profile map is used.
     */
    private Map<String, String> mArtistProfileIconList;

    public Map<String, String> getArtistProfileIconList() {
        return mArtistProfileIconList;
    }

    public void setArtistProfileIconList(Map<String, String> mArtistProfileIconList) {
        this.mArtistProfileIconList = mArtistProfileIconList;
    }

    private long mTimeIntervalBtwSendIconEvent;

    public long getTimeIntervalBtwSendIconEvent() {
        return mTimeIntervalBtwSendIconEvent;
    }

    /**
     * Minimum gap between icon sends, handed to initializeChatRoomConnection.
     */
    public void setTimeIntervalBtwSendIconEvent(long mTimeIntervalBtwSendIconEvent) {
        this.mTimeIntervalBtwSendIconEvent = mTimeIntervalBtwSendIconEvent;
    }

    /**
     * Switches the player to the next audio language in its list, wrapping to the first one, and
     * tells the menu adapter the new index and the list size.
     */
    public void setAudioLanguage() {
        if (mPlayerRef != null && mPlayerRef.get() != null) {
            String mCurrentAudioLanguage = mPlayerRef.get().getCurrentAudioLanguage();
            List<String> list = mPlayerRef.get().getAudioLanguage();

            // Finds the current language's index. If it is not in the list, the loop runs out and
            // i ends at size - 1, so the wrap branch picks index 0.
            int i = -1;
            for (String language : list) {
                i++;
                if (language.equals(mCurrentAudioLanguage)) {
                    break;
                }
            }

            // With languages [a, b, c]: current b gives i = 1, so c is chosen and i becomes 2;
            // current c gives i = 2, and since 3 <= 3 and i != 0 it wraps to a with i = 0. A
            // one-entry list whose only entry is current leaves i = 0, and nothing changes.
            if (list.size() > i + 1) {
                mPlayerRef.get().setAudioLanguage(list.get(i + 1));
                i = i + 1;
            } else if (list.size() <= i + 1 && i != 0) {
                i = 0;
                mPlayerRef.get().setAudioLanguage(list.get(0));
            }

            if (menuGridViewAdapter != null) {
                menuGridViewAdapter.updateVolume(i, list.size());
            }
        }
    }

    /**
     * Keeps menu entry 4 (audio language) in step with how many audio languages the player
     * reports, then passes the current index to the menu. It switches only between exactly four
     * and exactly five entries, and changes the half-circle background with them.
     */
    public void updateAudioLanguage() {
        if (mPlayerRef != null && mPlayerRef.get() != null) {
            String mCurrentAudioLanguage = mPlayerRef.get().getCurrentAudioLanguage();
            List<String> list = mPlayerRef.get().getAudioLanguage();
            int i = -1;
            for (String language : list) {
                i++;
                if (language.equals(mCurrentAudioLanguage)) {
                    break;
                }
            }
            if (menuGridViewAdapter != null) {
                // Zero or one language: a five-entry menu drops entry 4. Two or more: a four-entry
                // menu gains it. A three-entry menu, built by updateUI when icons or canned
                // messages are missing, is left unchanged.
                if (list == null || list.size() <= 1) {
                    if (menuList != null && menuList.size() == 5) {
                        menuList = new ArrayList<Integer>();
                        menuList.add(1);
                        menuList.add(2);
                        menuList.add(3);
                        menuList.add(5);
                        menuGridViewAdapter.updateItems(menuList);
                        if (mMenuContainer != null) {
                            mMenuContainer.setBackgroundResource(R.drawable.like_sum_share_half_circle_menu);
                        }
                    }
                } else {
                    if (menuList != null && menuList.size() == 4) {
                        menuList = new ArrayList<Integer>();
                        menuList.add(1);
                        menuList.add(2);
                        menuList.add(3);
                        menuList.add(4);
                        menuList.add(5);
                        menuGridViewAdapter.updateItems(menuList);
                        if (mMenuContainer != null) {
                            mMenuContainer.setBackgroundResource(R.drawable.like_sum_share_half_circle_five_menu);
                        }
                    }
                }
                menuGridViewAdapter.updateVolume(i, list.size());
            }
        }
    }

    /**
     * Inflates the overlay layout and wires the menu, message list, canned grid and icon grid. It
     * does not connect; initDanmaku does that. It must run before any other method that touches
     * views.
     */
    @Override
    public void initialize() {
        // Handed to DanmakuFactory before any danmaku or SumSumItem objects are created.
        DanmakuFactory.setGlobalContext(mContext);
        displayMetrics = mContext.getResources().getDisplayMetrics();

        Log.d(TAG, "initialize" + getPingMuSize(mContext));

        inflater = LayoutInflater.from(mContext);
        // Inflated with no parent. The host attaches it through getContainerView, and it starts
        // GONE until show or resume makes it visible.
        controller = inflater.inflate(R.layout.like_sum_share_ui_controller, null, false);
        controller.setVisibility(View.GONE);

        mContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_container);
        mDanmakuContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_layout);
        mStatContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_stat);
        mQRCodeContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_qrcode);
        mMessageContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_message);
        mSumContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_sumsum);
        mMenuContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_menu);

        mEntranceContainer = (ConstraintLayout) controller.findViewById(R.id.like_sum_share_entrance);

        // The menu grid has four columns with 2 dp between entries.
        mMenuGridView = (VerticalGridView) controller.findViewById(R.id.menu_recyclerView);
        mMenuGridView.setNumColumns(4);
        mMenuGridView.setWindowAlignment(3);

        mMenuGridView.setHorizontalSpacing(DimensUtils.dip2pixel(mContext, 2));

        // The starting menu leaves out entry 4. updateAudioLanguage adds it once the player
        // reports several languages, and updateUI rebuilds the list after connecting.
        menuList = new ArrayList<Integer>();
        menuList.add(1);
        menuList.add(2);
        menuList.add(3);
        menuList.add(5);

        menuGridViewAdapter = new MenuGridViewAdapter(mContext, menuList);
        menuGridViewAdapter.setOnKeyUp(new MenuGridViewAdapter.OnKeyUpListener() {
            // Pressing up from the menu moves focus into whichever panel is open, checking the
            // icon panel first and then the canned-message panel. The menu is disabled and made
            // non-focusable so D-pad focus cannot jump back until a panel hands it over.
            @Override
            public void onKeyUp() {

                if (mSumContainer != null && (mSumContainer.getVisibility() == View.VISIBLE)) {
                    if (mSumContainer != null) {
                        mSumContainer.setVisibility(View.VISIBLE);
                    }
                    if (mSumSumGridView != null) {
                        mSumSumGridView.requestFocus();
                    }
                    if (mMenuGridView != null) {
                        mMenuGridView.setEnabled(false);
                        mMenuGridView.clearFocus();
                        mMenuGridView.setFocusable(false);
                    }
                    if (menuGridViewAdapter != null) {
                        // Tells the menu adapter it is inactive, passing the entry id of the panel
                        // that now has focus; the canned-message branch below passes 3.
                        menuGridViewAdapter.updateMenuStatus(false, 2);
                    }
                } else if (mMessageContainer != null && (mMessageContainer.getVisibility() == View.VISIBLE)) {
                    if (mMessageContainer != null) {
                        mMessageContainer.setVisibility(View.VISIBLE);
                    }
                    if (mCannedMsgGridView != null) {
                        mCannedMsgGridView.requestFocus();
                    }
                    if (mMenuGridView != null) {
                        mMenuGridView.setEnabled(false);
                        mMenuGridView.clearFocus();
                        mMenuGridView.setFocusable(false);
                    }
                    if (menuGridViewAdapter != null) {
                        menuGridViewAdapter.updateMenuStatus(false, 3);
                    }
                }
            }
        });

        menuGridViewAdapter.setItemClickListener(new MenuGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The switch is on the entry id the adapter reports, not on a grid index, so the
                // ids in menuList must match these cases.
                switch (position) {
                    case 1:
                        // Closes any open panel before showing the QR code, so only one panel is
                        // visible at a time.
                        closeQRCODESumMsg();
                        showQRCode(position);
                        break;
                    case 2:
                        // With no icons from the server the click is ignored, and focus stays on
                        // the menu.
                        if (mIconForInit == null || mIconForInit.size() == 0) {
                            return;
                        }
                        closeQRCODESumMsg();
                        if (mSumContainer != null) {
                            mSumContainer.setVisibility(View.VISIBLE);
                        }
                        if (mSumSumGridView != null) {
                            mSumSumGridView.requestFocus();
                        }
                        if (mMenuGridView != null) {
                            mMenuGridView.setEnabled(false);
                            mMenuGridView.clearFocus();
                            mMenuGridView.setFocusable(false);
                        }
                        if (menuGridViewAdapter != null) {
                            menuGridViewAdapter.updateMenuStatus(false, position);
                        }
                        break;
                    case 3:
                        if (mCannedMessageForInit == null || mCannedMessageForInit.size() == 0) {
                            return;
                        }
                        closeQRCODESumMsg();
                        // The canned panel is measured only when it is not already visible;
                        // re-opening a visible panel just moves focus.
                        if (mMessageContainer != null && (mMessageContainer.getVisibility() != View.VISIBLE)) {
                            mMessageContainer.setVisibility(View.INVISIBLE);
                            if (mCannedMsgGridView != null) {
                                mCannedMsgGridView.setVisibility(View.INVISIBLE);
                                // The panel is hidden and the grid is set to MATCH_PARENT so its
                                // children lay out at full size. The posted runnable then runs
                                // after that layout and shrinks the grid to fit at most six rows.
                                mCannedMsgGridView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                                mCannedMsgGridView.requestLayout();
                                mCannedMsgGridView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int totalHeight = 0;
                                        int a = 0;
                                        // Adds child height plus spaceHeight for at most six
                                        // laid-out children. Three 50 px rows with 16 px spacing
                                        // give 3 × 66 = 198 px.
                                        for (a = 0; a < cannedMsgAdapter.getItemCount() && a < 6; a++) {
                                            View view = mCannedMsgGridView.getChildAt(a);
                                            if (view != null) {
                                                int p = (view.getHeight() + spaceHeight);
                                                totalHeight = totalHeight + p;
                                            }
                                        }
                                        mCannedMsgGridView.getLayoutParams().height = totalHeight;
                                        mCannedMsgGridView.requestLayout();
                                        // The panel is revealed 200 ms after the final height is
                                        // requested, so the full-size intermediate layout is never
                                        // seen.
                                        mCannedMsgGridView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mMessageContainer.setVisibility(View.VISIBLE);
                                                mCannedMsgGridView.setVisibility(View.VISIBLE);
                                            }
                                        }, 200);
                                    }
                                });
                            }
                        }
                        if (mCannedMsgGridView != null) {
                            mCannedMsgGridView.requestFocus();
                        }
                        if (mMenuGridView != null) {
                            mMenuGridView.setEnabled(false);
                            mMenuGridView.clearFocus();
                            mMenuGridView.setFocusable(false);
                        }
                        if (menuGridViewAdapter != null) {
                            menuGridViewAdapter.updateMenuStatus(false, position);
                        }
                        break;
                    case 4:
                        // Cycles the player's audio language. The panels and focus are left as
                        // they are.
                        setAudioLanguage();
                        break;
                    case 5:
                        // Asks the host to stop the overlay. Teardown is left to the listener.
                        if (viewEventListener != null) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
                        }
                        break;
                }
            }
        });
        mMenuGridView.setAdapter(menuGridViewAdapter);

        mMessageList = (MessagesList) controller.findViewById(R.id.messageList);
        // The message list is display-only and not focusable, so D-pad navigation never lands on
        // it.
        mMessageList.setEnabled(false);
        mMessageList.setFocusable(false);
        mMessageList.addItemDecoration(new SpacesItemDecoration(7));
        // Change animations are off and move, add and change run for 100 ms each, so bursts of
        // inserts do not stack long animations.
        simpleItemAnimator = new DefaultItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        simpleItemAnimator.setMoveDuration(100);
        simpleItemAnimator.setAddDuration(100);
        simpleItemAnimator.setChangeDuration(100);
        mMessagesListAdapter = new MessagesListAdapter();
        mMessageList.setAdapter(mMessagesListAdapter);
        mMessageList.setItemAnimator(simpleItemAnimator);

        // Each time a row attaches, a layout check runs to decide whether the row at the bottom of
        // the visible range should be lifted out of the list into the pinned top banner.
        mMessageList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Log.d(TAG, "onChildViewAttachedToWindow");

                // Posted so the layout manager's positions reflect the layout that attached the
                // child.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) mMessageList.getLayoutManager());
                        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                        int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                        int firstCompletePosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastCompletePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                        Log.d(TAG, "firstPosition:" + firstPosition);
                        Log.d(TAG, "lastPosition:" + lastPosition);
                        Log.d(TAG, "firstCompletePosition:" + firstCompletePosition);
                        Log.d(TAG, "lastCompletePosition:" + lastCompletePosition);

                        // First case: the last visible row is only partly on screen (its position
                        // is beyond the last completely visible one), and the adapter has an item
                        // at that position.
                        if ((lastPosition > 0 && lastCompletePosition > 0 && lastPosition != lastCompletePosition && lastPosition - lastCompletePosition > 0) && (mMessagesListAdapter != null
                                && mMessagesListAdapter.getItems() != null && mMessagesListAdapter.getItems().size() > lastPosition)) {

                            // Only rows whose adapter view type is 2 or more are moved to the
                            // banner.
                            if (mMessagesListAdapter.getItemViewType(lastPosition) >= 2) {
                                // The row after lastPosition is removed first. Removing the higher
                                // index first keeps lastPosition pointing at the same item for the
                                // second removal.
                                if (mMessagesListAdapter != null && lastPosition + 1 < mMessagesListAdapter.getMessagesCount()) {
                                    try {
                                        mMessagesListAdapter.getItems().remove(lastPosition + 1);
                                        mMessagesListAdapter.notifyItemRemoved(lastPosition + 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                com.cydara.likesumshareui.model.Message base = (com.cydara.likesumshareui.model.Message) mMessagesListAdapter.getItems().remove(lastPosition);
                                Log.d(TAG, "top message:" + base.getText());
                                if (mMessagesListAdapter != null)
                                    mMessagesListAdapter.notifyItemRemoved(lastPosition);
                                showTopMessage(base);
                            }
                        } else if ((mTopMessageContainer != null && mTopMessageContainer.getVisibility() == View.VISIBLE) ||
                                (mQuestionContainer != null && mQuestionContainer.getVisibility() == View.VISIBLE)) {
                            if (mMessagesListAdapter.getItemViewType(lastPosition) >= 2) {
                                try {
                                    int bottom = 0;
                                    int[] location = new int[2];
                                    // Bottom edge in window coordinates of whichever overlay is
                                    // visible, with the top message checked first. It stays 0 if
                                    // neither is visible.
                                    if (mTopMessageContainer!=null &&  mTopMessageContainer.getVisibility() == View.VISIBLE) {
                                        mTopMessageContainer.getLocationInWindow(location);
                                        int itemViewTop = location[1];
                                        int itemHeight = mTopMessageContainer.getHeight();
                                        bottom = itemViewTop + itemHeight;
                                    }else if (mQuestionContainer!=null &&  mQuestionContainer.getVisibility() == View.VISIBLE) {
                                        mQuestionContainer.getLocationInWindow(location);
                                        int itemViewTop = location[1];
                                        int itemHeight = mQuestionContainer.getHeight();
                                        bottom = itemViewTop + itemHeight;
                                    }
                                    View view = mLayoutManager.findViewByPosition(lastPosition);
                                    if (view != null) {
                                        ViewGroup mMessageItemIconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
                                        view.getLocationInWindow(location);
                                        int itemViewTop = location[1];
                                        Log.d(TAG, "bottom - itemViewTop" + (bottom - itemViewTop));
                                        // The row is lifted when the overlay bottom minus the row
                                        // top exceeds minus the icon layout height. Overlay bottom
                                        // 120 and row top 100 give 20, which is lifted. Row top
                                        // 200 with a 40 px icon gives -80, which is not above -40,
                                        // so the row stays.
                                        if (bottom - itemViewTop > -mMessageItemIconLayout.getHeight()) {
                                            if (mMessagesListAdapter != null && lastPosition + 1 < mMessagesListAdapter.getMessagesCount()) {
                                                try {
                                                    mMessagesListAdapter.getItems().remove(lastPosition + 1);
                                                    mMessagesListAdapter.notifyItemRemoved(lastPosition + 1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            com.cydara.likesumshareui.model.Message base = (com.cydara.likesumshareui.model.Message) mMessagesListAdapter.getItems().remove(lastPosition);
                                            Log.d(TAG, "top message:" + base.getText());
                                            if (mMessagesListAdapter != null)
                                                mMessagesListAdapter.notifyItemRemoved(lastPosition);
                                            showTopMessage(base);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Log.d(TAG, "onChildViewDetachedFromWindow");
                final com.cydara.likesumshareui.model.Message elem = (com.cydara.likesumshareui.model.Message) view.getTag();
                if (elem.isIsArtist()) {
                    Log.d(TAG, "onChildViewDetachedFromWindow:" + elem.getText());
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            showTopMessage(elem);
                        }
                    });
                }
            }
        });

        mCannedMsgGridView = (VerticalGridView) controller.findViewById(R.id.recyclerView);
        // The canned-message grid has one column, so a row number equals position + 1.
        mCannedMsgGridView.setNumColumns(1);

        mSumSumGridView = (VerticalGridView) controller.findViewById(R.id.sumsum_recyclerView);
        // The icon grid has five columns. This listener makes D-pad down on the last row return
        // focus to the menu.
        mSumSumGridView.setNumColumns(5);
        mSumSumGridView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // Rows are counted as ceil(n / 5). With 12 icons totalRow is 3, and selecting
                // position 10 gives currentRow ceil(11 / 5) = 3, so that icon gets the key
                // listener.
                int totalRow = (int) Math.ceil(iconAdapter.getItemCount() / (5 + 0.0));
                Log.d(TAG, "totalRow:" + totalRow);
                int currentRow = (int) Math.ceil((position + 1) / (5 + 0.0));
                Log.d(TAG, "currentRow:" + currentRow);
                if (iconAdapter != null && currentRow == totalRow && child != null) {
                    ((IconAdapter.IconViewHolder) child).icon.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Only key-down of DPAD_DOWN is handled. Returning true consumes it,
                            // so the grid does not also move focus. Other keys return false and
                            // keep normal handling.
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                switch (event.getKeyCode()) {
                                    case KeyEvent.KEYCODE_DPAD_DOWN:
                                        Log.d(TAG, "mCannedMsgGridView KEYCODE_DPAD_DOWN");
                                        if (menuGridViewAdapter != null) {
                                            menuGridViewAdapter.updateMenuStatus(true, 2);
                                        }
                                        if (mMenuGridView != null) {
                                            mMenuGridView.setEnabled(true);
                                            mMenuGridView.setFocusable(true);
                                            mMenuGridView.requestFocus();
                                        }
                                        return true;
                                }
                            }
                            return false;
                        }
                    });
                }
            }
        });

        viewerCountTV = (TextView) controller.findViewById(R.id.viewer_count_tv);
        mOKLayout = (LinearLayout) controller.findViewById(R.id.ok_title_layout);
        mBackLayout = (LinearLayout) controller.findViewById(R.id.back_title_layout);
        mOKTV = (TextView) controller.findViewById(R.id.ok_title);
        mBackTV = (TextView) controller.findViewById(R.id.back_title);
        mQRCodeTitle = (TextView) controller.findViewById(R.id.qrcode_title);
        mQRCodeTitle.setText(mContext.getResources().getString(R.string.qr_code_scan_chatroom));
        mPressTitle = (TextView) controller.findViewById(R.id.press_title);
        mOKTitle = (TextView) controller.findViewById(R.id.ok_title);
        mPressTitle.setText(mContext.getResources().getString(R.string.social_bar_click_ok));
        mOKTitle.setText(mContext.getResources().getString(R.string.social_bar_click_to_show));
        mLiveIcon = (ImageView) controller.findViewById(R.id.live_icon);
        mCannedMsgArrowUp = (ImageView) controller.findViewById(R.id.msg_arrow_up);
        mCannedMsgArrowDown = (ImageView) controller.findViewById(R.id.msg_arrow_down);
        mSumSumArrowUp = (ImageView) controller.findViewById(R.id.sumsum_arrow_up);
        mSumSumArrowDown = (ImageView) controller.findViewById(R.id.sumsum_arrow_down);
        mQuestionContainer = (ConstraintLayout) controller.findViewById(R.id.question_message);
        mQuestion = (TextView) mQuestionContainer.findViewById(R.id.question);
        mTopMessageContainer = (ConstraintLayout) controller.findViewById(R.id.top_message);
        mTopMessageIcon = (ImageView) mTopMessageContainer.findViewById(R.id.icon);
        mTopMessageIconTV = (TextView) mTopMessageContainer.findViewById(R.id.icon_tv);
        mTopMessageMsg = (TextView) mTopMessageContainer.findViewById(R.id.message);
        mTopMessageUserName = (TextView) mTopMessageContainer.findViewById(R.id.username);
        mRemoveTopMessageContainer = (ConstraintLayout) controller.findViewById(R.id.remove_top_message);
        mRemoveTopMessageIcon = (ImageView) mRemoveTopMessageContainer.findViewById(R.id.remove_icon);
        mRemoveTopMessageIconTV = (TextView) mRemoveTopMessageContainer.findViewById(R.id.remove_icon_tv);
        mRemoveTopMessageMsg = (TextView) mRemoveTopMessageContainer.findViewById(R.id.remove_message);
        mRemoveTopMessageUserName = (TextView) mRemoveTopMessageContainer.findViewById(R.id.remove_username);
        // Queues the slide-in animation on the root view while it is still GONE.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
        controller.startAnimation(animation);
    }

    /**
     * 获取机器屏幕的尺寸
     */
    public static float getPingMuSize(Context context) {
        int height = context.getResources().getDisplayMetrics().densityDpi;
        float densityDpi = context.getResources().getDisplayMetrics().scaledDensity;
        float dd = context.getResources().getDisplayMetrics().density;
        float ddd = context.getResources().getDisplayMetrics().xdpi;
        float dddd = context.getResources().getDisplayMetrics().ydpi;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int hight = context.getResources().getDisplayMetrics().heightPixels;

        float widthInches = width / ddd;
        float heightInches = hight / dddd;
        float x = widthInches * widthInches;
        float y = heightInches * heightInches;
        float screenInches = (float) Math.sqrt(x + y);// 屏幕尺寸
        Log.d(TAG, "getDeviceDensityString：" + Util.getDeviceDensityString(context) + "");
        Log.d(TAG, "densityDpi：" + height + "");
        Log.d(TAG, "scaledDensity：" + densityDpi + "");
        Log.d(TAG, "density：" + dd + "");
        Log.d(TAG, "height：" + hight + "");
        Log.d(TAG, "width：" + width + "");
        Log.d(TAG, "屏幕宽：" + x + "");
        Log.d(TAG, "屏幕高：" + y + "");
        Log.d(TAG, "xdpi：" + ddd + "");
        Log.d(TAG, "ydpi：" + dddd + "");
        return screenInches;
    }

    /**
     * 初始化弹幕
     */
    public void initDanmaku() {
        Log.d(TAG, "initDanmaku");

        // Resets ZGTimer to 0. Incoming icon items are later scheduled against
        // ZGTimer.getInstance().getTime().
        ZGTimer.getInstance().syncTime(0);

        mDanmakuContainer.setVisibility(View.VISIBLE);

        // The listener removes itself first, so sizing and the connection happen only on the first
        // global layout.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // One icon cell is (container width × 0.9373 − 2 × 10 dp) / 5. A 400 px container
                // at density 2 gives (374.9 − 40) / 5 ≈ 66 px, and × 1.5 gives 99 px icons.
                int iconWidth = (int) ((mContainer.getWidth() * 0.9373f - DimensUtils.dip2pixel(mContext, 10) * 2) / 5f);
                mIconHeight = (int) (iconWidth * mIconScale);
                mIconWidth = (int) (iconWidth * mIconScale);
                Log.d(TAG, "mIconHeight:" + mIconHeight);
                Log.d(TAG, "mIconWidth:" + mIconWidth);

                // Uses the activity's window metrics, so the activity must still be alive when
                // this layout callback fires.
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) mActivityRef.get()).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                // On a 1080 px tall screen, canned-row spacing is 16 px, canned row height is 50
                // px (× 0.0472) and icon-grid vertical spacing is 2 px (× 0.00255). Icon-grid
                // horizontal spacing is 1.5% of the container width.
                spaceHeight = (int) (screenHeight * 0.0150f);
                int horizontalSpacing = (int) (mContainer.getWidth() * 0.0150f);
                Log.d(TAG, "spaceHeight:" + spaceHeight);
                mMsgItemHeight = (int) (screenHeight * 0.0472f);
                mCannedMsgContainerWidth = mMessageContainer.getWidth();
                mCannedMsgContainerHeight = mMessageContainer.getHeight();

                mCannedMsgGridView.setVerticalSpacing(spaceHeight);
                mSumSumGridView.setHorizontalSpacing(horizontalSpacing);
                mSumSumGridView.setVerticalSpacing((int) (screenHeight * 0.00255f));
                // The connection is created only if a URL was set; otherwise mLssManager stays
                // null.
                if (!TextUtils.isEmpty(mConnectionUrl) && mContext != null) {
                    mLssManager = new LSSManager(mContext);
                    // The player's surface size is passed when a player is set, else 1920 × 1080,
                    // together with the font size, icon height and the send interval from
                    // setTimeIntervalBtwSendIconEvent.
                    mLssManager.initializeChatRoomConnection(mConnectionUrl, mUserToken, mChannelNo, mPlatform, mProfileName, mProfileIconId,
                            ((mPlayerRef != null && mPlayerRef.get() != null) ? mPlayerRef.get().getSurface().getWidth() : 1920), ((mPlayerRef != null && mPlayerRef.get() != null) ? mPlayerRef.get().getSurface().getHeight() : 1080),
                            (int) fontSize, 4, mIconHeight, mTimeIntervalBtwSendIconEvent,
                            new ChatRoomListener() {
                                @Override
                                public void onConnectionSuccess(final String s, final ChatRoomData chatRoomData) {
                                    Log.d(TAG, "onConnectionSuccess s:" + s);
                                    if (chatRoomData != null) {
                                        mCannedMessageForInit = chatRoomData.getCannedMessages();
                                        mIconForInit = chatRoomData.getIcons();
                                        mArtistMessageColorCode = chatRoomData.getArtistMessageColorCode();
                                        if (mMessagesListAdapter != null) {
                                            mMessagesListAdapter.setArtistMessageColorCode(mArtistMessageColorCode);
                                        }
                                        mNewViewerCount = chatRoomData.getViewerCount();
                                        mRoomName = chatRoomData.getRoomName();
                                        mRoomId = chatRoomData.getRoomId();
                                        mCannedQuestion = chatRoomData.getCannedQuestion();
                                        mCannedListType = chatRoomData.getCannedListType();
                                        mTimeIntervalBtwReceiveIconEvent = chatRoomData.getTimeIntervalBtwReceiveIconEvent();
                                        mTimeIntervalBtwReceiveMsgEvent = chatRoomData.getTimeIntervalBtwReceiveMsgEvent();
                                        updateUI();
                                        if (mActivityRef.get() != null) {
                                            mActivityRef.get().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (viewEventListener != null) {
                                                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_SHOW, chatRoomData);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void onConnectionClose(String s) {
                                    Log.d(TAG, "onConnectionClose");
                                }

                                @Override
                                public void onConnectionError(Exception e) {
                                    Log.d(TAG, "onConnectionError");
                                }

                                @Override
                                public void onServerCloseConnection(final ServerCloseConnection serverCloseConnection) {
                                    Log.d(TAG, "onServerCloseConnection");
                                    if (mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (serverCloseConnection != null) {
                                                    // Three status codes each have their own string
                                                    // resource; any other status falls back to
                                                    // social_bar_message_4.
                                                    if ("im_00001000".equals(serverCloseConnection.getStatus())) {
                                                        Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_3));
                                                    } else if ("im_00001001".equals(serverCloseConnection.getStatus())) {
                                                        if (mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_5));
                                                        }
                                                    } else if ("im_00001002".equals(serverCloseConnection.getStatus())) {
                                                        if (mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_im_0001002));
                                                        }
                                                    } else {
                                                        if (mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_4));
                                                        }
                                                    }
                                                }
                                                if (viewEventListener != null) {
                                                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onMessageReceived(final List<com.cydara.likesumshare.model.Message> list) {
                                    Log.d(TAG, "onMessageReceived:" + list.size());
                                    int timeInterval = 0;
                                    if (list != null && list.size() > 0) {
                                        // With four messages the interval is 1000 / 4 = 250 ms, so
                                        // they are added at 0, 250, 500 and 750 ms.
                                        timeInterval = 1000 / list.size();
                                    }
                                    int timeCount = 0;
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // More than six messages in a batch turns item
                                                // animation off and drops any pending re-attach. A
                                                // smaller batch schedules the animator to be
                                                // restored one second later.
                                                if (list.size() > 6) {
                                                    mSetAnimationHandler.removeCallbacksAndMessages(null);
                                                    mMessageList.setItemAnimator(null);
                                                } else {
                                                    mSetAnimationHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mMessageList.setItemAnimator(simpleItemAnimator);
                                                        }
                                                    }, 1000);
                                                }
                                            }
                                        });
                                    }
                                    for (com.cydara.likesumshare.model.Message message : list) {
                                        // Messages from others are marked not self. Text color
                                        // defaults to white, and it becomes the artist color only
                                        // when isArtist() is true. If isArtist() returns null,
                                        // unboxing throws and the catch keeps white.
                                        final com.cydara.likesumshareui.model.Message msg = new com.cydara.likesumshareui.model.Message();
                                        msg.setText(message.getText());
                                        msg.setSelf(false);
                                        try {
                                            msg.setIsArtist(message.isArtist());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setMessageColorCode("#FFFFFF");
                                        try {
                                            if (message.isArtist()) {
                                                msg.setMessageColorCode(mArtistMessageColorCode);
                                            } else {
                                                msg.setMessageColorCode("#FFFFFF");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setUserName(message.getUsername());
                                        msg.setIconId(message.getIconId());
                                        // Artist avatars use the artist map when it has the icon
                                        // id and the profile map otherwise. Everyone else always
                                        // uses the profile map.
                                        if (message.isArtist() != null && message.isArtist()) {
                                            if (mArtistProfileIconList != null && mArtistProfileIconList.containsKey(message.getIconId())) {
                                                msg.setIconUrl(mArtistProfileIconList.get(message.getIconId()));
                                            } else {
                                                msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                            }
                                        } else {
                                            msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                        }
                                        msg.setCreateAt(message.getCreatedAt());
                                        if (mHandler != null) {
                                            // Each insert is a separate mHandler post. pause and
                                            // destory clear mHandler, so messages not yet added by
                                            // then are lost.
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMessagesListAdapter.addToStart(msg, true);
                                                }
                                            }, timeCount);
                                        }
                                        timeCount = timeCount + timeInterval;
                                    }
                                }

                                @Override
                                public void onCannedMessageReceived(final List<CannedMessage> list) {
                                    Log.d(TAG, "onCannedMessageReceived:" + list.size());
                                    int timeInterval = 0;
                                    if (list != null && list.size() > 0) {
                                        timeInterval = 1000 / list.size();
                                    }
                                    int timeCount = 0;
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (list.size() > 6) {
                                                    mSetAnimationHandler.removeCallbacksAndMessages(null);
                                                    mMessageList.setItemAnimator(null);
                                                } else {
                                                    mSetAnimationHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mMessageList.setItemAnimator(simpleItemAnimator);
                                                        }
                                                    }, 1000);
                                                }
                                            }
                                        });
                                    }
                                    for (CannedMessage message : list) {
                                        final com.cydara.likesumshareui.model.Message msg = new com.cydara.likesumshareui.model.Message();
                                        msg.setText(message.getText());
                                        msg.setSelf(false);
                                        try {
                                            msg.setIsArtist(message.isArtist());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setMessageColorCode("#FFFFFF");
                                        try {
                                            if (message.isArtist()) {
                                                msg.setMessageColorCode(mArtistMessageColorCode);
                                            } else {
                                                msg.setMessageColorCode("#FFFFFF");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setUserName(message.getUsername());
                                        msg.setIconId(message.getIconId());
                                        if (message.isArtist() != null && message.isArtist()) {
                                            if (mArtistProfileIconList != null && mArtistProfileIconList.containsKey(message.getIconId())) {
                                                msg.setIconUrl(mArtistProfileIconList.get(message.getIconId()));
                                            } else {
                                                msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                            }
                                        } else {
                                            msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                        }
                                        msg.setCreateAt(message.getCreatedAt());
                                        if (mHandler != null) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMessagesListAdapter.addToStart(msg, true);
                                                }
                                            }, timeCount);
                                        }
                                        timeCount = timeCount + timeInterval;
                                    }
                                }

                                @Override
                                public void onSelfCannedMessageReceived(final List<CannedMessage> list) {
                                    Log.d(TAG, "onSelfCannedMessageReceived:" + list.size());
                                    int timeInterval = 0;
                                    if (list != null && list.size() > 0) {
                                        timeInterval = 1000 / list.size();
                                    }
                                    int timeCount = 0;
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (list.size() > 6) {
                                                    mSetAnimationHandler.removeCallbacksAndMessages(null);
                                                    mMessageList.setItemAnimator(null);
                                                } else {
                                                    mSetAnimationHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mMessageList.setItemAnimator(simpleItemAnimator);
                                                        }
                                                    }, 1000);
                                                }
                                            }
                                        });
                                    }
                                    for (CannedMessage message : list) {
                                        final com.cydara.likesumshareui.model.Message msg = new com.cydara.likesumshareui.model.Message();
                                        msg.setText(message.getText());
                                        msg.setSelf(true);
                                        try {
                                            msg.setIsArtist(message.isArtist());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setMessageColorCode("#FFFFFF");
                                        try {
                                            if (message.isArtist()) {
                                                msg.setMessageColorCode(mArtistMessageColorCode);
                                            } else {
                                                msg.setMessageColorCode("#FFFFFF");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setUserName(message.getUsername());
                                        msg.setIconId(message.getIconId());
                                        if (message.isArtist() != null && message.isArtist()) {
                                            if (mArtistProfileIconList != null && mArtistProfileIconList.containsKey(message.getIconId())) {
                                                msg.setIconUrl(mArtistProfileIconList.get(message.getIconId()));
                                            } else {
                                                msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                            }
                                        } else {
                                            msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                        }
                                        msg.setCreateAt(message.getCreatedAt());
                                        if (mHandler != null) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMessagesListAdapter.addToStart(msg, true);
                                                }
                                            }, timeCount);
                                        }
                                        timeCount = timeCount + timeInterval;
                                    }
                                }

                                @Override
                                public void onSelfMessageReceived(final List<com.cydara.likesumshare.model.Message> list) {
                                    Log.d(TAG, "onSelfMessageReceived:" + list.size());
                                    int timeInterval = 0;
                                    if (list != null && list.size() > 0) {
                                        timeInterval = 1000 / list.size();
                                    }
                                    int timeCount = 0;
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (list.size() > 6) {
                                                    mSetAnimationHandler.removeCallbacksAndMessages(null);
                                                    mMessageList.setItemAnimator(null);
                                                } else {
                                                    mSetAnimationHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mMessageList.setItemAnimator(simpleItemAnimator);
                                                        }
                                                    }, 1000);
                                                }
                                            }
                                        });
                                    }
                                    for (com.cydara.likesumshare.model.Message message : list) {
                                        final com.cydara.likesumshareui.model.Message msg = new com.cydara.likesumshareui.model.Message();
                                        msg.setText(message.getText());
                                        msg.setSelf(true);
                                        try {
                                            msg.setIsArtist(message.isArtist());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setMessageColorCode("#FFFFFF");
                                        try {
                                            if (message.isArtist()) {
                                                msg.setMessageColorCode(mArtistMessageColorCode);
                                            } else {
                                                msg.setMessageColorCode("#FFFFFF");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.setUserName(message.getUsername());
                                        msg.setIconId(message.getIconId());
                                        if (message.isArtist() != null && message.isArtist()) {
                                            if (mArtistProfileIconList != null && mArtistProfileIconList.containsKey(message.getIconId())) {
                                                msg.setIconUrl(mArtistProfileIconList.get(message.getIconId()));
                                            } else {
                                                msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                            }
                                        } else {
                                            msg.setIconUrl(mProfileIconList.get(message.getIconId()));
                                        }
                                        msg.setCreateAt(message.getCreatedAt());
                                        if (mHandler != null) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMessagesListAdapter.addToStart(msg, true);
                                                }
                                            }, timeCount);
                                        }
                                        timeCount = timeCount + timeInterval;
                                    }
                                }

                                @Override
                                public void onViewerCountReceived(final Integer viewerCount) {
                                    Log.d(TAG, "onViewerCountReceived:" + viewerCount);
                                    mNewViewerCount = viewerCount;
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ValueAnimator valueAnimator = ValueAnimator.ofInt(mViewerCount, mNewViewerCount);
                                                valueAnimator.setDuration(500);
                                                valueAnimator.setInterpolator(new LinearInterpolator());
                                                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                    @Override
                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                        if (viewerCountTV != null) {
                                                            try {
                                                                float realValue = Float.valueOf(animation.getAnimatedValue().toString());
                                                                String viewerCount = "" + ((int) realValue);
                                                                // Values of 1000 and above are shown in thousands
                                                                // with one decimal, so 1234 shows as "1.2k" and 999
                                                                // shows as "999".
                                                                if (realValue >= 1000) {
                                                                    viewerCount = String.format("%.1f", realValue / 1000) + "k";
                                                                }
                                                                viewerCountTV.setText(viewerCount);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });
                                                valueAnimator.start();
                                                // mViewerCount is set to the target at once, so the
                                                // next update animates from here even if this
                                                // animation is still running.
                                                mViewerCount = mNewViewerCount;
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onIconReceived(final List<Icon> list) {
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "onIconReceived:" + list.size());
                                                long currentDateTime = System.currentTimeMillis();
                                                Log.d(TAG, "currentDateTime:" + currentDateTime);
                                                ArrayList<SumSumItem> myMsgList = new ArrayList<>();
                                                for (Icon msg : list) {
                                                    Log.d(TAG, "onIconReceived icon id:" + msg.getId());
                                                    if (mIcons != null && mIcons.containsKey(msg.getId())) {
                                                        Drawable d = mIcons.get(msg.getId());
                                                        if (d != null && mSumSumView != null) {
                                                            if (mIconWidth < 0 || mIconHeight < 0) {
                                                                int iconWidth = (int) ((mContainer.getWidth() * 0.9373f - DimensUtils.dip2pixel(mContext, 10) * 2) / 5f);
                                                                mIconHeight = (int) (iconWidth * mIconScale);
                                                                mIconWidth = (int) (iconWidth * mIconScale);
                                                                Log.d(TAG, "mIconHeight:" + mIconHeight);
                                                                Log.d(TAG, "mIconWidth:" + mIconWidth);
                                                            }
                                                            com.cydara.likesumshareui.model.SumSumItem sumsum = new SumSumItem(SystemClock.elapsedRealtime(), "111", -1f);
                                                            if (mContext != null) {
                                                                sumsum.setContext(mContext);
                                                            }
                                                            Log.d(TAG, "icon.getStartTime():" + msg.getStartTime());
                                                            // The start time is compared with the wall clock and
                                                            // clamped at zero. An icon due 1500 ms from now is
                                                            // offset 1500 ms past ZGTimer's current time, and
                                                            // one already due plays at the current time.
                                                            long timeDiff = msg.getStartTime() - currentDateTime;
                                                            if (timeDiff < 0) {
                                                                timeDiff = 0;
                                                            } else {
                                                                timeDiff = msg.getStartTime() - currentDateTime;
                                                            }
                                                            sumsum.setOffsetTime(ZGTimer.getInstance().getTime() + timeDiff);
                                                            sumsum.setType(SumSumItem.Type.USER);
                                                            // A new drawable is created from the cached one's
                                                            // constant state and mutated, so changes made for
                                                            // this item do not affect the cached drawable or
                                                            // other items.
                                                            sumsum.setHeadIcon(d.getConstantState().newDrawable().mutate(), DimensUtils.pixel2dip(mContext, mIconWidth), DimensUtils.pixel2dip(mContext, mIconHeight));
                                                            myMsgList.add(sumsum);
                                                        }
                                                    }
                                                }
                                                // The whole batch is handed over in one addSumSum
                                                // call, after the loop.
                                                if (mSumSumView != null) {
                                                    mSumSumView.addSumSum(myMsgList);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onChatRoomInfoUpdated(final ChatRoomDataUpdate chatRoomDataUpdate) {
                                    if (chatRoomDataUpdate != null) {
                                        if (mCannedMessageForInit == null) {
                                            mCannedMessageForInit = chatRoomDataUpdate.getCannedMessages();
                                        } else {
                                            // The lock is taken on the old list object while the
                                            // field is reassigned. updateUI locks whichever list
                                            // object it finds in the field.
                                            synchronized (mCannedMessageForInit) {
                                                mCannedMessageForInit = chatRoomDataUpdate.getCannedMessages();
                                            }
                                        }
                                        if (mIconForInit == null) {
                                            mIconForInit = chatRoomDataUpdate.getIcons();
                                        } else {
                                            synchronized (mIconForInit) {
                                                mIconForInit = chatRoomDataUpdate.getIcons();
                                            }
                                        }
                                        mRoomName = chatRoomDataUpdate.getRoomName();
                                        mArtistMessageColorCode = chatRoomDataUpdate.getArtistMessageColorCode();
                                        if (mMessagesListAdapter != null) {
                                            mMessagesListAdapter.setArtistMessageColorCode(mArtistMessageColorCode);
                                        }
                                        mCannedQuestion = chatRoomDataUpdate.getCannedQuestion();
                                        mCannedListType = chatRoomDataUpdate.getCannedListType();
                                        updateUI();
                                    }
                                }

                                @Override
                                public void onLSSError(final LSSError lssError) {
                                    if (mActivityRef != null && mActivityRef.get() != null) {
                                        mActivityRef.get().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (lssError != null) {
                                                    Log.d(TAG, "onLSSError status:" + lssError.getStatus() + " msg:" + lssError.getErrorMsg());
                                                    if ("room full".equals(lssError.getStatus())) {
                                                        if (mActivityRef != null && mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_6));
                                                        }
                                                        if (viewEventListener != null) {
                                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
                                                        }
                                                    } else if ("invalid username".equals(lssError.getStatus())) {
                                                        if (mActivityRef != null && mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_invalid_username));
                                                        }
                                                        if (viewEventListener != null) {
                                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
                                                        }
                                                    } else if ("user banned".equals(lssError.getStatus())) {
                                                        if (mActivityRef != null && mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_user_banned));
                                                        }
                                                        if (viewEventListener != null) {
                                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
                                                        }
                                                    } else if ("invalid token".equals(lssError.getStatus()) || "invalid channel_no".equals(lssError.getStatus())
                                                            || "invalid platform".equals(lssError.getStatus()) || "platform not found".equals(lssError.getStatus())
                                                            || "room unavailable".equals(lssError.getStatus()) || "internal server error".equals(lssError.getStatus())
                                                            || "undefined token".equals(lssError.getStatus())) {
                                                        if (mActivityRef != null && mActivityRef.get() != null) {
                                                            Util.showCenterToast(mActivityRef.get(), null, mActivityRef.get().getResources().getString(R.string.social_bar_message_4));
                                                        }
                                                        if (viewEventListener != null) {
                                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                    );
                }
            }
        });

        if (mActivityRef != null && mActivityRef.get() != null) {
            Log.d(TAG, "refreshRate:" + mActivityRef.get().getWindowManager().getDefaultDisplay().getRefreshRate());
        }

        // The KsgLikeView is looked up here, so until initDanmaku runs the icon handlers see null
        // and skip the float animation.
        mSumSumView = (KsgLikeView) controller.findViewById(R.id.sum_sum_container);
    }

    /**
     * Shows the QR panel. The bitmap is generated at 400 × 400 only when the image view has no
     * drawable and a deep link is set, so later calls reuse the first image even if the link
     * changes.
     */
    public void showQRCode(int position) {
        if (mQRCodeContainer != null) {
            ImageView mQRCode = (ImageView) mQRCodeContainer.findViewById(R.id.qrcode);
            Log.d(TAG, "mLiveChatDeepLink:" + mLiveChatDeepLink);
            if (mQRCode != null) {
                if (mQRCode.getDrawable() == null && !TextUtils.isEmpty(mLiveChatDeepLink)) {
                    Log.d(TAG, "mLiveChatDeepLink 1111:" + mLiveChatDeepLink);
                    Bitmap bitmap = QRCodeManager.getInstance().createQRCode(mLiveChatDeepLink, 400, 400);
                    mQRCode.setImageBitmap(bitmap);
                }
            }
            mQRCodeContainer.setVisibility(View.VISIBLE);
        }

        // Marks the menu active, passing the entry id that opened the panel.
        if (menuGridViewAdapter != null) {
            menuGridViewAdapter.updateMenuStatus(true, position);
        }
    }

    /**
     * Pins a message in the top banner. If a banner is already showing, the old one slides out in
     * the remove container while the new one takes its place, and the vote question is re-shown
     * ten seconds later.
     */
    public void showTopMessage(final com.cydara.likesumshareui.model.Message message) {
        // The same object as the last pinned message, or an older one by creation time, is
        // ignored. createAt 100 after a pinned 200 is dropped. A null message while nothing is
        // pinned also returns, because null equals null.
        if (message == mLastMessage || (message != null && mLastMessage != null && message.getCreateAt() < mLastMessage.getCreateAt())) {
            return;
        }
        // Whenever a question text exists, the question panel is hidden at once, because the
        // banner takes the same area.
        if (!TextUtils.isEmpty(mCannedQuestion)) {
            if (mQuestionContainer != null) {
                mQuestionContainer.setVisibility(View.GONE);
            }
        }
        // Swap path: the remove container is filled with mLastMessage's avatar here, and its text
        // and animation are set in a post.
        if (mTopMessageContainer.getVisibility() == View.VISIBLE) {
            mRemoveTopMessageIcon.setVisibility(View.GONE);
            mRemoveTopMessageIconTV.setVisibility(View.GONE);
            if (mArtistProfileIconList != null && !TextUtils.isEmpty(mArtistProfileIconList.get(mLastMessage.getIconId()))) {
                mRemoveTopMessageIcon.setVisibility(View.VISIBLE);
                //url of user icon
                Glide.with(mContext)
                        .load(mArtistProfileIconList.get(mLastMessage.getIconId()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mRemoveTopMessageIcon);
            } else if (!TextUtils.isEmpty(mProfileIconList.get(mLastMessage.getIconId()))) {
                mRemoveTopMessageIcon.setVisibility(View.VISIBLE);
                //url of user icon
                Glide.with(mContext)
                        .load(mProfileIconList.get(mLastMessage.getIconId()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mRemoveTopMessageIcon);
            } else {
                try {
                    if (!TextUtils.isEmpty(mLastMessage.getUserName())) {
                        mRemoveTopMessageIconTV.setVisibility(View.VISIBLE);
                        mRemoveTopMessageIconTV.setText(mLastMessage.getUserName().substring(0, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mRemoveTopMessageContainer.post(new Runnable() {
                @Override
                public void run() {
                    mRemoveTopMessageMsg.setText(mLastMessage.getText());

                    try {
                        mRemoveTopMessageMsg.setTextColor(Color.parseColor(mArtistMessageColorCode));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mRemoveTopMessageUserName.setText(mLastMessage.getUserName());
                    mRemoveTopMessageContainer.setVisibility(View.VISIBLE);
                    // The new message is written into the banner when the slide-out starts, so the
                    // outgoing copy covers the change.
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.remove_top_messgae_slide_out_to_top);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mRemoveTopMessageMsg.setVisibility(View.VISIBLE);
                            mTopMessageIcon.setVisibility(View.GONE);
                            mTopMessageIconTV.setVisibility(View.GONE);
                            if (mArtistProfileIconList != null && !TextUtils.isEmpty(mArtistProfileIconList.get(message.getIconId()))) {
                                mTopMessageIcon.setVisibility(View.VISIBLE);
                                //url of user icon
                                Glide.with(mContext)
                                        .load(mArtistProfileIconList.get(message.getIconId()))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(mTopMessageIcon);
                            } else if (!TextUtils.isEmpty(mProfileIconList.get(message.getIconId()))) {
                                mTopMessageIcon.setVisibility(View.VISIBLE);
                                //url of user icon
                                Glide.with(mContext)
                                        .load(mProfileIconList.get(message.getIconId()))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(mTopMessageIcon);
                            } else {
                                try {
                                    if (!TextUtils.isEmpty(message.getUserName())) {
                                        mTopMessageIconTV.setVisibility(View.VISIBLE);
                                        mTopMessageIconTV.setText(message.getUserName().substring(0, 1));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mTopMessageMsg.setText(message.getText());
                            try {
                                mTopMessageMsg.setTextColor(Color.parseColor(mArtistMessageColorCode));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mTopMessageUserName.setText(message.getUserName());
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mRemoveTopMessageContainer.setVisibility(View.GONE);
                            // For a vote list with a question, any pending question message is
                            // dropped and the question is shown again ten seconds after the swap.
                            if ("vote".equals(mCannedListType) && !TextUtils.isEmpty(mCannedQuestion)) {
                                mQuestionHandler.removeCallbacksAndMessages(null);
                                mQuestionHandler.sendEmptyMessageDelayed(SHOW_QUESTION, 10 * 1000);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mRemoveTopMessageContainer.startAnimation(animation);
                    // mLastMessage changes only inside the posted runnable. Two calls before it
                    // runs both compare against the older message.
                    mLastMessage = message;
                }
            });
        } else {
            // No banner showing: the message is written straight into it and made visible, with no
            // animation.
            mTopMessageIcon.setVisibility(View.GONE);
            mTopMessageIconTV.setVisibility(View.GONE);
            if (mArtistProfileIconList != null && !TextUtils.isEmpty(mArtistProfileIconList.get(message.getIconId()))) {
                mTopMessageIcon.setVisibility(View.VISIBLE);
                //url of user icon
                Glide.with(mContext)
                        .load(mArtistProfileIconList.get(message.getIconId()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mTopMessageIcon);
            } else if (!TextUtils.isEmpty(mProfileIconList.get(message.getIconId()))) {
                mTopMessageIcon.setVisibility(View.VISIBLE);
                //url of user icon
                Glide.with(mContext)
                        .load(mProfileIconList.get(message.getIconId()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mTopMessageIcon);
            } else {
                try {
                    if (!TextUtils.isEmpty(message.getUserName())) {
                        mTopMessageIconTV.setVisibility(View.VISIBLE);
                        mTopMessageIconTV.setText(message.getUserName().substring(0, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mTopMessageMsg.setText(message.getText());
            try {
                mTopMessageMsg.setTextColor(Color.parseColor(mArtistMessageColorCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTopMessageUserName.setText(message.getUserName());
            mTopMessageContainer.setVisibility(View.VISIBLE);
            if ("vote".equals(mCannedListType) && !TextUtils.isEmpty(mCannedQuestion)) {
                mQuestionHandler.removeCallbacksAndMessages(null);
                mQuestionHandler.sendEmptyMessageDelayed(SHOW_QUESTION, 10 * 1000);
            }
            mLastMessage = message;
        }
    }

    /**
     * Question text and list type from the server. A list type of vote makes the question return
     * ten seconds after each banner change.
     */
    String mCannedQuestion;
    String mCannedListType;
    /**
     * Vertical gap between canned rows in pixels, set in initDanmaku. It is added per row when the
     * canned grid height is measured.
     */
    private int spaceHeight;

    /**
     * Created in initDanmaku only when a connection URL is set. The canned-message and icon click
     * handlers call it without a null check.
     */
    LSSManager mLssManager;
    String mRoomId;
    String mRoomName;

    /**
     * The message currently in the top banner. It is used for the ordering guard and for the
     * outgoing copy in the remove container.
     */
    private com.cydara.likesumshareui.model.Message mLastMessage;

    /**
     * mViewerCount is the value last animated to, and mNewViewerCount is the latest from the
     * server. updateUI animates only when they differ.
     */
    int mViewerCount;
    int mNewViewerCount;
    /**
     * Lists from the server, replaced wholesale by onConnectionSuccess and onChatRoomInfoUpdated.
     * updateUI swaps a null for an empty list and locks on the list object while reading it.
     */
    List<CannedMessageForInit> mCannedMessageForInit;
    List<IconForInit> mIconForInit;

    long mTimeIntervalBtwReceiveIconEvent;
    long mTimeIntervalBtwReceiveMsgEvent;
    /**
     * Color string for artist messages, parsed with Color.parseColor at each use. A parse failure
     * is caught and leaves the previous text color.
     */
    String mArtistMessageColorCode;
    /**
     * The question text last applied. updateUI re-shows or hides the banner only when the server's
     * question differs from it.
     */
    String mLastCannedQuestion;

    /**
     * Copies of the canned arrows' visibility; 8 is View.GONE. They are refreshed after every
     * arrow change.
     */
    int upVisibility = 8;
    int downVisibility = 8;

    /**
     * Attached to the canned grid only when there are more than six messages. It shows the up and
     * down arrows according to the selected row.
     */
    OnChildViewHolderSelectedListener mOnChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            Log.d(TAG, "onChildViewHolderSelected: position:" + position + "  subposition:" + subposition);
            int currentRow = (int) Math.ceil((position + 1) / (1 + 0.0));

            // With 10 messages, rows 1–3 hide the up arrow; rows 8–10 (row >= 10 − 2) hide the
            // down arrow; rows 4–7 show both.
            if (currentRow < 4) {
                if (mCannedMsgArrowUp != null) {
                    mCannedMsgArrowUp.setVisibility(View.INVISIBLE);
                }
                if (mCannedMsgArrowDown != null) {
                    mCannedMsgArrowDown.setVisibility(View.VISIBLE);
                }
            } else if (cannedMsgAdapter != null && currentRow >= cannedMsgAdapter.getItemCount() - 2) {
                if (mCannedMsgArrowUp != null) {
                    mCannedMsgArrowUp.setVisibility(View.VISIBLE);
                }
                if (mCannedMsgArrowDown != null) {
                    mCannedMsgArrowDown.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mCannedMsgArrowUp != null) {
                    mCannedMsgArrowUp.setVisibility(View.VISIBLE);
                }
                if (mCannedMsgArrowDown != null) {
                    mCannedMsgArrowDown.setVisibility(View.VISIBLE);
                }
            }

            if (mCannedMsgArrowUp != null) {
                upVisibility = mCannedMsgArrowUp.getVisibility();
            }

            if (mCannedMsgArrowDown != null) {
                downVisibility = mCannedMsgArrowDown.getVisibility();
            }

        }
    };

    /**
     * Attached to the icon grid only when there are more than ten icons. It compares the selected
     * row with mRows.
     */
    OnChildViewHolderSelectedListener mOnSumSumChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            Log.d(TAG, "onChildViewHolderSelected: position:" + position + "  subposition:" + subposition);
            int currentRow = (int) Math.ceil((position + 1) / (5 + 0.0));
            Log.d(TAG, "onChildViewHolderSelected: currentRow:" + currentRow + "  mRows:" + mRows);
            // With 12 icons (mRows 3), positions 0–4 are row 1 and hide the up arrow, positions
            // 5–9 show both, and positions 10–11 are row 3 and hide the down arrow.
            if (currentRow <= 1) {
                if (mSumSumArrowUp != null) {
                    mSumSumArrowUp.setVisibility(View.INVISIBLE);
                }
                if (mSumSumArrowDown != null) {
                    mSumSumArrowDown.setVisibility(View.VISIBLE);
                }
            } else if (currentRow == mRows) {
                if (mSumSumArrowUp != null) {
                    mSumSumArrowUp.setVisibility(View.VISIBLE);
                }

                if (mSumSumArrowDown != null) {
                    mSumSumArrowDown.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mSumSumArrowUp != null) {
                    mSumSumArrowUp.setVisibility(View.VISIBLE);
                }

                if (mSumSumArrowDown != null) {
                    mSumSumArrowDown.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Number of five-wide icon rows, ceil(n / 5). It is set only when there are more than ten
     * icons, otherwise it keeps its old value.
     */
    int mRows;

    /**
     * Rebuilds everything that depends on the room data: both grid adapters, the arrow listeners,
     * the menu entries, the viewer count, the artist text colors and the question banner. The two
     * maps are cleared on the calling thread; the rest runs on the UI thread.
     */
    public void updateUI() {
        try {
            // Clearing mIcons here means sending or showing icons stops until the Glide preloads
            // below deliver the drawables again.
            mCannedMessages.clear();
            mIcons.clear();
            if (mActivityRef != null && mActivityRef.get() != null) {
                mActivityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // All four arrows are reset to invisible. The selection listeners turn
                        // them back on once the user moves through a long list.
                        if (mCannedMsgArrowUp != null) {
                            mCannedMsgArrowUp.setVisibility(View.INVISIBLE);
                        }
                        if (mCannedMsgArrowDown != null) {
                            mCannedMsgArrowDown.setVisibility(View.INVISIBLE);
                        }
                        if (mSumSumArrowUp != null) {
                            mSumSumArrowUp.setVisibility(View.INVISIBLE);
                        }
                        if (mSumSumArrowDown != null) {
                            mSumSumArrowDown.setVisibility(View.INVISIBLE);
                        }

                        if (mCannedMsgArrowUp != null) {
                            upVisibility = mCannedMsgArrowUp.getVisibility();
                        }

                        if (mCannedMsgArrowDown != null) {
                            downVisibility = mCannedMsgArrowDown.getVisibility();
                        }

                        // A null list becomes an empty one, so the size checks below work and
                        // there is an object to lock on.
                        if (mCannedMessageForInit == null) {
                            mCannedMessageForInit = new ArrayList<>();
                        }

                        if (mCannedMessageForInit != null) {
                            synchronized (mCannedMessageForInit) {
                                final ArrayList<CannedMsgItem> list = new ArrayList<>();
                                // Six or fewer messages: the down arrow is set GONE and the arrow
                                // listener removed. More than six: the listener is attached.
                                if (mCannedMessageForInit.size() <= 6) {
                                    if (mCannedMsgGridView != null) {
                                        if (mCannedMsgArrowDown != null) {
                                            mCannedMsgArrowDown.setVisibility(View.GONE);
                                        }
                                        mCannedMsgGridView.removeOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);
                                    }
                                } else {
                                    if (mCannedMsgGridView != null) {
                                        mCannedMsgGridView.addOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);
                                    }
                                }
                                for (int i = 0; i < mCannedMessageForInit.size(); i++) {
                                    mCannedMessages.put(mCannedMessageForInit.get(i).getMsgId(), mCannedMessageForInit.get(i).getText());
                                    list.add(new CannedMsgItem(mCannedMessageForInit.get(i).getText(), mCannedMessageForInit.get(i).getMsgId()));
                                }
                                cannedMsgAdapter = new CannedMsgAdapter(list);
                                // Pressing down from the canned list gives focus back to the menu
                                // and marks entry 3 active.
                                cannedMsgAdapter.setOnKeyDown(new CannedMsgAdapter.OnKeyDownListener() {
                                    @Override
                                    public void onKeyDown() {
                                        if (menuGridViewAdapter != null) {
                                            menuGridViewAdapter.updateMenuStatus(true, 3);
                                        }
                                        if (mMenuGridView != null) {
                                            mMenuGridView.setEnabled(true);
                                            mMenuGridView.setFocusable(true);
                                            mMenuGridView.requestFocus();
                                        }
                                    }
                                });
                                cannedMsgAdapter.setColumnHeight(mMsgItemHeight);
                                cannedMsgAdapter.setOnItemClicked(new CannedMsgAdapter.OnItemClickedListener() {
                                    @Override
                                    public void onItemClicked(View v, int position) {
                                        // Throttle: the first click records the time, and any
                                        // click within 1000 ms of the last accepted one is
                                        // dropped. Clicks at 0, 600 and 1200 ms send at 0 and
                                        // 1200.
                                        if (mLastClickEvent == 0) {
                                            mLastClickEvent = System.currentTimeMillis();
                                        } else {
                                            if (System.currentTimeMillis() - mLastClickEvent < CLICK_EVENT_TIMEOUT) {
                                                return;
                                            }
                                            mLastClickEvent = System.currentTimeMillis();
                                        }
                                        if (v != null && v instanceof AppCompatButton) {
                                            AppCompatButton button = (AppCompatButton) v;
                                            // The button's tag holds the message id. The id, not
                                            // the text, is what gets sent.
                                            String value = (String) button.getText();
                                            String key = (String) button.getTag();
                                            synchronized (pendingRemoveUserCannedMsg) {
                                                if (pendingRemoveUserCannedMsg != null && pendingRemoveUserCannedMsg.containsKey(key)) {
                                                    int clicked = pendingRemoveUserCannedMsg.get(key);
                                                    clicked++;
                                                    pendingRemoveUserCannedMsg.put(key, clicked);
                                                } else if (pendingRemoveUserCannedMsg != null) {
                                                    pendingRemoveUserCannedMsg.put(key, 1);
                                                }
                                            }
                                            mLssManager.sendCannedMessage(key);
                                        }
                                    }
                                });

                                mCannedMsgGridView.setAdapter(cannedMsgAdapter);
                                // If the server emptied the list while the panel was open, all
                                // panels close and focus returns to the menu; otherwise an open
                                // panel is hidden and measured again for the new rows.
                                if (mCannedMessageForInit != null && mCannedMessageForInit.size() == 0) {
                                    if (mMessageContainer != null && (mMessageContainer.getVisibility() == View.VISIBLE)) {
                                        closeQRCODESumMsg();
                                    }
                                }
                                else if (mMessageContainer != null && (mMessageContainer.getVisibility() == View.VISIBLE)) {
                                    try {
                                        mMessageContainer.setVisibility(View.INVISIBLE);
                                        if (mCannedMsgGridView != null) {
                                            mCannedMsgGridView.setVisibility(View.INVISIBLE);
                                            mCannedMsgGridView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                                            mCannedMsgGridView.requestLayout();
                                            mCannedMsgGridView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    int totalHeight = 0;
                                                    int a = 0;
                                                    for (a = 0; a < cannedMsgAdapter.getItemCount() && a < 6; a++) {
                                                        View view = mCannedMsgGridView.getChildAt(a);
                                                        if (view != null) {
                                                            int p = (view.getHeight() + spaceHeight);
                                                            totalHeight = totalHeight + p;
                                                        }
                                                    }
                                                    mCannedMsgGridView.getLayoutParams().height = totalHeight;
                                                    mCannedMsgGridView.requestLayout();
                                                    mCannedMsgGridView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mMessageContainer.setVisibility(View.VISIBLE);
                                                            mCannedMsgGridView.setVisibility(View.VISIBLE);
                                                        }
                                                    }, 200);
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        if (mIconForInit == null) {
                            mIconForInit = new ArrayList<>();
                        }

                        if (mIconForInit != null) {
                            synchronized (mIconForInit) {
                                // Ten or fewer icons: no arrow listener. More: mRows is computed,
                                // so 12 icons give 3, and the listener is attached.
                                if (mIconForInit.size() <= 10) {
                                    if (mSumSumGridView != null) {
                                        mSumSumGridView.removeOnChildViewHolderSelectedListener(mOnSumSumChildViewHolderSelectedListener);
                                    }
                                } else {
                                    if (mSumSumGridView != null) {
                                        mRows = (int) Math.ceil(mIconForInit.size() / (5.0));
                                        mSumSumGridView.addOnChildViewHolderSelectedListener(mOnSumSumChildViewHolderSelectedListener);
                                    }
                                }
                                final ArrayList<IconItem> list = new ArrayList<>();
                                for (int i = 0; i < mIconForInit.size(); i++) {
                                    final int finalI = i;
                                    final String finalIconId = mIconForInit.get(i).getIconId();
                                    // Each icon image is preloaded with Glide. onResourceReady
                                    // stores the drawable under its id and returns true, which
                                    // tells Glide the listener has handled the resource. A failed
                                    // load leaves that id missing, so the icon can never be sent.
                                    Glide.with(mContext).asDrawable()
                                            .load(mIconForInit.get(i).getImage())
                                            .addListener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    Log.d(TAG, "onResourceReady icon id:" + finalIconId);
                                                    mIcons.put(finalIconId, resource);
                                                    return true;
                                                }
                                            })
                                            .preload();
                                    list.add(new IconItem(mIconForInit.get(i).getImage(), mIconForInit.get(i).getIconId()));
                                }
                                iconAdapter = new IconAdapter(list);
                                // Sends an icon and plays its float animation from the clicked
                                // cell.
                                iconAdapter.setOnItemClicked(new IconAdapter.OnItemClickedListener() {
                                    @Override
                                    public void onItemClicked(final View view, final int position) {
                                        Log.d(TAG, "onItemClicked position:" + position);
                                        if (mIconForInit == null) {
                                            return;
                                        }
                                        if (view instanceof ImageView) {
                                            ImageView img = (ImageView) view;
                                            // Position indexes the current mIconForInit, so it
                                            // must still match the list this adapter was built
                                            // from.
                                            String iconId = mIconForInit.get(position).getIconId();
                                            Drawable d = mIcons.get(iconId);
                                            // Nothing is sent until the icon's drawable has
                                            // finished preloading.
                                            if (d == null) {
                                                return;
                                            }
                                            int[] location = new int[2];
                                            view.getLocationOnScreen(location);
                                            // The first start coordinate is the view's screen x
                                            // plus left padding plus 2 dp; the second is the
                                            // distance from the view's top to the bottom of the
                                            // display. At location (300, 700), padding 4 and
                                            // density 2 on a 1080 px tall display, that is 308 and
                                            // 376.
                                            int bottomY = location[0] + view.getPaddingLeft() + DimensUtils.dip2pixel(mContext, 2);
                                            int bottomX = displayMetrics.heightPixels - (location[1] + view.getPaddingTop());
                                            Log.d(TAG, "etn x:" + bottomY);
                                            Log.d(TAG, "etn y:" + bottomX);

                                            Log.d(TAG, "etn getPaddingLeft:" + view.getPaddingLeft());
                                            Log.d(TAG, "etn getLeft:" + view.getLeft());

                                            Log.d(TAG, "etn getPaddingTop:" + view.getPaddingTop());
                                            Log.d(TAG, "etn getTop:" + view.getTop());

                                            Log.d(TAG, "etn getPaddingBottom:" + view.getPaddingBottom());
                                            Log.d(TAG, "etn getBottom:" + view.getBottom());

                                            if (d != null) {
                                                // Unlike the canned throttle, a click within one
                                                // second still sends the icon but skips the local
                                                // float animation and keeps the old timestamp.
                                                if (mLastClickEvent == 0) {
                                                    mLastClickEvent = System.currentTimeMillis();
                                                } else {
                                                    if (System.currentTimeMillis() - mLastClickEvent < CLICK_EVENT_TIMEOUT) {
                                                        mLssManager.sendIcon(iconId);
                                                        return;
                                                    }
                                                    mLastClickEvent = System.currentTimeMillis();
                                                }
                                                if (mSumSumView != null) {
                                                    if (mIconWidth < 0 || mIconHeight < 0) {
                                                        int iconWidth = (int) ((mContainer.getWidth() * 0.9373f - DimensUtils.dip2pixel(mContext, 10) * 2) / 5f);
                                                        mIconHeight = (int) (iconWidth * mIconScale);
                                                        mIconWidth = (int) (iconWidth * mIconScale);
                                                        Log.d(TAG, "mIconHeight:" + mIconHeight);
                                                        Log.d(TAG, "mIconWidth:" + mIconWidth);
                                                    }
                                                    // A ME item starts at the clicked cell, unlike USER
                                                    // items from the server.
                                                    SumSumItem sumsum = new SumSumItem(SystemClock.elapsedRealtime(), "111", bottomY, bottomX);
                                                    sumsum.setType(SumSumItem.Type.ME);
                                                    sumsum.setHeadIcon(d.getConstantState().newDrawable().mutate(), DimensUtils.pixel2dip(mContext, mIconWidth), DimensUtils.pixel2dip(mContext, mIconHeight));
                                                    sumsum.getSumSumBitmap();
                                                    mSumSumView.addSumSum(sumsum);
                                                }
                                                mLssManager.sendIcon(iconId);
                                            }
                                        }
                                    }
                                });

                                mSumSumGridView.setAdapter(iconAdapter);
                                // If the server emptied the icon list while the icon panel was
                                // open, all panels close.
                                if (mIconForInit != null && mIconForInit.size() == 0) {
                                    if (mSumContainer != null && (mSumContainer.getVisibility() == View.VISIBLE)) {
                                        closeQRCODESumMsg();
                                    }
                                }
                            }
                        }

                        // The menu always has the QR entry 1 and the stop entry 5. Entry 2 is
                        // added only with icons and entry 3 only with canned messages, so an empty
                        // room gives [1, 5].
                        menuList = new ArrayList<Integer>();
                        menuList.add(1);
                        if (mIconForInit != null && mIconForInit.size() > 0) {
                            menuList.add(2);
                        }

                        if (mCannedMessageForInit != null && mCannedMessageForInit.size() > 0) {
                            menuList.add(3);
                        }
                        menuList.add(5);

                        if (menuGridViewAdapter != null) {
                            menuGridViewAdapter.updateItems(menuList);
                        }

                        // The label is animated only if the stored count changed since it was last
                        // shown, in the same format as onViewerCountReceived.
                        if (mViewerCount != mNewViewerCount) {
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(mViewerCount, mNewViewerCount);
                            valueAnimator.setDuration(500);
                            valueAnimator.setInterpolator(new LinearInterpolator());
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    if (viewerCountTV != null) {
                                        try {
                                            float realValue = Float.valueOf(animation.getAnimatedValue().toString());
                                            String viewerCount = "" + ((int) realValue);
                                            if (realValue >= 1000) {
                                                viewerCount = String.format("%.1f", realValue / 1000) + "k";
                                            }
                                            viewerCountTV.setText(viewerCount);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            valueAnimator.start();
                            mViewerCount = mNewViewerCount;
                        }
                        // The question, banner and outgoing banner text all take the artist color.
                        // One bad code aborts the rest through the shared catch.
                        try {
                            if (mQuestion != null) {
                                mQuestion.setTextColor(Color.parseColor(mArtistMessageColorCode));
                            }
                            if (mTopMessageMsg != null) {
                                mTopMessageMsg.setTextColor(Color.parseColor(mArtistMessageColorCode));
                            }
                            if (mRemoveTopMessageMsg != null) {
                                mRemoveTopMessageMsg.setTextColor(Color.parseColor(mArtistMessageColorCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs only when the question text changed. An empty text clears and hides
                        // the banner; a new text replaces it and slides it in, after dropping
                        // pending show or hide messages.
                        if (mCannedQuestion != null && (mLastCannedQuestion == null || !mLastCannedQuestion.equals(mCannedQuestion))) {
                            mLastCannedQuestion = mCannedQuestion;
                            if ("vote".equals(mCannedListType)) {
                                mQuestionHandler.removeCallbacksAndMessages(null);
                            }
                            if (mQuestionContainer != null && mQuestion != null) {
                                if (TextUtils.isEmpty(mCannedQuestion)) {
                                    mQuestion.setText("");
                                    mQuestionHandler.removeCallbacksAndMessages(null);
                                    mQuestionHandler.sendEmptyMessage(HIDE_QUESTION);
                                } else {
                                    mQuestion.setText(mCannedQuestion);
                                    mQuestionHandler.removeCallbacksAndMessages(null);
                                    mQuestionHandler.sendEmptyMessage(SHOW_QUESTION);
                                }
                            }
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops auto-scroll, tells the host HIDE, closes the connection, drops pending message inserts
     * and animator restores, and clears the started flag, so a later expandController calls
     * initDanmaku again. The slide-out runs only while a player is still referenced.
     */
    public void destory() {
        destoryTimer();
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_HIDE);
        }
        if (mLssManager != null) {
            mLssManager.closeChatRoomConnection();
        }
        mSumSumView = null;
        isLikeSumShareStarted = false;
        mHandler.removeCallbacksAndMessages(null);
        if (mSetAnimationHandler != null) {
            mSetAnimationHandler.removeCallbacksAndMessages(null);
        }
        if (mPlayerRef != null && mPlayerRef.get() != null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_right);
            controller.startAnimation(animation);
        }
    }

    /**
     * Hides the root and drops all pending posts on the shared handlers, including message inserts
     * that have not been added yet. It does nothing unless the overlay was started.
     */
    public void pause() {

        if(!isLikeSumShareStarted) return;

        if(controller!= null) controller.setVisibility(View.GONE);

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mSetAnimationHandler != null) {
            mSetAnimationHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Shows the root again. For a vote list the question runnable is re-posted one second later.
     */
    public void resume() {

        if(!isLikeSumShareStarted) return;

        if(controller!= null) controller.setVisibility(View.VISIBLE);

        if("vote".equals(mCannedListType)){
            mHandler.removeCallbacks(mQuestionDanmaku);
            mHandler.postDelayed(mQuestionDanmaku,1000);
        }

        if(mMessageContainer!=null && mMessageContainer.getVisibility()==View.VISIBLE){
            // A canned grid that already has a measured height greater than zero is kept; only a
            // panel left at MATCH_PARENT or zero height is measured again.
            if (mCannedMsgGridView!=null && mCannedMsgGridView.getLayoutParams()!=null && mCannedMsgGridView.getLayoutParams().height>0){
                return;
            }
            mMessageContainer.setVisibility(View.INVISIBLE);
            if (mCannedMsgGridView!=null) {
                mCannedMsgGridView.setVisibility(View.INVISIBLE);
                mCannedMsgGridView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mCannedMsgGridView.requestLayout();
                mCannedMsgGridView.post(new Runnable() {
                    @Override
                    public void run() {
                        int totalHeight = 0;
                        int a = 0;
                        // Same measurement as opening the panel: full-size layout, then the sum of
                        // at most six row heights plus spacing, then a reveal 200 ms later.
                        for (a = 0; a < cannedMsgAdapter.getItemCount() && a < 6; a++) {
                            View view = mCannedMsgGridView.getChildAt(a);
                            if (view != null) {
                                int p = (view.getHeight() + spaceHeight);
                                totalHeight = totalHeight + p;
                            }
                        }
                        mCannedMsgGridView.getLayoutParams().height = totalHeight;
                        mCannedMsgGridView.requestLayout();
                        mCannedMsgGridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mMessageContainer.setVisibility(View.VISIBLE);
                                mCannedMsgGridView.setVisibility(View.VISIBLE);
                            }
                        },200);
                    }
                });
            }
        }

    }

    /**
     * Hides the whole overlay on the UI thread. Nothing is disconnected.
     */
    public void hide() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) controller.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Makes the overlay visible and replays the slide-in. controller must exist, because
     * startAnimation is called on it without a check.
     */
    public void show() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (controller != null) controller.setVisibility(View.VISIBLE);

                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
                    controller.startAnimation(animation);
                }
            });
        }
    }

    /**
     * Hides or shows only the expanded container and the menu. The root view and the entrance view
     * keep their state.
     */
    public void hideContainer() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mContainer != null) {
                        mContainer.setVisibility(View.GONE);
                        mMenuContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void showContainer() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mContainer != null) {
                        mContainer.setVisibility(View.VISIBLE);
                        mMenuContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * True when any of the QR, icon or canned-message panels is visible, checked in that order.
     */
    public boolean isShowQRCodeSumMsg() {
        if (mQRCodeContainer != null && (mQRCodeContainer.getVisibility() == View.VISIBLE)) {
            return true;
        } else if (mSumContainer != null && (mSumContainer.getVisibility() == View.VISIBLE)) {
            return true;
        } else if (mMessageContainer != null && (mMessageContainer.getVisibility() == View.VISIBLE)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isContainerShowing() {
        Log.d(TAG, "mContainer:" + mContainer);
        if (mContainer != null) {
            Log.d(TAG, "mContainer:" + mContainer.getVisibility());
        }
        return mContainer != null && (mContainer.getVisibility() == View.VISIBLE);
    }

    public boolean isShowing() {
        return controller != null && (controller.getVisibility() == View.VISIBLE);
    }

    private boolean isExpand = false;
    public boolean isExpand(){
        return isExpand;
    }

    /**
     * The first call marks the overlay started and runs initDanmaku. Every call hides the entrance
     * view, widens the container to the expanded percent with a transition, and opens the QR panel
     * 500 ms later.
     */
    public void expandController(){
        if(! isLikeSumShareStarted){
            isLikeSumShareStarted = true;
            initDanmaku();
        }
        isExpand = true;
        mEntranceContainer.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams)mContainer.getLayoutParams());
        lp.matchConstraintPercentWidth = CONTAINER_WIDTH_PERCENT_EXPAND;
        mContainer.requestLayout();
        beginDelayedTransition(mContainer,true);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showQRCode(1);
            }
        },500);
    }

    /**
     * Clears the expanded flag and asks the host to stop. It does not tear anything down itself.
     */
    public void closeController(){
        isExpand = false;
        if(viewEventListener!= null) viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP);
    }

    /**
     * Hides any visible panel, marks the menu active with no entry (-1), and gives the menu focus
     * again so D-pad input returns there.
     */
    public void closeQRCODESumMsg() {
        if (mQRCodeContainer != null && (mQRCodeContainer.getVisibility() == View.VISIBLE)) {
            mQRCodeContainer.setVisibility(View.GONE);
        }

        if (mSumContainer != null && (mSumContainer.getVisibility() == View.VISIBLE)) {
            mSumContainer.setVisibility(View.GONE);
        }

        if (mMessageContainer != null && (mMessageContainer.getVisibility() == View.VISIBLE)) {
            mMessageContainer.setVisibility(View.GONE);
        }
        if (menuGridViewAdapter != null) {
            menuGridViewAdapter.updateMenuStatus(true, -1);
        }

        if (mMenuGridView != null) {
            mMenuGridView.setEnabled(true);
            mMenuGridView.setFocusable(true);
            mMenuGridView.requestFocus();
        }

    }

    private AutoTransition autoTransition;

    /**
     * The AutoTransition is created once and cached. The live icon, the OK and back labels, the
     * menu and the viewer count are excluded so they snap instead of animating. Its listener keeps
     * the view and show flag from the first call.
     */
    private void beginDelayedTransition(final ViewGroup view, boolean show) {
        if (autoTransition == null) {
            autoTransition = new AutoTransition();
            autoTransition.setDuration(500);
            autoTransition.excludeTarget(mLiveIcon, true);
            autoTransition.excludeTarget(mBackLayout, true);
            autoTransition.excludeTarget(mOKLayout, true);
            autoTransition.excludeTarget(mMenuGridView, true);
            autoTransition.excludeTarget(viewerCountTV, true);
            autoTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                    Log.d(TAG, "onTransitionStart");
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    Log.d(TAG, "onTransitionEnd");
                    // When a hide transition ends, the view is set GONE and the menu container is
                    // shown, posted through mHandler. Show transitions change nothing here.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!show) {
                                view.setVisibility(View.GONE);
                                mMenuContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }
        TransitionManager.beginDelayedTransition(view, autoTransition);
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent component, DisplayStatus state) {

    }

    @Override
    public <E extends ViewEvent> void setViewVisibility(E viewType, int visibility) {

    }

    public void onConfigurationChanged() {

    }

    @Override
    public View getViewById(int id) {

        return null;
    }

    @Override
    public View getViewByTag(Object obj) {

        return null;
    }

    @Override
    public View getContainerView() {
        // The inflated root for the host to attach. It is null before initialize.
        return controller;
    }

    @Override
    public void onViewEventComplete(ViewEvent viewType, Object... params) {
    }

    @Override
    public void setViewEventListener(ViewEventListener listener) {
        // The only receiver of show, hide and stop events. Passing null silences them, because
        // each send checks for null.
        this.viewEventListener = listener;
    }

    /**
     * Runs getprop for the given property and returns the first line of its output. readLine gives
     * null when there is no output, and an IOException returns an empty string.
     */
    private String readProp(String prop) {
        try {
            final Process process = Runtime.getRuntime().exec("getprop " + prop);
            final InputStreamReader isr = new InputStreamReader(process.getInputStream());
            final BufferedReader buffreader = new BufferedReader(isr);
            String str = "";
            str = buffreader.readLine();
            return str;

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }
}
