/*
 * Turns a URL string into a DeepLink that names the screen to open and an optional identifier, or
 * null when no pattern fits. checkDeeplink tries the main-site parser first and falls back to the
 * CS-site parser only when that returns null. Each parser first requires the URL to start with one
 * of the ConfigHelper site prefixes. It then parses the URL with Ktor's Url and tests path
 * segments and query pairs in a fixed order, returning on the first rule that produces a link.
 * Identifiers come from the segment after a keyword, the text after an underscore
 * (getUnderScoreValue), the last non-blank segment, or a raw query value (getQueryValue). No state
 * is kept.
 */
package helper

import helper.DeepLinkIdType.CAT_ID
import helper.DeepLinkIdType.CHANNEL_NUM
import helper.DeepLinkIdType.CLIP_ID
import helper.DeepLinkIdType.EPISODE_ID
import helper.DeepLinkIdType.PAGE_ID
import helper.DeepLinkIdType.VIDEO_ID
import io.ktor.http.Url
import io.ktor.http.fullPath
import java.io.IOException

class DeepLinkHelper {

    companion object {
        /**
         * These getters return the ConfigHelper values that checkSuperSiteDeeplink and
         * checkSuperCsSiteDeeplink accept as URL prefixes.
         */
        fun getMyTVSuperSite(): String {
            return ConfigHelper.SITE_MYTV_SUPER
        }

        fun getNewMyTVSuperSite(): String {
            return ConfigHelper.SITE_MYTV_SUPER
        }

        fun getMyTVSuperProgrammeSite(): String {
            return ConfigHelper.SUPER_PROGRAMME_HOST
        }

        fun getMyTVCsSite(): String {
            return ConfigHelper.SITE_MYTV_CS
        }

        fun getMyTVSuperQRCodeSite(): String {
            return ConfigHelper.SITE_MYTV_SUPER_QRCODE
        }

        // Takes the part after the last underscore of the first "name_123" path segment.
        @JvmStatic
        fun getProgramme(url: String): DeepLink {
            val pathSegments = url.split("\\?".toRegex())[0].split("/")

            val regex = Regex(".+_\\d+")
            val programmeValue = pathSegments.firstOrNull { it.matches(regex) }
                ?.split("_")?.last()

            // When no piece matches, the DeepLink is still returned, with a null value.
            return DeepLink(url, DeepLinkType.KEY_PROGRAMME, programmeValue)
        }
        @JvmStatic
        @Throws(IOException::class)
        fun checkDeeplink(url: String): DeepLink? {
            // Main-site rules take precedence; the CS-site rules are only tried when the main-site
            // parser returns null.
            var deepLink: DeepLink? = checkSuperSiteDeeplink(url)
            if (deepLink == null) {
                deepLink = checkSuperCsSiteDeeplink(url)
            }
            return deepLink
        }

        @JvmStatic
        @Throws(IOException::class)
        fun checkSuperSiteDeeplink(url: String): DeepLink? {
            // The checks below run in order and the first one that produces a link returns, so
            // moving a block changes the result for URLs that match several rules.
            var deepLink: DeepLink?

            if (!url.startsWith(getMyTVSuperSite()) &&
                !url.startsWith(getMyTVSuperProgrammeSite()) &&
                !url.startsWith(getNewMyTVSuperSite()) &&
                !url.startsWith(getMyTVSuperQRCodeSite())
            ) {
                return null
            }

            val purl = Url(url)
            if (purl.pathSegments.contains("content")) {
                // The id is the segment right after the first exact "content"; if there is no such
                // segment or it is empty, the code falls through to the later checks.
                val pageIndex = purl.pathSegments.indexOfFirst { it == "content" } + 1
                if (purl.pathSegments.size > pageIndex) {
                    val pageId = purl.pathSegments[pageIndex]
                    if (pageId.isNotEmpty()) {
                        // The id type is chosen by length: "abcdefghijk" (11 chars) is a PAGE_ID,
                        // "123" a CAT_ID.
                        if (pageId.length > 10) {
                            deepLink = DeepLink(url, DeepLinkType.KEY_PAGE, pageId, PAGE_ID)
                        } else {
                            deepLink = DeepLink(url, DeepLinkType.KEY_PAGE, pageId, CAT_ID)
                        }
                        return deepLink
                    }
                }
            }
            // The "e", "c" and "v" blocks share one pattern and all give player links, tagged
            // episode, clip or video; "e" is tested first, so a path holding both "e" and "v"
            // resolves as an episode.
            if (purl.pathSegments.contains("e")) {
                val epIndex = purl.pathSegments.indexOfFirst { it == "e" } + 1
                if (purl.pathSegments.size > epIndex) {
                    val epId = purl.pathSegments[epIndex]
                    if (epId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_PLAYER, epId, EPISODE_ID)
                        return deepLink
                    }
                }
            }
            if (purl.pathSegments.contains("c")) {
                val clipIndex = purl.pathSegments.indexOfFirst { it == "c" } + 1
                if (purl.pathSegments.size > clipIndex) {
                    val clipId = purl.pathSegments[clipIndex]
                    if (clipId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_PLAYER, clipId, CLIP_ID)
                        return deepLink
                    }
                }
            }
            if (purl.pathSegments.contains("v")) {
                val videoIndex = purl.pathSegments.indexOfFirst { it == "v" } + 1
                if (purl.pathSegments.size > videoIndex) {
                    val videoId = purl.pathSegments[videoIndex]
                    if (videoId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_PLAYER, videoId, VIDEO_ID)
                        return deepLink
                    }
                }
            }

            if (purl.pathSegments.contains("result")) {
                // The index is found from the first segment that contains "result", and the id is
                // the underscore suffix of the segment after it: "result/drama_12345" gives
                // "12345". A next segment with no underscore gives "" and falls through.
                val pIndex = purl.pathSegments.indexOfFirst { it.contains("result") } + 1
                if (purl.pathSegments.size > pIndex) {
                    val pId = getUnderScoreValue(purl.pathSegments[pIndex])
                    if (pId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_PROGRAMME, pId)

                        return deepLink
                    }
                }
            }
            if (purl.pathSegments.contains("programme")) {
                val pIndex = purl.pathSegments.indexOfFirst { it.contains("programme") } + 1
                if (purl.pathSegments.size > pIndex) {
                    // Same extraction as the "result" block: "programme/news_678" gives "678".
                    val pId = getUnderScoreValue(purl.pathSegments[pIndex])
                    if (pId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_PROGRAMME, pId)

                        return deepLink
                    }
                }
            }
            // This matches the pairing constants anywhere in the full path and query, not only in
            // whole segments. The last non-blank segment becomes the pairing value.
            if (purl.fullPath.contains(AppPairingHelper.PAIRING_LINK) ||
                purl.fullPath.contains(AppPairingHelper.PAIRING_LINK_TESTING)
            ) {
                val lastPathSegment = purl.pathSegments.findLast { it.isNotBlank() }

                if (lastPathSegment != null) {
                    deepLink = DeepLink(url, DeepLinkType.KEY_PAIR, lastPathSegment)
                    return deepLink
                }
            }

            // Query keys are tried in a fixed precedence: subscription_tags, offer_group_code,
            // campaign_code, upsell_type. If none is present, this block returns nothing and the
            // later "account" rules still get a chance.
            if (purl.pathSegments.contains("account") && purl.pathSegments.contains("subscription")) {
                if (getQueryValue(purl, "subscription_tags").isNotEmpty()) {
                    deepLink = DeepLink(
                        url,
                        DeepLinkType.KEY_SUBSCRIPTION_TAG_OFFER_DETAIL,
                        getQueryValue(purl, "subscription_tags")
                    )
                    return deepLink
                }
                else if (getQueryValue(purl, "offer_group_code").isNotEmpty()) {
                    deepLink = DeepLink(
                        url,
                        DeepLinkType.KEY_OFFER_GROUP_DETAIL,
                        getQueryValue(purl, "offer_group_code")
                    )
                    return deepLink
                }
                else if (getQueryValue(purl, "campaign_code").isNotEmpty()) {
                    deepLink = DeepLink(
                        url,
                        DeepLinkType.KEY_NORMAL_OFFER_DETAIL,
                        getQueryValue(purl, "campaign_code")
                    )
                    return deepLink
                }else if (getQueryValue(purl, "upsell_type").isNotEmpty()) {
                    deepLink = DeepLink(
                        url,
                        DeepLinkType.KEY_UPSELL_TYPE,
                        getQueryValue(purl, "upsell_type")
                    )
                    return deepLink
                }
            }
            if (purl.pathSegments.contains("purchase")) {
                // The substring test covers the whole URL, query included. If "offergroup_" only
                // appears in the query, indexOfFirst gives -1, getOrNull(-1) gives null, the input
                // becomes "" and the empty id skips this case.
                if (url.contains("offergroup_")) {
                    val index = purl.pathSegments.indexOfFirst { it.contains("offergroup_") }
                    val ogId = getUnderScoreValue(purl.pathSegments.getOrNull(index) ?: "", false)
                    if (ogId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_OFFER_GROUP_DETAIL, ogId)
                        return deepLink
                    }
                }
                if (url.contains("normaloffer_")) {
                    val index = purl.pathSegments.indexOfFirst { it.contains("normaloffer_") }
                    val niId = getUnderScoreValue(purl.pathSegments.getOrNull(index) ?: "", false)
                    if (niId.isNotEmpty()) {
                        deepLink = DeepLink(url, DeepLinkType.KEY_NORMAL_OFFER_DETAIL, niId)
                        return deepLink
                    }
                }
            }
            // The "subscribe" and "edit-profile" links carry no value; the target is expressed
            // only by KEY_LAUNCH.
            if (purl.pathSegments.contains("subscribe")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_LAUNCH, null)
                return deepLink
            }
            if (purl.pathSegments.contains("edit-profile")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_LAUNCH, null)
                return deepLink
            }

            // This matches "webview" anywhere in the raw string, host and query included, and
            // hands the whole URL over as the value.
            if (url.contains("webview")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_BROWSER, url)
                return deepLink
            }
            if (purl.pathSegments.contains("live")) {
                // Because "live" is itself non-blank, the value is never null: ".../live/81" gives
                // "81", and a bare ".../live" gives "live".
                val liveCh = purl.pathSegments.findLast { it.isNotBlank() }
                deepLink = DeepLink(url, DeepLinkType.KEY_LIVE, liveCh, CHANNEL_NUM)
                return deepLink
            }
            if (purl.pathSegments.contains("member_zone")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_MEMBER_ZONE, null)
                return deepLink
            }
            if (purl.pathSegments.contains("liveChat")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_LIVECHAT, null)
                return deepLink
            }
            if (purl.pathSegments.contains("live-chat")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_LIVECHAT, null)
                return deepLink
            }
            // These "account" rules need both segments to be present as exact matches.
            // "lp_redirect" is a whole segment distinct from "lp", so the two rules don't shadow
            // each other.
            if (purl.pathSegments.contains("account") && purl.pathSegments.contains("info")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_MEMBER_ZONE, null)
                return deepLink
            }
            if (purl.pathSegments.contains("account") && purl.pathSegments.contains("createProfile")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_MEMBER_PROFILE_CREATE, null)
                return deepLink
            }
            if (purl.pathSegments.contains("account") && purl.pathSegments.contains("lp_redirect")) {
                val lp = purl.pathSegments.findLast { it.isNotBlank() }
                deepLink = DeepLink(url, DeepLinkType.KEY_LP_REDIRECT, lp)
                return deepLink
            }
            if (purl.pathSegments.contains("account") && purl.pathSegments.contains("lp")) {
                val lp = purl.pathSegments.findLast { it.isNotBlank() }
                deepLink = DeepLink(url, DeepLinkType.KEY_LP, lp)
                return deepLink
            }
            if (purl.pathSegments.contains("redeem")) {
                // As with "live", a path ending in the keyword itself (".../redeem") yields the
                // keyword as the campaign value.
                val campaign = purl.pathSegments.findLast { it.isNotBlank() }
                deepLink = DeepLink(url, DeepLinkType.KEY_REDEEM, campaign)
                return deepLink
            }

            if (purl.pathSegments.contains("mgmreferral")) {
                val campaign = purl.pathSegments.findLast { it.isNotBlank() }
                deepLink = DeepLink(url, DeepLinkType.KEY_REFERRAL, campaign)
                return deepLink
            }
            if (purl.pathSegments.contains("mgmpromotion")) {
                // A bare "mgmpromotion" path carries no promotion code
                val promo = purl.pathSegments.findLast { it.isNotBlank() }
                deepLink =
                        if ("mgmpromotion" == promo) DeepLink(
                                url,
                                DeepLinkType.KEY_PROMOTION,
                                null
                        ) else DeepLink(url, DeepLinkType.KEY_PROMOTION, promo)
                return deepLink
            }

            if (purl.pathSegments.contains("home")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_HOME, null)
                return deepLink
            }

            // This is reached when the host prefix matched but no path or query rule produced a
            // link.
            return null
        }

        /**
         * Splits on "/" and returns the text after the last underscore of the first piece matching
         * name_value (name_digits when intOnly is true), or "" when none match. For example,
         * "offergroup_ABC" gives "ABC".
         */
        fun getUnderScoreValue(input: String, intOnly: Boolean = false): String {
            val pathSegments = input.split("\\?")[0].split("/")
            val regex = if (intOnly) Regex(".+_\\d+") else Regex(".+_.+")

            val matchingSegment: String? = pathSegments.firstOrNull { it.matches(regex) }
            val lastPart = matchingSegment?.split("_")?.last() ?: ""

            return lastPart
        }
        @JvmStatic
        fun checkSuperCsSiteDeeplink(url: String): DeepLink? {
            // Only URLs starting with the CS site prefix are handled here; any other URL yields
            // null.
            var deepLink: DeepLink?
            if (!url.startsWith(getMyTVCsSite())) {
                return null
            }

            val purl = Url(url)
            if (purl.pathSegments.contains("campaignListing")) {
                // The "code" query value wins. Without it, the last non-blank segment is used,
                // which is "campaignListing" itself when nothing follows it.
                var codeValue = getQueryValue(purl, "code")
                if (codeValue.isEmpty()) {
                    codeValue = purl.pathSegments.findLast { it.isNotBlank() } ?: ""
                }

                // "type" is compared as the raw encoded value; only an exact "upselling" selects
                // an offer-group link, and anything else, including a missing type, gives a
                // normal-offer link.
                deepLink = if (getQueryValue(purl, "type") == "upselling") DeepLink(
                        url,
                        DeepLinkType.KEY_OFFER_GROUP_DETAIL,
                        codeValue
                ) else DeepLink(url, DeepLinkType.KEY_NORMAL_OFFER_DETAIL, codeValue)
                return deepLink
            }
            if (purl.pathSegments.contains("customerDetails")) {
                deepLink = DeepLink(url, DeepLinkType.KEY_MEMBER_ZONE, null)

                return deepLink
            }
            return null
        }

        /**
         * Returns the raw encoded value of the first "&"-separated pair starting with "key=", or ""
         * when there is none. For example, "a=1&code=X9" with key "code" gives "X9".
         */
        fun getQueryValue(input: Url, key: String): String {
            var value = ""
            val splitValue =
                    input.encodedQuery.toString().split("&").firstNotNullOfOrNull {
                        // Because the test is startsWith("$key="), key "code" does not match a
                        // pair like "codex=1".
                        it.takeIf { it.startsWith("$key=") }?.split("$key=")
                    }
            // A pair that is just "key=" splits into ["", ""], so the value is "".
            if (splitValue != null && splitValue.size > 1) {
                value = splitValue.getOrNull(1) ?: ""
            }
            return value
        }

        fun test(): String {
            return "test"
        }
    }


}
