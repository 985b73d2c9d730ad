/*
 * Holds process-wide mutable flags shared through a companion object.
 */
package helper

class S6BoHelper {

    companion object {
        var displayS6Bo = true
        var badgeCount: Int? = null
    }
}
