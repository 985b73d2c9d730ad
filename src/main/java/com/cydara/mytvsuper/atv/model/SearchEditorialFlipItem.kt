/*
 * Flip item adding a nullable search keyword that Gson reads from the search_keyword key.
 */
package com.cydara.mytvsuper.atv.model

import com.google.gson.annotations.SerializedName
import io.swagger.client.model.BasicFlipitem

data class SearchEditorialFlipItem (
    @SerializedName("search_keyword")
    val searchKeyword: String?
) : BasicFlipitem()
