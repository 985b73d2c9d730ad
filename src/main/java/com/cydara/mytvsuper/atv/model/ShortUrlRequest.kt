/*
 * Request model carrying a single URL string in the field inurl.
 */
package com.cydara.mytvsuper.atv.model

data class ShortUrlRequest(
    val inurl: String
)
