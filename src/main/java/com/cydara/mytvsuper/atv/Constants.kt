/*
 * Holds shared string and integer constants in one Kotlin object, grouped under comment headings:
 * row and item type codes, template layout names, tag keys, fragment tags, back stack names and
 * argument keys, activity result codes, date patterns, profile, billing and purchase values, and
 * web page URL templates. Every member is a const val, so the compiler copies each value into the
 * code that uses it, and changing a value means rebuilding that code. Several groups reuse the
 * same strings, so a raw string on its own can match constants from more than one group.
 */
package com.cydara.mytvsuper.atv

object Constants {
    /**
     * A bundle or intent key. Its value is the same camelCase text as its name.
     */
    const val DATA_FOR_AFTER_LOGIN_OR_PURCHASE = "dataForAfterLoginOrPurchase"

    // Profile
    const val DEFAULT_PROFILE_NAME = "Default profile"

    // Profile Class
    const val PROFILE_CLASS_GENERAL = "general"

    // Home Page
    // Row Type
    const val ITEM_TYPE_RECOM_TRENDY = "recom_trendy"
    /**
     * Matching against these codes is case-sensitive. A value must be spelled exactly as written
     * here, including the mixed-case "homepage_LP" below.
     */
    const val ITEM_TYPE_RECOM_PERSONALISED = "recom_personalised"
    const val ITEM_TYPE_RECOM_UNIVERSAL = "recom_universal"
    const val ITEM_TYPE_RECOM_FREE_PREVIEW = "recom_free_preview"
    const val ITEM_TYPE_PROGRAMME = "programme"
    const val ITEM_TYPE_PROGRAMME_LIST = "programme_list"
    const val ITEM_TYPE_PROGRAMME_TEMPLATE = "programme_template"
    const val ITEM_TYPE_EPISODE_LIST = "episode_list"
    const val ITEM_TYPE_PAGE = "page"
    const val ITEM_TYPE_CLIP = "clip"
    const val ITEM_TYPE_VOD_LIVE = "vodlive"
    const val ITEM_TYPE_LIVE = "live"
    const val ITEM_TYPE_SEARCH = "search"
    const val ITEM_TYPE_SEE_MORE = "see_more"
    const val ITEM_TYPE_HISTORY = "history"
    const val ITEM_TYPE_LATEST = "latest"
    const val ITEM_TYPE_EDITORIAL_PICK = "editorial_pick"
    const val ITEM_TYPE_HOMEPAGE_UPSELL = "homepage_upsell"
    const val ITEM_TYPE_LP = "homepage_LP"
    const val ITEM_TYPE_LOOP_TEXT = "loop_text"
    const val ITEM_TYPE_HORSE_HISTORY = "horse_history"
    const val ITEM_TYPE_HORSE_TIPS = "horse_tips"
    const val ITEM_TYPE_HORSE_RACECARD = "horse_racecard"
    /**
     * This holds "episode", the same value as TEMPLATE_LAYOUT_EPISODE and APP_LINK_EPISODE. A
     * check on the string alone cannot tell which of those groups it came from.
     */
    const val ITEM_TYPE_PROGRAMME_EPISODE = "episode"

    // Template Layout
    const val TEMPLATE_LAYOUT_EPISODE = "episode"
    const val TEMPLATE_LAYOUT_RANKING = "ranking"
    const val TEMPLATE_LAYOUT_HISTORY = "history"
    const val TEMPLATE_LAYOUT_SUBCAT = "subcat"
    const val TEMPLATE_LAYOUT_1_4_AD = "1_4_ad"
    const val TEMPLATE_LAYOUT_LOOP = "loop"
    const val TEMPLATE_LAYOUT_LOOP_MEDIUM = "loop_med"
    const val TEMPLATE_LAYOUT_LOOP_SMALL = "loop_small"
    /**
     * This value is camelCase, unlike the snake_case values around it. Any code that compares
     * layouts must use it exactly as written.
     */
    const val TEMPLATE_LAYOUT_LOOP_LARGE = "loopRowLarge"
    const val TEMPLATE_LAYOUT_PAGE_ZONE_BANNER = "page_zone_banner"
    const val TEMPLATE_LAYOUT_MULTILINE = "multiline"
    /**
     * This has the same value as ITEM_TYPE_LOOP_TEXT, so a row type and a layout name can be the
     * same string.
     */
    const val TEMPLATE_LAYOUT_LOOP_TEXT = "loop_text"
    const val TEMPLATE_LAYOUT_TOP_BANNER = "top_banner"


    // Tag
    const val TAG_PROD_YEAR = "prod_year"
    const val TAG_ROW = "row"
    const val TAG_CATEGORY = "category"
    const val TAG_DURATION = "duration"
    const val TAG_PLAYBACK = "playback"
    const val TAG_SUB_CATEGORY = "sub_category"
    const val TAG_PROGRAMME_ID = "programme_id"
    const val TAG_MAIN_CAT = "main_cat"
    const val TAG_ONSHELF = "onshelf"
    const val TAG_SUBSCRIPTION_TAG = "subscription_tag"
    const val TAG_EPISODE_INDEX = "episode_index"
    const val TAG_ROW_TYPE = "row_type"
    /**
     * The name says index, but the value is "top". Code that reads or writes this key sees only
     * "top".
     */
    const val TAG_INDEX = "top"

    // Viewing Platform(TAG)
    const val VIEWING_PLATFORM_APP = "apps"

    // Fragment
    const val FRAGMENT_TAG_HOME = "homeFragment"
    const val FRAGMENT_TAG_SEARCH = "searchFragment"
    const val FRAGMENT_TAG_FAVORITE = "favoriteFragment"
    const val FRAGMENT_TAG_SIDE_MENU = "sideMenuFragment"
    const val FRAGMENT_TAG_PROFILE_SUB_MENU = "profileSubMenuFragment"
    /**
     * These two tags start with a capital letter and the other fragment tags do not. Lookups by
     * tag are exact, so the case must match.
     */
    const val FRAGMENT_TAG_CHANNEL_SUB_MENU = "ChannelSubMenuFragment"
    const val FRAGMENT_TAG_CATEGORY_SUB_MENU = "CategorySubMenuFragment"
    const val FRAGMENT_TAG_LP = "lpFragment"
    const val FRAGMENT_TAG_SETTING_SUB_MENU = "settingSubMenuFragment"

    /**
     * Result codes are plain, distinct Ints grouped by thousands: 1000s, 2000s, 3001 and 4000. A
     * new code must not reuse an existing number, or two results become the same.
     */
    const val RESULT_CODE_UPDATE_PROFILE = 1000
    const val RESULT_CODE_LOGIN_SUCCESS = 1001
    const val RESULT_CODE_BACK_FROM_CHANNEL = 1002
    const val RESULT_CODE_VOD_PLAYER = 2001
    const val RESULT_CODE_PURCHASE = 2002
    const val RESULT_CODE_DRAWABLE_SURVEY_COMPLETED = 3001
    const val RESULT_CODE_PROFILE_ICON_SUBMIT = 4000

    // Side Menu
    const val SIDE_MENU_TAG_HOME = "home"
    const val SIDE_MENU_TAG_SEARCH = "search"
    const val SIDE_MENU_TAG_FAVORITE = "favorite"
    const val SIDE_MENU_TAG_LP = "lp"
    const val SIDE_MENU_TAG_HISTORY = "history"
    const val SIDE_MENU_TAG_TV = "tv"
    const val SIDE_MENU_TAG_PROFILE = "profile"
    const val SIDE_MENU_TAG_SETTING = "setting"

    // FRAGMENT argument(KEY)
    const val FRAGMENT_REQUEST_KEY_UPDATE_PROFILE = "update_profile"
    const val FRAGMENT_REQUEST_KEY_PURCHASE = "purchase"

    /**
     * The back stack names "subcat" and "page" have the same values as TEMPLATE_LAYOUT_SUBCAT and
     * ITEM_TYPE_PAGE.
     */
    const val FRAGMENT_BACK_STACK_NAME_SUBCAT = "subcat"
    const val FRAGMENT_BACK_STACK_NAME_PAGE = "page"

    const val ARG_PARAM_CATEGORY_ROW = "paramCategoryRow"
    const val ARG_PARAM_HOME_ROW = "paramHomeRow"
    const val ARG_PARAM_HOME_ROW_LIST = "paramHomeRowList"
    const val ARG_PARAM_TITLE = "paramTitle"
    const val ARG_PARAM_SUB_CATEGORY_LIST = "paramSubCatList"
    const val ARG_PARAM_MAIN_CATEGORY_LIST = "paramMainCatList"
    const val ARG_PARAM_MAIN_CATEGORY = "paramMainCat"
    const val ARG_PARAM_LAST_MAIN_CATEGORY = "paramLastMainCat"
    /**
     * The value ends in "List" but the name does not. Both sides of a bundle must use this
     * constant, not a hand-typed key.
     */
    const val ARG_PARAM_LAST_SUB_CATEGORY = "paramLastSubCatList"
    const val ARG_PARAM_TAG_LIST = "paramTagList"
    const val ARG_PARAM_HOME_ROW_TEMPLATE = "paramHomeRowTemplate"
    const val ARG_PARAM_SUB_CAT_ROW_LIST = "paramSubCatRowList"
    const val ARG_PARAM_SUB_CAT_ROW = "paramSubCatRow"
    /**
     * These two keys have no "param" prefix, unlike the other argument keys.
     */
    const val ARG_PARAM_ROW_ID = "rowId"
    const val ARG_AD_URL = "url"

    // AD
    const val AD_TYPE_NON_NATIVE_BANNER = "non_native_ad"
    const val AD_TYPE_NATIVE_BANNER = "native_ad"
    const val AD_DEFAULT_ADID = "00000000-0000-0000-0000-000000000000"

    // Date Format
    const val DATE_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * This is the server pattern without the literal trailing Z.
     */
    const val DATE_FORMAT_SERVER2 = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    const val DATE_FORMAT_EPISODE = "yyyy-MM-dd HH:mm:ss"
    /**
     * These two are an input and output pair. The input is eight digits with no separators, and
     * the output puts slashes between year, month and day.
     */
    const val DATE_FORMAT_INPUT_EPISODE_NO = "yyyyMMdd"
    const val DATE_FORMAT_OUTPUT_EPISODE_NO = "yyyy/MM/dd"
    /**
     * HH is the 24-hour field (00–23), not the 12-hour hh.
     */
    const val DATE_FORMAT_HOUR_MIN = "HH:mm"
    /**
     * The Chinese characters are not pattern letters, so they are printed as literal text between
     * the number fields.
     */
    const val DATE_FORMAT_TC = "yyyy年MM月dd日 HH:mm"

    // Homepage Type
    const val HOMEPAGE_TYPE_HISTORY = "history"
    const val HOMEPAGE_TYPE_LATEST = "latest"
    const val HOMEPAGE_TYPE_EDITORIAL_PICK = "editorial_pick"
    const val HOMEPAGE_TYPE_PERSONALISED = "recom_personalised"
    const val HOMEPAGE_TYPE_TRENDY = "recom_trendy"
    const val HOMEPAGE_TYPE_UNIVERSAL = "recom_universal"

    // Profile class
    const val PROFILE_CLASS_KIDS = "kids"
    const val PROFILE_CLASS_ARTIST = "artist"
    
    // Profile color
    const val PROFILE_COLOR_PINK = "pink"
    const val PROFILE_COLOR_BLUE = "blue"

    //Gender
    const val GENDER_MALE = "male"
    const val GENDER_FEMALE = "female"

    const val ENGLISH = "english"
    const val CHINESE = "chinese"

    //UPDATE PROFILE STATUS
    const val UPDATE_PROFILE_STATUS_NEW = "new"
    const val UPDATE_PROFILE_STATUS_PENDING = "pending"
    const val UPDATE_PROFILE_STATUS_ACTIVE = "active"
    const val UPDATE_PROFILE_STATUS_INACTIVE = "inactive"

    /**
     * Credit card states as small Ints: 0, 1 and 2. The two ALERT_DAYS values below are day counts
     * (10 and 5), not states.
     */
    const val BOSS_CREDIT_CARD_VALID = 0
    const val BOSS_CREDIT_CARD_BEING_EXPIRE = 1
    const val BOSS_CREDIT_CARD_EXPIRED = 2
    const val BOSS_CREDIT_CARD_BEING_EXPIRED_ALERT_DAYS = 10
    const val BOSS_CREDIT_CARD_EXPIRED_ALERT_DAYS = 5

    /**
     * A count of minutes (5), not seconds or milliseconds.
     */
    const val BOSS_QRCODE_TIMEOUT_LEFT_MINUTES = 5
    const val BOSS_SUBSCRIPTION_COMPLETED = "completed"
    const val BOSS_SUBSCRIPTION_TYPE_PRODUCT = "product"

    //Drawable Survey
    const val SURVEY_FILE_NAME_1 = "surveys_platform_android-tv_product_1.json"
    const val SURVEY_FILE_NAME_2 = "surveys_platform_android-tv-qr_product_1.json"
    const val SURVEY_SETTING_FILE_NAME = "settings.json"

    //Theme(Background Skin)
    const val THEME_DEFAULT = 1
    const val THEME_KIDS_BLUE = 2
    const val THEME_KIDS_PINK = 3

    /**
     * These labels contain spaces and capital letters, so they are display-style strings and not
     * snake_case codes.
     */
    const val SIDE_MENU = "Side Menu"
    const val TOP_BAR = "Top Bar"
    const val CONTENT = "Content"

    //CHANNEL
    const val EPG_CURRENT_CHANNEL = "currentChannel"

    //Youbora
    const val YOUBORA_PLAYER_NAME = "mytv_super_tv"
    const val YOUBORA_PLAYER_NAME_FOR_A20 = "mytv_super_stb"

    /**
     * Declared medium, low, high. As strings they carry no order, and sorting them gives "high",
     * "low", "medium".
     */
    const val MEDIUM = "medium"
    const val LOW = "low"
    const val HIGH = "high"

    //Application Link
    const val APP_LINK_PROGRAM = "program"
    const val APP_LINK_PAGE = "page"
    const val APP_LINK_CLIP = "clip"
    const val APP_LINK_EPISODE = "episode"
    const val APP_LINK_VODLIVE = "vodlive"
    const val APP_LINK_LIVE = "live"
    const val APP_LINK_CHANNEL = "channel"

    // Setting Type
    const val SETTING_TYPE_PREFERENCE = "setting_type_preference"
    const val SETTING_TYPE_DISPLAY_AND_SOUND = "setting_type_display_and_sound"
    const val SETTING_TYPE_CONTACT_US = "setting_type_contact_us"
    const val SETTING_TYPE_HELP = "setting_type_help"

    // Web page URLs, %s is the language
    const val TNC_URL = "https://promo.vendor.example/%s/tos_webview"
    const val SETTING_TERMS = "https://promo.vendor.example/%s/tos_webview"
    const val SETTING_POLICY = "https://promo.vendor.example/%s/cookies_webview"
    const val SETTING_PRIVACY = "https://promo.vendor.example/%s/eu_privacy_full_webview"
    const val SETTING_PRIVACY_OVERVIEW = "https://promo.vendor.example/%s/eu_privacy_overview_webview"
    const val SETTING_FAQ = "https://promo.vendor.example/%s/faq_webview"
    const val SETTING_CONTACT_US = "https://promo.vendor.example/%s/contact-us_webview"
    const val SETTING_PERSONAL_INFO = "https://promo.vendor.example/%s/pics_webview"

    // Programme Tag
    const val PROGRAMME_TAG_SPORTS = "sports"
    const val PROGRAMME_TAG_RECIPE = "recipe"
    const val PROGRAMME_TAG_HORSE = "horseracing"

    //Upsell
    const val PURCHASE_SUBSCRIPTION_TAGS = "subscriptionTags"
    const val PURCHASE_OFFER_GROUP = "offerGroup"
    const val PURCHASE_NORMAL_OFFER = "normalOffer"

    // Purchase Type
    const val PURCHASE_CAMPAIGN = "purchase_campaign"
    const val PURCHASE_COMPLETE = "purchase_complete"
    const val PURCHASE_PIN_CARD = "pin_card"

    // Fragment Parameter Name
    const val PURCHASE_IMAGE = "image"
    const val PURCHASE_VIDEO_ID = "videoId"
    const val PURCHASE_CHANNEL_NO = "channelNo"
    const val PURCHASE_VIDEO_ID_CHANNEL_NO = "videoIdChannelNo"
    const val PURCHASE_UPSELL_TYPE = "upsellType"
    const val PURCHASE_CAMPAIGN_CODE = "campaignCode"
    const val PURCHASE_OFFER_GROUP_CODE = "offerGroupCode"
    const val PURCHASE_PLAN_CODE = "planCode"
    const val PURCHASE_RANDOM_PURCHASE_ID = "randomPurchaseId"
    const val PURCHASE_LOGIN_EMAIL_STATUS = "loginEmailStatus"
    const val PURCHASE_REMAINING_QUOTA = "remainingQuota"
    const val PURCHASE_IS_REDEEM = "isRedeem"
    const val PURCHASE_BLACK_BACKGROUND = "blackBackground"
    const val PURCHASE_IS_UPSELL_FLOW = "isUpSellFlow"
    const val PURCHASE_IS_NORMAL_FLOW = "isNormalFlow"
    const val PURCHASE_PURCHASABLE_ITEM = "purchasableItem"
    const val PURCHASE_IS_TVOD = "isTvod"
    const val PURCHASE_PROGRAMME_ID = "programmeId"
    /**
     * This value ends in "ID" in capitals, unlike "videoId" and "programmeId". Keys are
     * case-sensitive, so it must be used as written.
     */
    const val PURCHASE_CLIP_ID = "clipID"
    const val PURCHASE_IS_FROM_PROFILE_REDEEM_FLOW = "isFromProfileRedeemFlow"
    const val PURCHASE_IS_FINISH_PLAYER_AFTER_RETURN = "isFinishPlayerAfterReturn"


    // Upsell
    const val UPSELL_BACKGROUND_IMAGE = "backgroundImage"
}
