/*
 * Parses a URL's query string into a SuperUpdateWebAction chosen by its appAction parameter,
 * copying any lineitemid and utm_* values into a map that only the deeplink and close actions
 * carry. The two companion fields keep state between calls: processAction writes them, and the
 * caller reads them afterwards. The rules for writing them differ between IOS and every other
 * platform.
 */
package helper

import api.Platform
import io.ktor.http.Url

class SuperUpdateWebHelper {

    companion object {
        @JvmStatic
        var currentUrl: String? = null
        @JvmStatic
        var needResumeAfterLogin = false
        @JvmStatic
        fun processAction(url: String) : SuperUpdateWebAction? {
            // Each parameters[...] lookup returns the first value for that key, or null when the
            // key is absent.
            val parameters = Url(url).parameters
            if (ConfigHelper.getPlatform() != Platform.IOS) {
                needResumeAfterLogin = false
            }
            // The map is built on every call, but only the deeplink and close actions receive it.
            val utmMap: HashMap<String, String> = hashMapOf()
            parameters["lineitemid"]?.let {
                utmMap["lineitemid"] = it
            }
            parameters["utm_source"]?.let {
                utmMap["utm_source"] = it
            }
            parameters["utm_medium"]?.let {
                utmMap["utm_medium"] = it
            }
            parameters["utm_campaign"]?.let {
                utmMap["utm_campaign"] = it
            }
            parameters["utm_content"]?.let {
                utmMap["utm_content"] = it
            }
            parameters["utm_term"]?.let {
                utmMap["utm_term"] = it
            }
            // For example, "?appAction=deeplink&target=abc&utm_source=mail" gives ACTION_DEEPLINK
            // with target "abc" and utm {utm_source=mail}.
            return if (parameters["appAction"] == "deeplink") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_DEEPLINK, parameters["target"], utm = utmMap)
            } else if (parameters["appAction"] == "login") {
                needResumeAfterLogin = true
                if (ConfigHelper.getPlatform() == Platform.IOS) {
                    // This is a plain text replace, so the separator stays behind:
                    // "?a=1&appAction=login" becomes "?a=1&".
                    currentUrl = url.replace("appAction=login", "")
                }
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_LOGIN)
            } else if (parameters["appAction"] == "close") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_QUIT, utm = utmMap)
            } else if (parameters["appAction"] == "share") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_SHARE, parameters["sharelink"], content = parameters["sharetext"])
            } else if (parameters["appAction"] == "fullScreen") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_FULL_SCREEN)
            } else if (parameters["appAction"] == "normalScreen") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_NORMAL_SCREEN)
            } else if (parameters["appAction"] == "social") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_SOCIAL_PLATFORM, parameters["target"])
            } else if (parameters["appAction"] == "browser") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_BROWSER, parameters["target"])
            } else if (parameters["appAction"] == "inAppBrowser") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_INAPP_BROWSER, parameters["target"])
            } else if (parameters["appAction"] == "openAppShorts") {
                // Each of shortsId, keyword and exclude is null when it is missing from the query.
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_OPEN_APP_SHORTS, parameters["target"], shortsId = parameters["shortsId"], keyword = parameters["keyword"], exclude = parameters["exclude"])
            } else if (parameters["appAction"] == "closeAppShorts") {
                SuperUpdateWebAction(SuperUpdateWebActionType.ACTION_CLOSE_APP_SHORTS, parameters["target"], link = parameters["link"])
            } else {
                // A missing or unrecognised appAction yields null.
                if (ConfigHelper.getPlatform() != Platform.IOS) {
                    currentUrl = url
                }
                null
            }
        }
    }

    /**
     * Every field except action defaults to null, so utm is null for actions built without a map,
     * not an empty map.
     */
    data class SuperUpdateWebAction(val action: SuperUpdateWebActionType, val target: String? = null, var content: String? = null, var shortsId: String? = null, var keyword: String? = null, var exclude: String? = null, var link: String? = null, var utm: HashMap<String, String>? = null)

    @Suppress("unused")
    enum class SuperUpdateWebActionType {
        ACTION_LOGIN, // login
        ACTION_DEEPLINK, // deeplink
        ACTION_QUIT, // quit
        ACTION_SHARE, // share
        ACTION_BROWSER, // browser
        ACTION_INAPP_BROWSER,
        ACTION_FULL_SCREEN,
        ACTION_NORMAL_SCREEN,
        ACTION_SOCIAL_PLATFORM,
        ACTION_OPEN_APP_SHORTS, // Open App Shorts
        ACTION_CLOSE_APP_SHORTS // Close App Shorts
    }
}
