/*
 * Holds one programme's detail record as decoded from JSON by kotlinx.serialization, with no logic
 * of its own. It keeps names, descriptions, directors and SEO text in paired _tc and _en fields,
 * plus pay and free time windows, episode counts and groups, short clips, ad targeting, labelling
 * and profile classes. Times stay as raw strings, so any parsing or comparison happens wherever
 * they are read.
 */
package model.programme.programme_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Artist
import model.common.Tag
import model.page.page_v2.PageFlipLabelling
import model.profile.ProfileClass

@Serializable
data class ProgrammeDetail(
    val path: String?,
    val enabled: Boolean?,
    val image: ApiImage?,
    val tags: List<Tag> = listOf(),
    val artists: List<Artist> = listOf(),
    @SerialName("programme_id") val programmeID: Int = 0,
    @SerialName("name_tc") val nameTc: String?,
    @SerialName("name_en") val nameEn: String?,
    @SerialName("pay_start_time") val payStartTime: String?,
    @SerialName("pay_end_time") val payEndTime: String?,
    @SerialName("free_start_time") val freeStartTime: String?,
    @SerialName("free_end_time") val freeEndTime: String?,
    @SerialName("end_time") val endTime: String?,
    @SerialName("short_desc_tc") val shortDescTc: String?,
    @SerialName("short_desc_en") val shortDescEn: String?,
    @SerialName("long_desc_tc") val longDescTc: String?,
    @SerialName("long_desc_en") val longDescEn: String?,
    @SerialName("version_type") val versionType: VersionType?,
    @SerialName("parental_lock") val parentalLock: Boolean?,
    @SerialName("num_of_episodes") val numOfEpisodes: Int?,
    @SerialName("latest_episode_no") val latestEpisodeNo: Int?,
    @SerialName("directors_tc") val directorsTc: List<String> = listOf(),
    @SerialName("directors_en") val directorsEn: List<String> = listOf(),
    @SerialName("episode_groups") val episodeGroups: List<EpisodeGroup> = listOf(),
    @SerialName("display_epi_title_only") val displayEpiTitleOnly: Boolean?,
    @SerialName("show_offshelf") val showOffShelf: Boolean?,
    @SerialName("adunit") val adUnit: String?,
    @SerialName("adtarget_genre") val adTargetGenre: List<String> = listOf(),
    @SerialName("adtarget_category") val adTargetCategory: List<String> = listOf(),
    @SerialName("adtarget_sub_category") val adTargetSubCategory: List<String> = listOf(),
    @SerialName("seo_desc_tc") val seoDescTc: String?,
    @SerialName("seo_desc_en") val seoDescEn: String?,
    @SerialName("short_clips") val shortClips: List<ShortClip> = emptyList(),
    @SerialName("call_ad") val callAd: Boolean?,
    @SerialName("recommend_other_title") val needRecommendation: Boolean?,
    @SerialName("ad_custom_params") val adCustomParams : Map<String,String>?,
    @SerialName("labelling_group") val labellingGroup: List<PageFlipLabelling> = emptyList(),
    @SerialName("profile_class") val profileClass: List<ProfileClass> = emptyList(),
)
