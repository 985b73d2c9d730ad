/*
 * Pairs each platform with separate bossPlatform and sfmPlatform strings.
 */
package com.cydara.gone.enum_

enum class Platform(
    val bossPlatform: String,
    val sfmPlatform: String
) {

    ANDROID_TV("android_tv", "android_tv"),
    ANDROID("apps", "android"),
    STB("set_top_box", "stb")
}
