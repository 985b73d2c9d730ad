package com.cydara.media.enums;

import com.cydara.media.fragment.BaseVideoPlayerFragment;

/**
 * Implementing PlayerAction lets these values be used wherever
 * BaseVideoPlayerFragment.PlayerAction is expected.
 */
public enum VideoPlayerAction implements BaseVideoPlayerFragment.PlayerAction{
    PLAY_BUTTON_CLICKED,
    PAUSE_BUTTON_CLICKED,
    FULL_SCREEN_BUTTON_CLICKED,
    CLOSE_BUTTON_CLICKED,
    SETTING_BUTTON_CLICKED,
    SETTING_DONE_BUTTON_CLICKED,
    INTERACTIVE_LIVE_BUTTON_CLICKED,
    INTERACTIVE_LIVE_DONE_BUTTON_CLICKED,
    INTERACTIVE_LIVE_ITEM_CLICKED,
    CHAPTER_MARK_BUTTON_CLICKED,
    CHAPTER_MARK_DONE_BUTTON_CLICKED,
    CHAPTER_MARK_ITEM_CLICKED,
    SHARE_BUTTON_CLICKED,
    PREVIOUS_EPISODE_BUTTON_CLICKED,
    LEARN_MORE_BUTTON_CLICKED,
    VR_MODE,

    /**
     * SEEKBAR_*, DRAG_SEEK_* and TIME_SHIFT_SEEKBAR_* are parallel groups, each with movement,
     * forward, backward and stay values. Time-shift adds a boundary value.
     */
    SEEKBAR_MOVMENT_DETECTED,//卡拖大小
    SEEKBAR_FORWARD_DETECTED,//卡拖快进
    SEEKBAR_BACKWARD_DETECTED,//卡拖后退
    SEEKBAR_STAY_DETECTED,//seekbar停止的点

    /**
     * SEEK_FROM and SEEK_TO form a pair marking the start and end positions of a seek.
     */
    SEEK_FROM,
    SEEK_TO,

    BACK,//点击返回箭头

    DRAG_SEEK_MOVMENT_DETECTED,//卡拖大小
    DRAG_SEEK_FORWARD_DETECTED,//卡拖快进
    DRAG_SEEK_BACKWARD_DETECTED,//卡拖后退
    DRAG_SEEK_STAY_DETECTED,//seekbar停止的点

    SCREEN_ROTATE_PORTRAIT_DETECTED,//竖屏幕
    SCREEN_ROTATE_LANDSCAPE_DETECTED,//横屏幕

    SHOW_VIDEO_CHANNEL_SELECTION,//显示多屏选择画面
    SHOW_SUBTITLE_SELECTION,//显示字幕选择画面
    SHOW_QUALITY_SELECTION,//显示高清/流畅选择画面

    HEART_BEAT_KICK_OUT,//有另一个video设备播放，通知目前设备被踢
    HEART_BEAT_USAGE_EXCEED_LIMIT,//用量用完

    TIME_SHIFT_SEEKBAR_MOVMENT_DETECTED,//卡拖大小
    TIME_SHIFT_SEEKBAR_FORWARD_DETECTED,//卡拖快进
    TIME_SHIFT_SEEKBAR_BACKWARD_DETECTED,//卡拖后退
    TIME_SHIFT_SEEKBAR_STAY_DETECTED,//seekbar停止的点
    TIME_SHIFT_EXCEEDTIMESHIFTBOUNDARY,//seekbar超过可seek的范围

    MPS_PREVIEW_STARTED, // mps预览开始
    MPS_PREVIEW_STOPPED, // mps预览结束

    USHAPE_START_LOAD, // ushape 开始加载，可以用来在界面的某个位置显示loading中
    USHAPE_LOADED, // 已经加载好了用于显示的url,广播中同时又url数据，后面判断是否符合显示条件在显示，而不是只要有url就显示
    USHAPE_SHOW, // ushape webview 正式显示
    USHAPE_HIDE, // 隐藏ushape webview，有徽章就显示徽章，没有就什么都不显示
    USHAPE_CLICK, // ushape 中用户点击了icon，可以中断延时，立即显示

    QRCODE_LANDING,    //直向界面展示，开始加载数据
    QRCODE_SHOW,    //直向界面展示，覆盖影片
    QRCODE_SMS_SHOW,     //显示文字收藏(livebanner展开中)
    QRCODE_SMS_SEND,    //点击文字收藏(livebanner里的)
    QRCODE_HIDE,    //直向界面隐藏
    QRCODE_EXCEED,        //点击文字收藏(livebanner里的)超过次数上限
    QRCODE_FROM_REMOTE,    //遥控器二维码收到展示

    OCB_LANDING,
    OCB_SHOW,
    OCB_HIDE,
    OCB_SMS_SHOW,

    OCB_SMS_HIDE,

    OCB_SMS_SEND,
    OCB_SMS_SEND_SUCCESS,
    OCB_SMS_SEND_FAIL,
    OCB_REMOTE_SEND_SUCCESS,
    OCB_REMOTE_SEND_FAIL,

    UNILINK_CLICK,

    TCOMM_SHOW,
    TCOMM_HIDE,

    ADVISORY_SLATE_SHOW, // 显示警告页
    ADVISORY_SLATE_HIDE, // 隐藏警告页

    FLING_UP,//视频缩小时，对视频画面上滑操作
    FLING_DOWN,//视频缩小时，对视频画面下滑操作

    SHOW_ADS_SKIP_UI, // show skip ui of ad

    /**
     * 播放片段广告需要放映映射关系的广告要上报
     */
    ADS_SKIP,

    BANNER_AD_SKIP,  //记录阅报座屏图片点击

    REACH_REPORT_INSTREAM_ADS,//Report到达率事件
    REACH_REPORT_SHAPE,   //Report到达率事件
    /**
     * SHOW_EPG here and in DisplayStatus are separate constants of different enums, so compare
     * against the right type.
     */
    SHOW_EPG,
    SHOW_MINI_EPG,
    /**
     * video player 手势相关
     */
    VIDEO_PLAYER_TOUCH,

    /**
     * up shape开始加载
     */
    KEY_UP_START_LOAD,

    /**
     * up shape显示
     */
    KEY_UP_SHOW,
    /**
     * up shape隐藏
     */
    KEY_UP_HIDE,
    /**
     * 切换画质
     */
    CHANGE_QUALITY,

    /**
     * 切换语音
     */
    CHANGE_AUDIO,

    /**
     * 切换字幕
     */
    CHANGE_SUBTITLE,

    /**
     * 切换播放速度
     */
    CHANGE_SPEED,

    /**
     * 显示UI controller
     */
    PLAYER_UI_CONTROLLER_SHOW,

    /**
     * 隐藏UI controller
     */
    PLAYER_UI_CONTROLLER_HIDE,

    /**
     * instream ads response
     */
    INSTREAM_ADS_RESPONSE,

    /**
     * instream ads request
     */
    INSTREAM_ADS_REQUEST,

    /**
     * 显示点赞和分享view
     */
    LIKE_SUM_SHARE_SHOW,

    /**
     * 隐藏点赞和分享view
     */
    LIKE_SUM_SHARE_HIDE,

    /**
     * Intro, outro and next-episode each have show, hide and click values.
     */
    INTRO_SHOW,
    INTRO_HIDE,
    INTRO_CLICKED,
    OUTRO_SHOW,
    OUTRO_HIDE,
    OUTRO_CLICKED,
    NEXT_EPISODE_SHOW,
    NEXT_EPISODE_HIDE,
    NEXT_EPISODE_BUTTON_CLICKED,

    /**
     * Separate from MPS_PREVIEW_STARTED/STOPPED, so handling one pair does not cover the other.
     */
    PREVIEW_STARTED,        // 节目预览
    PREVIEW_STOPPED         // 节目预览
}
