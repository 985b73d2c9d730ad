/*
 * Client platforms, each carrying the string sent as the platform query parameter.
 */
package api

enum class Platform(val value: String) {
    IOS("ios"),
    ANDROID("android"),
    STB("stb"),
    WEB("web"),
    ANDROID_TV("android_tv"),
    LG_TV("lg_tv"),
    SAMSUNG_TV("samsung_tv")
}
