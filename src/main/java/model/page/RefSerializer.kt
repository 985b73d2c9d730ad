/*
 * Decodes a JSON value whose shape varies into a String or an IntArray, picking the decoder from
 * the element's JSON kind before any decoding happens.
 */
package model.page

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Suppress("UNCHECKED_CAST")
object RefSerializer : JsonContentPolymorphicSerializer<Any>(Any::class as KClass<Any>) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Any> {
        // An array such as [1, 2] becomes an IntArray, and any primitive becomes a String; a JSON
        // object throws with its own text as the message.
        return when (element) {
            is JsonPrimitive -> String.serializer()
            is JsonArray -> IntArraySerializer()
            else -> throw Exception(element.toString())
        }
    }
}
