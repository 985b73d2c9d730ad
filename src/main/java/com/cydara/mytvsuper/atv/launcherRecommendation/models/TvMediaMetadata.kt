package com.cydara.mytvsuper.atv.launcherRecommendation.models

import android.net.Uri

/**
 * One programme card of a launcher channel: [links] is "<flip type>/<ref>", the app link path it
 * opens.
 */
data class TvMediaMetadata(
    val links: String,
    val mediaCollectionId: String,
    val title: String?,
    val imageUri: Uri?
)
