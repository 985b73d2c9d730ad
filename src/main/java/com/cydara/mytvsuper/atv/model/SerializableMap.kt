/*
 * Wraps an optional string-to-string map so it can be passed as a Serializable value.
 */
package com.cydara.mytvsuper.atv.model

import java.io.Serializable

class SerializableMap(
    val map: Map<String, String>? = null,
) : Serializable
