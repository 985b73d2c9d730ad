/*
 * Picks which PageFlip subtype decodes a JSON element by reading the string in its type field
 * first, so one list can mix live, clip, programme, horse-racing and other entries.
 */
package model.page.page_v2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Suppress("unused")
object PageFlipSerializer : JsonContentPolymorphicSerializer<PageFlip>(PageFlip::class) {
    /**
     * An element that is not a JSON object, a type that is not a primitive, or a type that is
     * missing or not listed here throws instead of decoding.
     */
    override fun selectDeserializer(element: JsonElement) = when (element.jsonObject["type"]?.jsonPrimitive?.content) {
        "live" -> PageFlipLive.serializer()
        "vodlive" -> PageFlipVodLive.serializer()
        "clip" -> PageFlipClip.serializer()
        "page" -> PageFlipPage.serializer()
        "programme" -> PageFlipProgramme.serializer()
        "episode" -> PageFlipEpisode.serializer()
        "horse_tips" -> PageFlipHorseTips.serializer()
        "horse_racecard" -> PageFlipHorseRaceCard.serializer()
        "horse_history" -> PageFlipHorseHistory.serializer()
        else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
    }
}
