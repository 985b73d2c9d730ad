/*
 * Extension functions that turn API client models into the app's Customer model and answer yes/no
 * questions about API objects by comparing their status, type, layout or tag fields with fixed,
 * case-sensitive strings. The label getters adapt flip items, programme items, recommendation
 * entries, search results, history items and episodes into LabellingHelper calls, and log each
 * result through the toDisplayString helpers. Episode labelling first rebuilds a
 * model.episode.Episode from the EpisodeObject, including its early-release windows, before asking
 * the helper. The ref and tag helpers normalise ids that may arrive as Int, String, Double or
 * BigDecimal.
 */
package com.cydara.mytvsuper.atv.extension

import com.cydara.gone.model.Campaign
import com.cydara.gone.model.Customer as CustomerObject
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.CustomerSubscription
import com.cydara.gone.model.Profile
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.CustomerSubscriptionData

import helper.DisplayEpisodeLabel
import helper.DisplayProgrammeLabel
import helper.LabelPlatformGroup
import helper.LabellingHelper

import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.BasicProgrammeItem
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryListItem
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeDetailsObject
import io.swagger.client.model.ProgrammenRecomList
import io.swagger.client.model.SearchProgrammeObject
import io.swagger.client.model.V2CategoryObject
import io.swagger.client.model.V2HomepageRowItem
import io.swagger.client.model.V2HomepageRowItemRef
import io.swagger.client.model.V2HomepageRowItemTemplate

import java.math.BigDecimal

import model.episode.Episode
import model.episode.EpisodeGroupReleaseTime
import model.episode.EpisodeImage
import model.episode.EpisodePlatformGroup

import timber.log.Timber

/**
 * Maps each subscription one-to-one and keeps the list order; a null campaign stays null instead
 * of being mapped.
 */
fun List<CustomerSubscription>.mapToSubscription(): List<Customer.SubscriptionsResponse> {
    return this.map {
        Customer.SubscriptionsResponse(
            campaign = it.campaign?.mapToCampaign(),
            contractEnd = it.contractEnd,
            contractStart = it.contractStart,
            effectiveFrom = it.effectiveFrom
        )
    }
}

fun Campaign.mapToCampaign(): Customer.CampaignResponse {
    return Customer.CampaignResponse(
        code = code,
        description = description,
        longDescriptionChi = longDescriptionChi,
        longDescriptionEng = longDescriptionEng,
        serviceMean = serviceMean
    )
}

/**
 * A missing id becomes the string "-1", so an absent id can be told apart from a real one without
 * a null.
 */
fun CustomerObject.mapToCustomer(): Customer {
    return Customer(
        id = this.id ?: "-1",
        token = this.token,
        refreshToken = this.refreshToken,
        accessToken = this.accessToken,
        deviceId = this.deviceId,
        deviceName = deviceName,
        subscriptions = this.subscriptions?.mapToSubscription()
    )
}

/**
 * Only the token is checked: a null or empty token counts as logged out, even when an access or
 * refresh token is present.
 */
fun Customer.isLogin(): Boolean {
    return !token.isNullOrEmpty()
}

/**
 * Gold means a display level of exactly 1; any other level is false.
 */
fun Customer.isGoldPlan(): Boolean {
    return this.currentUIDisplayLevel == 1
}

/**
 * Compares profileClass with the string form of the GENERAL enum, while Profile.isGeneralClass
 * compares against the raw literal "general".
 */
fun Customer.isGeneralProfile(): Boolean {
    return this.profileClass == ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
}

fun Customer.isSTBPlatform(): Boolean {
    return viewingPlatform == "set_top_box"
}

fun Customer.isKidsEnabled(): Boolean {
    // The comparison with true makes a null flag count as not enabled.
    return this.updateProfileClass == true
}

/**
 * Return pls jade channel based on subscription status
 */
fun Customer.getDefaultChannelKey(): String {
    // The UHD key needs both conditions. For example, a gold customer on a device without HDR
    // support still gets JADE.
    return if (isGoldPlan() && Utils.isSupportHDR()) {
        Channel.JADE_UHD.value
    } else {
        Channel.JADE.value
    }
}

fun Profile.isNewDefault(): Boolean {
    // A null isDefault fails the check, and so does a default profile whose status is anything
    // other than "new".
    return this.isDefault == true && this.status == "new"
}


fun Profile.containEmptyProfileInfo(): Boolean {
    // Matches a placeholder profile: the name must be exactly "Default profile" with no birth
    // month, no birth year and no gender; any filled field makes it false.
    return this.profileName == "Default profile" && this.monthOfBirth == null && this.yearOfBirth == null && this.gender == null
}

fun Profile.isPending(): Boolean {
    return this.status == "pending"
}

fun Profile.isActive(): Boolean {
    return this.status == "active"
}

fun Profile.isGeneralClass(): Boolean {
    return this.profileClass == "general"
}

fun Profile.isKidsClass(): Boolean {
    return this.profileClass == "kids"
}

/**
 * Lp ext
 */
fun CustomerProfile.isNeedCheckedIn(): Boolean {
    // Checking lpCheckedIn against false means a null check-in state never asks for a check-in.
    return this.lpMemberId != null && this.lpStatus == "active" && this.lpCheckedIn == false
}

/**
 * Same member and status test as isNeedCheckedIn, but on Customer and without the check-in flag.
 */
fun Customer.isNeedVodStart(): Boolean {
    return this.lpMemberId != null && this.lpStatus == "active"
}

fun CustomerProfile.isGoldPlan(): Boolean {
    return this.currentUiDisplayLevel == 1
}

fun CustomerProfile.returnCurrentUiCustomerDescription(): CustomerSubscriptionData {
    // Null descriptions become empty strings, so both languages are always filled.
    return CustomerSubscriptionData(chi = this.currentUiCustomerDescriptionChi ?: "", en = this.currentUiCustomerDescriptionEng ?: "")
}

/**
 * Exact, case-sensitive match, so "Male" returns false.
 */
fun String.isMale(): Boolean {
    return this == "male"
}

fun String.isFemale(): Boolean {
    return this == "female"
}

fun V2CategoryObject.isSiteMap(): Boolean {
    // BigDecimal.equals also compares scale, so a category id parsed as -2000.0 would not match
    // BigDecimal(-2000).
    return categoryId == BigDecimal(-2000)
}

fun V2CategoryObject.isHome(): Boolean {
    return categoryId == BigDecimal(-1000)
}

/**
 * Flipper ext
 */

fun BasicFlipitem.isProgramme(): Boolean {
    // A null type compares unequal to the literal, so these checks return false instead of
    // throwing.
    return this.type == "programme"
}

fun BasicFlipitem.isHistory(): Boolean {
    return this.type == "history"
}

fun BasicFlipitem.isSearch(): Boolean {
    return this.type == "search"
}

fun BasicFlipitem.isProgrammeEpisode(): Boolean {
    return this.type == "episode"
}

fun BasicFlipitem.isProgrammeList(): Boolean {
    return this.type == "programme_list"
}

/**
 * Response ext for customPage
 */

fun V2CustomPageResponse.isGeneralOnly() = this.profileClass?.contains(ProfilePreferenceList.ProfileClassEnum.KIDS.value) == false

/**
 * Content ext for customPage
 */

fun V2CustomPageObject.isProgrammeList(): Boolean {
    // orEmpty turns a null type into "", which matches none of the row types.
    return this.type.orEmpty() == "programme_list"
}

fun V2HomepageRowItem.isProgrammeList(): Boolean {
    return this.type.orEmpty() == "programme_list"
}

fun V2CustomPageObject.isEpisodeList(): Boolean {
    return this.type.orEmpty() == "episode_list"
}

fun V2HomepageRowItem.isEpisodeList(): Boolean {
    return this.type.orEmpty() == "episode_list"
}

fun V2CustomPageObject.isHistoryList(): Boolean {
    return this.type.orEmpty() == "history"
}

fun V2HomepageRowItem.isHistoryList(): Boolean {
    return this.type.orEmpty() == "history"
}

fun V2CustomPageObject.isLatest(): Boolean {
    return this.type.orEmpty() == "latest"
}

fun V2HomepageRowItem.isLatest(): Boolean {
    return this.type.orEmpty() == "latest"
}

fun V2CustomPageObject.isEditorial(): Boolean {
    // editorial_pick rows whose ref document id starts with "events/" are excluded. A missing ref
    // or documentId still counts as editorial, because the comparison with true treats null as
    // "not an event".
    return this.type.orEmpty() == "editorial_pick" && this.ref?.documentId?.startsWith("events/") != true
}

fun V2HomepageRowItem.isEditorial(): Boolean {
    return this.type.orEmpty() == "editorial_pick" && this.ref?.documentId?.startsWith("events/") != true
}

fun V2CustomPageObject.isRecommendation(): Boolean {
    // True for any of the three recommendation types; the type is read once per comparison.
    return this.type.orEmpty() == "recom_trendy" ||
            this.type.orEmpty() == "recom_universal" ||
            this.type.orEmpty() == "recom_personalised"
}

fun V2HomepageRowItem.isRecommendation(): Boolean {
    return this.type.orEmpty() == "recom_trendy" ||
            this.type.orEmpty() == "recom_universal" ||
            this.type.orEmpty() == "recom_personalised"
}

/**
 * Flipitem ext
 */
fun BasicFlipitem.isChannel(): Boolean {
    return this.type == "live"
}

fun BasicFlipitem.isVodLive(): Boolean {
    return this.type == "vodlive"
}

fun BasicFlipitem.isHorseTips(): Boolean {
    return this.type == "horse_tips"
}

fun BasicFlipitem.isHorseRacecard(): Boolean {
    return this.type == "horse_racecard"
}

fun BasicFlipitem.isHorseHistory(): Boolean {
    return this.type == "horse_history"
}

fun BasicFlipitem.isSeeMore(): Boolean {
    return this.type == "see_more"
}

fun BasicFlipitem.isPage(): Boolean {
    return this.type == "page"
}

fun BasicFlipitem.isLoopText(): Boolean {
    return this.type == "loop_text"
}

fun BasicFlipitem.isHomePageUpSell(): Boolean {
    return this.type == "homepage_upsell"
}

fun BasicFlipitem.isHomePageLp(): Boolean {
    // The literal contains upper-case "LP", and matching is case-sensitive.
    return this.type == "homepage_LP"
}

/**
 * get programme label from helper
 */
fun BasicFlipitem.getCurrentProgrammeLabel(isSubscribed: Boolean): DisplayProgrammeLabel? {
    // Only programme, episode, programme_list and history items carry a programme ref; every other
    // type returns null at once.
    if (isProgramme() || isProgrammeEpisode() || isProgrammeList() || isHistory()) {
        // ref may arrive as a String, Double or BigDecimal; anything else means no programme
        val programmeId: Int = when (val ref = this@getCurrentProgrammeLabel.ref) {
            is String -> ref.toInt()
            is Double -> ref.toInt()
            is BigDecimal -> ref.toInt()
            else -> 0
        }

        // 0 also signals "no programme", so a ref that really equals 0 gives null. Double and
        // BigDecimal refs are truncated, e.g. 123.0 becomes 123, and a non-numeric String makes
        // toInt throw NumberFormatException.
        if (programmeId != 0) {
            // The label depends on subscription state plus programme id; the Timber lines only log
            // it at debug level.
            val label = LabellingHelper.getCurrentProgrammeLabel(isSubscribed, programmeId)
            Timber.d("[fixbug] model: ${this@getCurrentProgrammeLabel.nameTc}")
            Timber.d("[fixbug] isSubscribed: $isSubscribed, programmeId: $programmeId")
            Timber.d("[fixbug] model: ${label.toDisplayString()}")
            return label
        }
    }
    return null
}

fun BasicProgrammeItem.getCurrentProgrammeLabel(isSubscribed: Boolean): DisplayProgrammeLabel {
    // The programme id is narrowed to Int before the helper is called, as in the other
    // programme-label getters.
    val label = LabellingHelper.getCurrentProgrammeLabel(isSubscribed, this@getCurrentProgrammeLabel.programmeId.toInt())
    Timber.d("[fixbug] model: ${this@getCurrentProgrammeLabel.nameTc}")
    Timber.d("[fixbug] isSubscribed: $isSubscribed, programmeId: ${this@getCurrentProgrammeLabel.programmeId}")
    Timber.d("[fixbug] model: ${label.toDisplayString()}")
    return label
}

fun ProgrammenRecomList.getCurrentProgrammeLabel(isSubscribed: Boolean): DisplayProgrammeLabel {
    val label = LabellingHelper.getCurrentProgrammeLabel(isSubscribed, this@getCurrentProgrammeLabel.programmeId.toInt())
    Timber.d("[fixbug] model: ${this@getCurrentProgrammeLabel.nameTc}")
    Timber.d("[fixbug] isSubscribed: $isSubscribed, programmeId: ${this@getCurrentProgrammeLabel.programmeId}")
    Timber.d("[fixbug] model: ${label.toDisplayString()}")
    return label
}

fun SearchProgrammeObject.getCurrentProgrammeLabel(isSubscribed: Boolean): DisplayProgrammeLabel {
    val label = LabellingHelper.getCurrentProgrammeLabel(isSubscribed, this@getCurrentProgrammeLabel.programmeId.toInt())
    Timber.d("[fixbug] model: ${this@getCurrentProgrammeLabel.nameTc}")
    Timber.d("[fixbug] isSubscribed: $isSubscribed, programmeId: ${this@getCurrentProgrammeLabel.programmeId}")
    Timber.d("[fixbug] model: ${label.toDisplayString()}")
    return label
}

fun HistoryListItem.getCurrentProgrammeLabel(isSubscribed: Boolean): DisplayProgrammeLabel {
    // For history items the ref field serves as the programme id.
    val label = LabellingHelper.getCurrentProgrammeLabel(isSubscribed, this@getCurrentProgrammeLabel.ref.toInt())
    Timber.d("[fixbug] model: ${this@getCurrentProgrammeLabel.nameTc}")
    Timber.d("[fixbug] isSubscribed: $isSubscribed, programmeId: ${this@getCurrentProgrammeLabel.ref}")
    Timber.d("[fixbug] model: ${label.toDisplayString()}")
    return label
}

/**
 * One "name = value" line per field, each ending in a newline; a null platform group prints as
 * "null" through the string template.
 */
fun DisplayProgrammeLabel.toDisplayString(): String =
    "isLimitedPlatformOnly = ${this@toDisplayString.isLimitedPlatformOnly}\n" +
            "limitedPlatformGroup = ${this@toDisplayString.limitedPlatformGroup?.toDisplayString()}\n" +
            "isFreePreviewN = ${this@toDisplayString.isFreePreviewN}\n" +
            "isFreePreviewAll = ${this@toDisplayString.isFreePreviewAll}\n" +
            "freePreviewCount = ${this@toDisplayString.freePreviewCount}\n" +
            "isGoldEarlyRelease = ${this@toDisplayString.isGoldEarlyRelease}\n" +
            "isEarlyFreeRelease = ${this@toDisplayString.isEarlyFreeRelease}\n" +
            "earlyFreeReleasePlatformGroup = ${this@toDisplayString.earlyFreeReleasePlatformGroup?.toDisplayString()}\n"

fun DisplayEpisodeLabel.toDisplayString(): String =
    "isLimitedPlatformOnly = ${this@toDisplayString.isLimitedPlatformOnly}\n" +
            "limitedPlatformGroup = ${this@toDisplayString.limitedPlatformGroup?.toDisplayString()}\n" +
            "isFreePreview = ${this@toDisplayString.isFreePreview}\n" +
            "isGoldEarlyRelease = ${this@toDisplayString.isGoldEarlyRelease}\n" +
            "isEarlyFreeRelease = ${this@toDisplayString.isEarlyFreeRelease}\n" +
            "earlyFreeReleasePlatformGroup = ${this@toDisplayString.earlyFreeReleasePlatformGroup?.toDisplayString()}\n" +
            "freeRemainTime = ${this@toDisplayString.freeRemainTime}\n" +
            "isPosterDim = ${this@toDisplayString.isPosterDim}\n" +
            "canProcessCheckout = ${this@toDisplayString.canProcessCheckout}\n"

/**
 * Uses only the group's value string.
 */
fun LabelPlatformGroup.toDisplayString(): String = this@toDisplayString.value

/**
 * True when the episode is limited to a platform group other than TV
 */
fun EpisodeObject.isLimitedNotTv(isSubscribed: Boolean, programmeId: Int, episodeIndex: Int): Boolean {
    val label = this@isLimitedNotTv.getCurrentEpisodeLabel(isSubscribed, programmeId, episodeIndex)
    // Example: a label limited to TV gives false, one limited to another group gives true, and an
    // unlimited label gives false. A limited label with a null group gives true, since TV is never
    // equal to null.
    return label.isLimitedPlatformOnly && LabelPlatformGroup.TV != label.limitedPlatformGroup
}

/**
 * Same rule as the EpisodeObject overload, but on a label the caller already holds, so no Episode
 * is rebuilt.
 */
fun DisplayEpisodeLabel.isLimitedNotTv(): Boolean = this.isLimitedPlatformOnly && LabelPlatformGroup.TV != this.limitedPlatformGroup

/**
 * Whether the poster is dimmed, based on the current episode label
 */
fun EpisodeObject.isPosterDim(isSubscribed: Boolean, programmeId: Int, episodeIndex: Int): Boolean {
    // Each call rebuilds the Episode and asks LabellingHelper again; callers needing several flags
    // can fetch the label once with getCurrentEpisodeLabel.
    return this.getCurrentEpisodeLabel(isSubscribed, programmeId, episodeIndex).isPosterDim
}

/**
 * get episode label from helper
 */
fun EpisodeObject.getCurrentEpisodeLabel(isSubscribed: Boolean, programmeId: Int, episodeIndex: Int): DisplayEpisodeLabel {
    // Converts each early-release window into an EpisodeGroupReleaseTime, flattening the platform
    // enums to their value strings. A null platformGroup gives an empty platform list and a null
    // group name.
    val earlyList = mutableListOf<EpisodeGroupReleaseTime>()
    this@getCurrentEpisodeLabel.earlyRelease.forEach { release ->
        val platform = mutableListOf<String>()
        release.platformGroup?.platform?.forEach { platformString ->
            platform.add(platformString.value)
        }

        val episodePlatformGrp = EpisodePlatformGroup(
            platform,
            release.platformGroup?.name
        )
        earlyList.add(
            EpisodeGroupReleaseTime(
                episodePlatformGrp,
                release.startTime,
                release.endTime
            )
        )
    }

    // The numeric API ids and the episode number are narrowed to Int, and isPreview is read from
    // the generated isIsPreview accessor.
    val episode = Episode(
        image = EpisodeImage(
            small = this.image.small,
            medium = this.image.medium,
            large = this.image.large
        ),
        duration = this.duration,
        episodeID = this.episodeId.toInt(),
        videoID = this.videoId.toInt(),
        nameTc = this.nameTc,
        nameEn = this.nameEn,
        descTc = this.descTc,
        descEn = this.descEn,
        episodeNo = this.episodeNo.toInt(),
        isAllowDownload = this.isAllowDownload,
        payStartTime = this.payStartTime,
        payEndTime = this.payEndTime,
        freeStartTime = this.freeStartTime,
        freeEndTime = this.freeEndTime,
        goldStartTime = this.goldStartTime,
        goldEndTime = this.goldEndTime,
        earlyFreeRelease = earlyList,
        isPreview = this.isIsPreview
    )
    // episodeIndex is passed through unchanged, next to the rebuilt Episode.
    return LabellingHelper.getCurrentEpisodeLabel(isSubscribed, programmeId, episode, episodeIndex)
}

/**
 * template ext
 */
fun V2HomepageRowItemTemplate?.isTopBannerTemplate(): Boolean {
    // Nullable receiver: a null template gives a null layout and so returns false.
    return this?.layout == "top_banner"
}

fun V2HomepageRowItemTemplate?.isRankingTemplate(): Boolean {
    return this?.layout == "ranking"
}

fun V2HomepageRowItemTemplate?.isHistoryTemplate(): Boolean {
    return this?.layout == "history"
}

fun V2HomepageRowItemTemplate?.isMultilineTemplate(): Boolean {
    return this?.layout == "multiline"
}

fun V2HomepageRowItemTemplate?.isLoopTextTemplate(): Boolean {
    return this?.layout == "loop_text"
}

fun V2HomepageRowItemTemplate?.isSubcatTemplate(): Boolean {
    return this?.layout == "subcat"
}

fun V2HomepageRowItemTemplate?.isEpisodeTemplate(): Boolean {
    return this?.layout == "episode"
}

/**
 * The extension already compiles to a static method taking the template as its first parameter, so
 * this plain function needs its own JVM name to avoid a signature clash.
 */
@JvmName("isEpisodeTemplateOf")
fun isEpisodeTemplate(template: V2HomepageRowItemTemplate?): Boolean = template.isEpisodeTemplate()

fun V2HomepageRowItemTemplate?.isLoopRowSmallTemplate(): Boolean {
    return this?.layout == "loop_small"
}

fun V2HomepageRowItemTemplate?.isLoopRowMediumTemplate(): Boolean {
    return this?.layout == "loop_med"
}

fun V2HomepageRowItemTemplate?.isLoopRowLargeTemplate(): Boolean {
    // Unlike the small and medium loop rows, the large variant is identified by name, not by
    // layout.
    return this?.name == "loopRowLarge"
}

/**
 * Whether the programme belong to an vertical detail page.
 */
fun BasicFlipitem.isVerticalDetailPage(): Boolean {
    val programmeTemplate = "programme_template"

    val flipTypeHorseRun = "horseracing"
    val flipTypeSports = "sports"
    val flipTypeRecipe = "recipe"

    // A null tag list gives null from any, and the elvis turns it into false. Only a tag whose
    // type is programme_template and whose English name is one of the three listed values makes
    // the result true.
    val isVerticalDetailPage: Boolean? = this.tags?.any {
        it.type == programmeTemplate && (
                it.nameEn == flipTypeHorseRun || it.nameEn == flipTypeSports || it.nameEn == flipTypeRecipe
                )
    }

    return isVerticalDetailPage ?: false
}

fun BasicFlipitem.isOffshelf(): Boolean {
    val onshelfType = "onshelf"

    val isOffshelf: Boolean? = this.tags?.any {
        // The tag must have type onshelf and id exactly BigDecimal(0). Because equals is
        // scale-sensitive, a tag id of 0.0 would not count as off shelf.
        it.type == onshelfType && it.tagId == BigDecimal(0)
    }

    return isOffshelf ?: false
}

/**
 * Whether the programme belong to an vertical detail page.
 */
fun ProgrammeDetailResponse.isVerticalDetailPage(): Boolean {
    val programmeTemplate = "programme_template"

    val flipTypeHorseRun = "horseracing"
    val flipTypeSports = "sports"
    val flipTypeRecipe = "recipe"

    // Same tag test as the BasicFlipitem version, applied to programme detail tags.
    val isVerticalDetailPage: Boolean? = this.tags?.any {
        it.type == programmeTemplate && (
                it.nameEn == flipTypeHorseRun || it.nameEn == flipTypeSports || it.nameEn == flipTypeRecipe
                )
    }

    return isVerticalDetailPage ?: false
}

/**
 * A null profileClass list gives false; the result is true only when the list exists and lacks
 * KIDS.
 */
fun ProgrammeDetailResponse.isGeneralOnly() = this.profileClass?.contains(ProgrammeDetailsObject.ProfileClassEnum.KIDS) == false

/**
 * Find Ref Extension
 */
fun V2HomepageRowItemRef.findRef(): String? {
    // The first non-empty field wins, checked in the order ref, documentId, programmeId. For
    // example, an empty ref with documentId "x" returns "x"; all three empty or null returns null.
    val refOrNull = when {
        this.ref.isNullOrEmpty().not() -> this.ref
        this.documentId.isNullOrEmpty().not() -> this.documentId
        this.programmeId.isNullOrEmpty().not() -> this.programmeId
        else -> null
    }
    return refOrNull
}

/**
 * Ints are kept, Strings are parsed and BigDecimals truncated; any other element, including Double
 * or null, becomes -1. A null list gives an empty list.
 */
fun List<*>?.castToIntTags(): List<Int> {
    return (this?.map {
        when (it) {
            is Int -> it as Int
            is String -> it.toInt()
            is BigDecimal -> it.toInt()
            else -> -1
        }
    } ?: emptyList())
}

/**
 * Both lists are normalised first, so a null ref and null tags both become empty and compare
 * equal.
 */
fun V2HomepageRowItemRef?.isSameTags(secondTags: List<Int>?): Boolean {
    val firstTags = this?.tags.castToIntTags()
    val targetSecondTags = secondTags.castToIntTags()
    // Mutual containsAll plus equal size ignores order but not full multiset equality: [1,1,2] and
    // [1,2,2] each contain the other and both have size 3, so the result is true.
    if (firstTags.containsAll(targetSecondTags) && targetSecondTags.containsAll(firstTags)) {
        if (firstTags.size == targetSecondTags.size) {
            return true
        }
    }
    return false
}

fun BasicFlipitem.getRefString(): String {
    // Double and BigDecimal refs become whole-number strings, e.g. 123.0 gives "123". Any other
    // value uses toString, so a String stays unchanged and a null ref becomes "null".
    return when (val ref = this.ref) {
        is Int -> ref.toString()
        is Double -> ref.toInt().toString()
        is BigDecimal -> ref.toInt().toString()
        else -> ref.toString()
    }
}

/**
 * Check row item is ad banner or not
 */
fun V2HomepageRowItem.isAdBannerRow(): Boolean {
    // Both the native and non-native ad row types count as ad banners.
    return this.type == "non_native_ad" || this.type == "native_ad"
}

/**
 * MISC
 */
fun V2CustomPageResponse.getBannerImage(lang: String): String? {
    // Only an exact match with the Chinese language value picks the Tc image; any other language
    // string falls back to the English image.
    if (lang == Language.CHINESE.value) return this.zoneimageTc
    return this.zoneimageEn
}
