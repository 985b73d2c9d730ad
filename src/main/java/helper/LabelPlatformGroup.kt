/*
 * Maps each of four platform groups to a lowercase string value.
 */
package helper

enum class LabelPlatformGroup(val value: String) {
    APPS("apps"),
    WEB("web"),
    MOBILE("mobile"),
    TV("tv")
}
