/*
 * Gson wrapper for the JSON items array; null when the key is absent.
 */
package com.cydara.mytvsuper.atv.model

import com.google.gson.annotations.SerializedName

data class SearchEditorialItemObject(
    @SerializedName("items")
    val items: List<SearchEditorialRowItemObject>?
)
