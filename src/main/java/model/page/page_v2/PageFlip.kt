/*
 * Sealed base for page flip items: each subclass gives a type, a reference, an image, and names
 * and programme info under tc and en keys.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * Encoding and decoding go through PageFlipSerializer instead of the generated serializer.
 */
@Serializable(with = PageFlipSerializer::class)
sealed class PageFlip {
    abstract val type: String?
    abstract val ref: Any?
    abstract val image: ApiImage?
    @SerialName("name_tc") abstract val nameTc: String?
    @SerialName("name_en") abstract val nameEn: String?
    @SerialName("programme_info_tc") abstract val programmeInfoTc: List<String>
    @SerialName("programme_info_en") abstract val programmeInfoEn: List<String>
}
