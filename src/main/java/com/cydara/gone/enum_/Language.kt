/*
 * Maps each listed language to the short code stored in sfmLang.
 */
package com.cydara.gone.enum_

enum class Language(
    val sfmLang: String
) {

    TRADITIONAL_CHINESE("tc"),
    SIMPLIFIED_CHINESE("sc"),
    ENGLISH("en"),
    VIETNAMESE("vi"),
    BAHASA_INDONESIAN("id"),
    THAI("th"),
    JAPANESE("ja")
}
