/*
 * Lists the destinations a parsed deep link can target, each paired with a string in type.
 * DeepLinkHelper picks the constant from the URL rule that matched, and the value it stores
 * alongside is interpreted according to that constant.
 */
package helper

enum class DeepLinkType(val type : String) {
    KEY_PROGRAMME("programme"),
    KEY_OFFERGROUP("offerGroup"),
    KEY_LIVE("live"),
    KEY_SURVEY("survey"),
    KEY_CLIP("clip"),
    KEY_LAUNCH("launch"),
    KEY_UNIVERSAL_LINK("universalLink"),
    KEY_BIRTHDAY("happybirthday"),
    KEY_OFFER_GROUP_DETAIL("offerGroupDetail"),
    KEY_NORMAL_OFFER_DETAIL("normalOfferDetail"),
    KEY_SUBSCRIPTION_TAG_OFFER_DETAIL("subscriptionTagOfferDetail"),
    KEY_UPSELL_TYPE("upsellType"),
    KEY_LIVECHAT("liveChat"),
    KEY_MEMBER_ZONE("memberZone"),
    KEY_MEMBER_PROFILE_CREATE("createProfile"),
    KEY_TUTORIAL("tutorial"),
    /**
     * KEY_BROWSER is the type used for "webview" links, whose value is the full URL.
     */
    KEY_BROWSER("tutorial"),
    KEY_PLAYER("video"),
    KEY_PAGE("page"),
    KEY_PROMOTION("promotion"),
    KEY_REDEEM("redeem"),
    KEY_REFERRAL("referral"),
    KEY_HOME("home"),
    KEY_PAIR("pair"),
    KEY_LP("lp"),
    KEY_LP_REDIRECT("lp_direct")
}
