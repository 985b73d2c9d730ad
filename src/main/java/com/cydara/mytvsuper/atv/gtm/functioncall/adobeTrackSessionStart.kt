/*
 * Starts an Adobe media session from a GTM tag call. Five reserved keys in the tag map build a
 * MediaHeartbeat media object, and each has a default when absent. Every other entry becomes
 * string context data after TrackingManager.updateFloatToInt. The placeholder value
 * localUserProperty_VideoSessionID is swapped for the stored videoSessionId. Both parts are then
 * passed to TrackingManager.adobeTrackSessionStart.
 */
package com.cydara.mytvsuper.atv.gtm.functioncall

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.google.android.gms.tagmanager.CustomTagProvider
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import timber.log.Timber

class adobeTrackSessionStart : CustomTagProvider {

    override fun execute(map: Map<String, Any?>) {
        // Keys are looked up here by exact case. A present key with a null value becomes the text
        // "null" rather than the default.
        val mediaObject = MediaHeartbeat.createMediaObject(
            if (map.containsKey(NAME)) "${map[NAME]}" else "",
            if (map.containsKey(MEDIA_ID)) "${map[MEDIA_ID]}" else "",
            if (map.containsKey(LENGTH)) "${map[LENGTH]}".toDouble() else VIDEO_LENGTH,
            if (map.containsKey(STREAM_TYPE)) "${map[STREAM_TYPE]}" else "vod",
            if (map.containsKey(MEDIA_TYPE)) string2MediaType("${map[MEDIA_TYPE]}") else MediaHeartbeat.MediaType.Video,
        )
        TrackingManager.adobeTrackSessionStart(mediaObject, getContextData(map))
    }

    /**
     * The match is case-sensitive. Any value other than exactly "audio", such as "Audio", maps to
     * Video.
     */
    private fun string2MediaType(mediaType: String): MediaHeartbeat.MediaType {
        return if (mediaType == AUDIO) {
            MediaHeartbeat.MediaType.Audio
        } else if (mediaType == VIDEO) {
            MediaHeartbeat.MediaType.Video
        } else {
            MediaHeartbeat.MediaType.Video
        }
    }

    private fun getContextData(m: Map<String, Any?>): Map<String, String> {
        var result: MutableMap<String, String> = HashMap()
        TrackingManager.updateFloatToInt(m).toList().forEach {
            Timber.d("[TrackingManager] adobeTrackSessionStart Debug: ${it.first} = \"${it.second}\"")
            // Reserved keys are skipped ignoring case, but the media object reads them by exact
            // case. So a key spelled "Name" is neither used for the media object nor sent as
            // context data.
            if (!it.first.equals(NAME, true)
                && !it.first.equals(MEDIA_ID, true)
                && !it.first.equals(LENGTH, true)
                && !it.first.equals(STREAM_TYPE, true)
                && !it.first.equals(MEDIA_TYPE, true)
            ) {
                // The placeholder is matched ignoring case. It is replaced by the toString of
                // whatever videoSessionId TrackingManager holds at this moment.
                if (it.second.toString().equals("localUserProperty_VideoSessionID", true)) {
                    result[it.first] = TrackingManager.getLocalProperty("videoSessionId").toString()
                    Timber.d("[TrackingManager] adobeTrackSessionStart setVideoSessionId: ${it.first} = \"${result[it.first]}\"")
                } else {
                    result[it.first] = "${it.second}"
                }
            }
        }
        return result
    }

    companion object {
        private const val NAME = "name"
        private const val MEDIA_ID = "mediaId"
        private const val LENGTH = "length"
        private const val STREAM_TYPE = "streamType"
        private const val MEDIA_TYPE = "mediaType"

        private const val VIDEO = "video"
        private const val AUDIO = "audio"

        /**
         * This length, in the media object's units, is used only when the tag map has no "length"
         * key.
         */
        private const val VIDEO_LENGTH: Double = 100000.0
    }
}
