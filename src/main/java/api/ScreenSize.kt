package api

/**
 * Two screen sizes, each carrying its lowercase string value.
 */
enum class ScreenSize(val value: String) {
    SMALL("small"),
    BIG("big")
}
