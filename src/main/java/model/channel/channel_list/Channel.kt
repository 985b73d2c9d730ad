/*
 * Holds one channel entry decoded from JSON by kotlinx.serialization, mapping snake_case keys to
 * Kotlin properties; an entry can nest more entries of the same shape in its interactive channel
 * list.
 */
package model.channel.channel_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.Tag
import model.profile.ProfileClass

/**
 * Every property has a default, so a missing key decodes to null, except channelNo (0), hasIm
 * (false) and profileClass (empty list); an explicit JSON null still yields null for nullable
 * fields, while profileClass, the only non-nullable one, rejects it.
 */
@Serializable
data class Channel(
    @SerialName("channel_no")
    val channelNo: Int? = 0,
    @SerialName("name_tc")
    val nameTc: String? = null,
    @SerialName("name_en")
    val nameEn: String? = null,
    @SerialName("network_code")
    val networkCode: String? = null,
    @SerialName("show_num")
    val showNum: Boolean? = null,
    @SerialName("is_default")
    val isDefault: Boolean? = null,
    @SerialName("is_dtt")
    val isDtt: Boolean? = null,
    @SerialName("show_with_subscription")
    val showWithSubscription: Boolean? = null,
    @SerialName("is_interactive")
    val isInteractive: Boolean? = null,
    @SerialName("is_4k")
    val is4k: Boolean? = null,
    @SerialName("interactive_channels")
    val interactiveChannels: List<Channel>? = null,
    @SerialName("portrait_poster")
    val portraitPoster: String? = null,
    @SerialName("landscape_poster")
    val landscapePoster: String? = null,
    val path: String? = null,
    val adunit: String? = null,
    val timeshift: Int? = null,
    val tags: List<Tag>? = null,
    @SerialName("has_im")
    val hasIm: Boolean? = false,
    @SerialName("profile_class")
    val profileClass: List<ProfileClass> = emptyList(),
) {
}
