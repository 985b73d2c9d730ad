/*
 * Holds the playback details of a video checkout response, mapped from JSON keys by Gson through
 * each field's SerializedName. It implements Serializable so instances can be written with Java
 * serialization.
 */
package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, leaving these defaults in place for keys the JSON omits. Yes-or-no flags arrive in
 * two forms: isDrm and isPreview are Boolean, while isPay, is4k and callAd are Int.
 */
data class VideoPath(
    @SerializedName("profiles")
    var profiles: Profiles? = Profiles(),
    @SerializedName("is_drm")
    var isDrm: Boolean? = null,
    @SerializedName("drm_type")
    var drmType: String? = null,
    @SerializedName("protocol")
    var protocol: String? = null,
    @SerializedName("breakpoints")
    var breakpoints: List<Breakpoints> = ArrayList(),
    @SerializedName("sponsored_ad_breakpoints")
    var sponsoredAdBreakpoints: List<SponsoredAdBreakpoints> = ArrayList(),
    @SerializedName("opening_start_at")
    var openingStartAt: List<String> = ArrayList(),
    @SerializedName("subtitle")
    var subtitle: Subtitle? = Subtitle(),
    @SerializedName("is_pay")
    var isPay: Int? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("chapters")
    var chapters: List<String> = ArrayList(),
    @SerializedName("lib")
    var lib: List<Int> = ArrayList(),
    @SerializedName("is_4k")
    var is4k: Int? = null,
    @SerializedName("is_preview")
    var isPreview: Boolean? = null,
    @SerializedName("video_stage")
    var videoStage: String? = null,
    @SerializedName("disclaimer_image")
    var disclaimerImage: String? = null,
    @SerializedName("call_ad")
    var callAd: Int? = null,
    @SerializedName("content_id")
    var contentId: String? = null
) : Serializable {
    /**
     * Prints all eighteen properties in declaration order, using the nested objects' own toString
     * output.
     */
    override fun toString(): String {
        return "VideoPath(profiles=$profiles, isDrm=$isDrm, drmType=$drmType, protocol=$protocol, breakpoints=$breakpoints, sponsoredAdBreakpoints=$sponsoredAdBreakpoints, openingStartAt=$openingStartAt, subtitle=$subtitle, isPay=$isPay, duration=$duration, chapters=$chapters, lib=$lib, is4k=$is4k, isPreview=$isPreview, videoStage=$videoStage, disclaimerImage=$disclaimerImage, callAd=$callAd, contentId=$contentId)"
    }}
