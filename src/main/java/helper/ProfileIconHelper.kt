/*
 * Caches the general and kids profile icon lists fetched through ApplicationApi and looks up an
 * icon's image by id from those caches, with a separate remote lookup for single icons. The
 * no-argument fetch passes the same callback to both class requests, so callers should expect a
 * callback for each class. Lookups by id only see lists whose fetch callbacks have already stored
 * them.
 */
package helper

import api.ApplicationApi
import io.ktor.client.statement.HttpResponse
import model.common.SimpleApiImage
import model.profile.ProfileClass
import model.profile.ProfileIcon
import model.profile.ResponseProfileIcon

class ProfileIconHelper {

    private val applicationApi: ApplicationApi = ApplicationApi()

    /**
     * Set only inside the fetch callback for that class, so it stays null until a fetch completes.
     */
    var iconGeneral: ResponseProfileIcon? = null
    var iconKids: ResponseProfileIcon? = null

    fun fetchProfileIconList(callback: (HttpResponse?, ResponseProfileIcon?) -> Unit) {
        fetchProfileIconList(ProfileClass.GENERAL, callback)
        fetchProfileIconList(ProfileClass.KIDS, callback)
    }

    fun fetchProfileIconList(profileClass: ProfileClass, callback: (HttpResponse?, ResponseProfileIcon?) -> Unit) {
        applicationApi.getProfileIconList(profileClass) { httpResponse: HttpResponse?, icons: ResponseProfileIcon? ->
            if (profileClass == ProfileClass.GENERAL) {
                iconGeneral = icons
            }
            if (profileClass == ProfileClass.KIDS) {
                iconKids = icons
            }
            callback(httpResponse, icons)
        }
    }

    fun getProfileIcon(id: String): SimpleApiImage? {
        var profileIconImage: SimpleApiImage? = null;
        // Kids groups are scanned before general groups, and every match overwrites the result, so
        // if both lists hold the id the general image is returned. Matches without an image are
        // skipped and do not clear an earlier match.
        iconKids?.items?.forEach { groupedIcon ->
            groupedIcon.profileIcon.firstOrNull { item: ProfileIcon -> item.id == id }?.let {
                it.image?.let { simpleApiImage ->
                    profileIconImage = simpleApiImage
                }
            }
        }
        iconGeneral?.items?.forEach { groupedIcon ->
            groupedIcon.profileIcon.firstOrNull { item: ProfileIcon -> item.id == id }?.let {
                it.image?.let { simpleApiImage ->
                    profileIconImage = simpleApiImage
                }
            }
        }
        return profileIconImage
    }

    /**
     * Skips the caches and does not store the result; the HTTP response is dropped, so the
     * callback gets only the image or null.
     */
    fun getProfileIconFromRemote(id: String, callback: (SimpleApiImage?) -> Unit) {
        applicationApi.getProfileIcon(id) { _, value ->
            callback(value?.image)
        }
    }

}
