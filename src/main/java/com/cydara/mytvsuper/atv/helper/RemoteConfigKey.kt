/*
 * Names the Remote Config parameters read through RemoteConfigHelper.getRemoteConfigValue. That
 * method looks each parameter up by value, not by the constant's name. The strings mix snake_case
 * and camelCase and must match the server's parameter names exactly.
 */
package com.cydara.mytvsuper.atv.helper

enum class RemoteConfigKey(val value: String) {
    KEY_MAX_MPM_ROWS("max_mpm_rows"),
    KEY_USE_NEW_MPM("use_new_mpm"),
    KEY_PLANNED_DURATION_ADJESTMENT_TIME("planned_duration_adjestment_time"),
    KEY_AD_FREE_TIME("ad_free_time"),
    /**
     * This key is camelCase, unlike most of the keys, and the key lookup is case-sensitive.
     */
    KEY_ADS_VOLUME_CONTROL("adsVolumeControl"),
    KEY_UI_INVITATION_TOTAL_COUNT("ui_invitation_total_count"),
    KEY_UI_INVITATION_INTERVAL_HOUR("ui_invitation_interval_hour"),
    KEY_AUTO_PLAY_DURATION("auto_play_duration"),
    KEY_AUTO_BACK_LIVE("auto_back_live"),
    KEY_AUTO_BACK_VODLIVE("auto_back_vodlive"),
    KEY_AUTO_KICKOFF_WHICH_LIVE_CHANNEL_DISABLE("auto_kickoff_which_live_channel_disable"),
    KEY_AD_SITE("adsite"),
    KEY_AD_NETWORK_CODE("adNetworkCode"),
    KEY_CMS_ID("cms_id"),
    KEY_CUST_PARAMS("cust_params"),
    KEY_PPID("ppid"),
    KEY_SKINS("skins"),
    KEY_UWALL("uwall"),
    KEY_SMART("smart"),
    KEY_LIVE_PREROLL("live_preroll"),
    KEY_LIVE_LIVEROLL("live_liveroll"),
    KEY_LIVE_MIDROLL("live_midroll"),
    KEY_LIVE_OFFROLL("live_offroll"),
    KEY_LIVE_UWALL("live_uwall"),
    KEY_LIVE_GIS("live_gis"),
    KEY_SCTE_OFFSET("scte_offset"),
    KEY_SPECIAL_PROG("special_prog"),
    KEY_ADBKCTRL_THRESHOLD("adbkctrl_threshold"),
    KEY_NT_DOMAIN("nt_domain"),
    KEY_AD_PATH_PATTERNS("ad_path_patterns"),
    KEY_SPOTX_CH("spotx_ch"),
    KEY_EPGSKIN_BLOCK("epgskin_block"),
    KEY_INSTREAM_QR_SEC("instream_qr_sec"),
    KEY_INSTREAM_QR_URL("instream_qr_url"),
    KEY_UWALL_TIMEOUT_INIT("uWallTimeoutInit"),
    KEY_MAI_CH("mai_ch"),
    /**
     * The constant says AD but the parameter string says ads; only the string is used for the
     * lookup.
     */
    KEY_VAS_AD_FREE("vas_ads_free"),
    KEY_KID_SEARCH_COLLECTION_NAME("kid_search_collection_name"),
    KEY_KIDS_THEME_BLUE_COLOR("kids_theme_blue_color"),
    KEY_KIDS_THEME_PINK_COLOR("kids_theme_pink_color"),
    KEY_CHANNEL_PREVIEW_MINS("channel_preview_mins"),
    KEY_CHANNEL_PREVIEW_TIME_PER_DAY("channel_preview_time_per_day"),
    KEY_LOC_DATA_REFRESH_TIME("loc_data_refresh_time"),
}
