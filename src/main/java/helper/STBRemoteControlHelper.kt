/*
 * Holds only a nested enum of remote control action names, each paired with a string value.
 */
package helper

class STBRemoteControlHelper {

    /**
     * Each action carries a string value, which matches the constant's own name.
     */
    enum class STBRemoteControlAction(val value: String) {
        StartTimeShift("StartTimeShift"),
        ToTimeShift("ToTimeShift"),
        RequestUserInfo("RequestUserInfo"),
        RemoteStates("RemoteStates"),
        UpdateVolume("UpdateVolume"),
        UpdateAudio("UpdateAudio"),
        UpdateSubtitle("UpdateSubtitle"),
        ToInteractive("ToInteractive"),
        /**
         * The last three constants use upper snake case, unlike the earlier camel-case ones.
         */
        ACTION_TO_LIVE("ACTION_TO_LIVE"),
        ACTION_TO_TIMESHIFT("ACTION_TO_TIMESHIFT"),
        ACTION_TO_PROGRAMME("ACTION_TO_PROGRAMME")
    }
}
