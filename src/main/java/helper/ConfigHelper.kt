/*
 * Holds process-wide client configuration in mutable companion fields: platform, environment host
 * set, client and user tokens, profile class and display level. initDeviceConfig sets the
 * device-side fields, and setProd switches the host set. The updateUserConfig overloads and
 * clearUserConfig manage the user fields. Every host and site value is a getter over the current
 * hostHolder, so it follows whichever holder was set last rather than being copied once.
 */
package helper

import api.Platform
import api.ScreenSize
import model.DebugHostHolder
import model.IHostHolder
import model.ProductionHostHolder
import model.profile.ProfileClass

class ConfigHelper {

    companion object {
        /**
         * isGoldUser treats the value 1 as gold; 0 is the default and is restored by
         * clearUserConfig.
         */
        @JvmStatic
        var userUiDisplayLevel: Int = 0
        @JvmStatic
        var platform: Platform = Platform.ANDROID
        @JvmStatic
        var hostHolder: IHostHolder = ProductionHostHolder
        /**
         * Starts empty and is reset to empty by clearUserConfig.
         */
        @JvmStatic
        var userToken: String = ""
        @JvmStatic
        var clientToken: String = ""
        @JvmStatic
        var profileClass: ProfileClass = ProfileClass.GENERAL

        // The stored value is kept, but the reported size is derived from the platform.
        @JvmStatic
        var screenSize: ScreenSize = ScreenSize.SMALL
            get() =
                when (platform) {
                    // These three platforms report SMALL; every other Platform value reports BIG,
                    // whatever was assigned.
                    Platform.ANDROID,
                    Platform.IOS,
                    Platform.WEB -> ScreenSize.SMALL
                    else -> ScreenSize.BIG
                }

        /**
         * Chooses between the two fixed holders; initDeviceConfig can later replace either with
         * any IHostHolder, and the last call wins.
         */
        @JvmStatic
        fun setProd(isProd: Boolean) {
            if (isProd) {
                hostHolder = ProductionHostHolder
            } else {
                hostHolder = DebugHostHolder
            }
        }

        @JvmStatic
        val SFM_RAPI_HOST: String
            get() = hostHolder.sfmRapi
        @JvmStatic
        val SFM_CONTENT_HOST: String
            get() = hostHolder.sfmContent
        @JvmStatic
        val SFM_USER_HOST: String
            get() = hostHolder.sfmUser
        @JvmStatic
        val SUPER_PROGRAMME_HOST: String
            get() = hostHolder.superProgramme
        @JvmStatic
        val BOSS_HOST: String
            get() = hostHolder.boss
        @JvmStatic
        val S6BO_HOST: String
            get() = hostHolder.s6bo
        @JvmStatic
        val SCOOP_PLUS_HOST: String
            get() = hostHolder.scoopPlus
        @JvmStatic
        val MAM_TRACKING_HOST: String
            get() = hostHolder.mamTracking
        @JvmStatic
        val MAM_TRACKING_TALKER_HOST: String
            get() = hostHolder.mamTrackingTalker
        @JvmStatic
        val MAM_TRACKING_BEARER: String
            get() = hostHolder.mamTrackingBearer
        val TRAFFIC_LOG_URL: String
            get() = hostHolder.trafficLogUrl
        val SITE_MYTV_SUPER: String
            get() = hostHolder.mytvSuper
        val SITE_MYTV_CS: String
            get() = hostHolder.mytvCs
        val SITE_MYTV_SUPER_QRCODE: String
            get() = hostHolder.mytvSuperQrCode
        val MYTV_SUPER_LP_HOST: String
            get() = hostHolder.mytvSuperLp
        val LP_APP_SECRET: String
            get() = hostHolder.LP_APP_SECRET

        /**
         * Order matters with setProd: this overwrites hostHolder, so a later setProd call replaces
         * the environment passed here.
         */
        @JvmStatic
        fun initDeviceConfig(platform: Platform, envHostHolder: IHostHolder, clientToken: String) {
            hostHolder = envHostHolder
            this.platform = platform
            this.clientToken = clientToken
        }

        @JvmStatic
        fun updateUserConfig(userToken: String) {
            this.userToken = userToken
        }

        @JvmStatic
        fun updateUserConfig(userToken: String, userUiDisplayLevel: Int) {
            this.userToken = userToken
            this.userUiDisplayLevel = userUiDisplayLevel
        }

        @JvmStatic
        fun updateUserConfig(userToken: String, profileClass: ProfileClass, userUiDisplayLevel: Int) {
            this.userToken = userToken
            this.profileClass = profileClass
            this.userUiDisplayLevel = userUiDisplayLevel
        }

        @JvmStatic
        fun isGoldUser(): Boolean {
            return userUiDisplayLevel == 1
        }

        /**
         * Resets only the user-level fields; platform, hostHolder and clientToken keep their
         * values.
         */
        @JvmStatic
        fun clearUserConfig() {
            userToken = ""
            profileClass = ProfileClass.GENERAL
            userUiDisplayLevel = 0
        }

        // Getter-style reads used by Kotlin callers (ConfigHelper.getPlatform() and the like); the
        // JVM names differ from the properties' own getters, which Java callers use.
        @JvmName("platformValue") fun getPlatform(): Platform = platform
        @JvmName("profileClassValue") fun getProfileClass(): ProfileClass = profileClass
        @JvmName("userTokenValue") fun getUserToken(): String = userToken
        @JvmName("clientTokenValue") fun getClientToken(): String = clientToken
        @JvmName("userUiDisplayLevelValue") fun getUserUiDisplayLevel(): Int = userUiDisplayLevel

        /**
         * The two timeouts are equal, and nothing in this class reads them.
         */
        const val ANDROID_TIMEOUT: Long = 60_000

        const val IOS_TIMEOUT: Long = 60_000
    }
}
