package com.cydara.media.enums;

/**
 * Notifications sent to the player UI. The first four describe orientation and full-screen state,
 * and most of the rest come in show/hide or enable/disable pairs. SHOW_EPG and
 * LIKE_SUM_SHARE_SHOW/HIDE share names with VideoPlayerAction constants but are a different type
 * and never equal them.
 */
public enum  DisplayStatus {

    FULL_SCREEN_LANDSCAPE,

    FULL_SCREEN_PORTRAIT,

    NON_FULL_SCREEN_LANDSCAPE,

    NON_FULL_SCREEN_PORTRAIT,
    /**
     * 显示TV轮播的banner的通知
     */
    SHOW_TIME_SHIFT_UICONTROLLER,
    /**
     * 隐藏TV轮播的banner的通知
     */
    HIDE_TIME_SHIFT_UICONTROLLER,
    /**
     * 显示banner和标题的通知
     */
    SHOW_UICONTROLLER,


    /**
     * 隐藏banner和标题的通知
     */
    HIDE_UICONTROLLER,

    /**
     * 禁止显示的ui controller的消息
     */
    DISABLE_UICONTROLLER,

    /**
     * 允许显示的ui controller的消息
     */
    ENABLE_UICONTROLLER,

    /**
     * 显示设置
     */
    SHOW_SETTING,

    /**
     * 隐藏设置
     */
    HIDE_SETTING,

    /**
     * 禁止显示的ui uishape的消息
     */
    USHAPE_DISABLE,

    /**
     * 允许显示的ui uishape的消息
     */
    USHAPE_ENABLE,

    /**
     * 隐藏live mr
     */
    LIVE_MR_DISABLE,

    /**
     * 显示live mr
     */
    LIVE_MR_ENABLE,

    /**
     * touch事件消费
     */
    ENABLE_TOUCH,

    /**
     * touch事件不消费
     */
    DISABLE_TOUCH,

    /**
     * 显示除paly和likesum控件以外的控件
     */
    OTHER_BANNER_SHOW,

    /**
     * 隐藏除paly和likesum控件以外的控件
     */
    OTHER_BANNER_HIDE,

    /**
     * 显示epg
     */
    SHOW_EPG,

    /**
     * 隐藏epg
     */
    HIDE_EPG,

    /**
     * 显示banner运营平台广告banner
     */
    BANNER_SHOW,

    /**
     * 隐藏banner运营平台广告banner
     */
    BANNER_HIDE,

    /**
     * 显示节目描述
     */
    PROGRAM_DETAILS_SHOW,

    /**
     * 隐藏节目描述
     */
    PROGRAM_DETAILS_HIDE,

    /**
     * 隐藏节目描述和片尾广告
     */
    PROGRAM_DETAILS_HIDE_PLAY_ADS,

    /**
     * 隐藏视频
     */
    HIDE,

    /**
     * 显示视频
     */
    SHOW,

    /**
     * 显示点赞和分享控件
     */
    LIKE_SUM_SHARE_SHOW,

    /**
     * 仅显示像点赞和分享按钮，不初始化数据
     */
    LIKE_SUM_SHARE_BUTTON_SHOW,

    /**
     * 不显示点此喜和分享控件
     */
    LIKE_SUM_SHARE_HIDE,
    /**
     * 显示点此喜和分享控件并初始化数据
     */
    LIKE_SUM_SHARE_SHOW_AND_INIT
}
