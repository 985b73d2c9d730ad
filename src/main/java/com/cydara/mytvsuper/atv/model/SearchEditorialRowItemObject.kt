/*
 * Gson-mapped row model whose nullable flips list is read from the JSON key flips.
 */
package com.cydara.mytvsuper.atv.model

import com.google.gson.annotations.SerializedName

data class SearchEditorialRowItemObject(
    @SerializedName("flips")
    val flips: List<SearchEditorialFlipItem>?
)
