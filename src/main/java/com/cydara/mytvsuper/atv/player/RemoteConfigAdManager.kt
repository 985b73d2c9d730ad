/*
 * Decides whether each kind of ad should be requested, based on an ad-free user flag and a
 * live/VOD ad config held in shared companion state. setAdFreeUser sets the flag, update loads the
 * config from AdManager, and needCallAd reads both, loading the config on first use. The AdNature
 * overload maps player ad kinds onto the string ad types, and updateAdBundle applies the same
 * checks to the VOD in-stream slots of an AdBundle.
 */
package com.cydara.mytvsuper.atv.player

import android.util.Log
import com.cydara.media.info.AdBundle
import com.cydara.media.info.AdNature

class RemoteConfigAdManager {

    companion object {
        val AdType_Splash = "AdType_Splash"
        val AdType_Banner = "AdType_Banner"
        val AdType_Preroll = "AdType_Preroll"
        val AdType_VOD_Instream = "AdType_VOD_Instream"
        val AdType_Midroll = "AdType_Midroll"
        val AdType_Postroll = "AdType_Postroll"
        val AdType_LShape = "AdType_LShape"
        val AdType_Liveroll = "AdType_Liveroll"
        val AdType_Offroll = "AdType_Offroll"
        val AdType_Gis = "AdType_Gis"
        val AdType_Keyup = "AdType_Keyup"

        val TAG = "RemoteConfigAdManager"

        /**
         * Only an explicit false makes needCallAd return true at once; true or null falls through
         * to the config checks.
         */
        var isAdFreeUser: Boolean? = false
        var vasAdConfig: VasAdFree? = null

        @JvmStatic
        fun setAdFreeUser(isAdFreeUser: Boolean) {
            this.isAdFreeUser = isAdFreeUser
        }

        @JvmStatic
        fun update() {
            vasAdConfig = AdManager.getVasAdFree()
        }

        @JvmStatic
        fun needCallAd(adType: String, isLive: Boolean? = false): Boolean {
            if (isAdFreeUser == false)
                return true
            // While the config stays null, every call retries the load.
            if (vasAdConfig == null)
                update()
            val adFree = if (isLive == true)
                vasAdConfig?.live
            else
                vasAdConfig?.vod

            var needCallAd = true
            // With no config section, preroll, midroll and postroll resolve to false, L-shape to
            // true only when live, and the rest to true; ad types not listed here stay true.
            when (adType) {
                AdType_Preroll -> needCallAd = adFree?.pr ?: false
                AdType_Midroll -> needCallAd = adFree?.mr ?: false
                AdType_Postroll -> needCallAd = adFree?.postroll ?: false
                AdType_LShape -> needCallAd = adFree?.uwall ?: (isLive == true)
                AdType_Liveroll -> needCallAd = adFree?.live ?: true
                AdType_Offroll -> needCallAd = adFree?.or ?: true
                AdType_Keyup -> needCallAd = adFree?.keyup ?: true
                AdType_Gis -> needCallAd = adFree?.gis ?: true
            }
            // VOD in-stream ads are needed if any of preroll, midroll or postroll is enabled
            if (adType == AdType_VOD_Instream)
            {
                // For example, with pr false, mr true and postroll false, one enabled slot is
                // enough to give true; with no config section all three are null, so the result is
                // false.
                needCallAd = false
                if (adFree?.pr == true || adFree?.mr == true || adFree?.postroll == true)
                    needCallAd = true
            }

            Log.w(TAG, "$TAG $adType isLive $isLive needCallAd $needCallAd")
            return needCallAd
        }

        @JvmStatic
        fun needCallAd(adType: AdNature, isLive: Boolean): Boolean {
            return when (adType) {
                AdNature.InStreamAd -> if (isLive)
                    needCallAd(AdType_Preroll, isLive)
                else
                    needCallAd(AdType_VOD_Instream, isLive)
                AdNature.Uwall, AdNature.PresetUwall, AdNature.FlashSyncUwall -> return needCallAd(
                    AdType_LShape,
                    isLive
                )
                AdNature.AdInsertionAtLive -> return needCallAd(AdType_Liveroll, isLive)
                AdNature.AdInsertionAtMidroll -> return needCallAd(AdType_Midroll, isLive)
                AdNature.AdInsertionAtRevertedLiveProg -> return needCallAd(AdType_Gis, isLive)
                AdNature.PresetRoll -> return needCallAd(AdType_Offroll, isLive)
                AdNature.KeyUp -> return needCallAd(AdType_Keyup, isLive)
                else -> true
            }
        }

        @JvmStatic
        fun updateAdBundle(adType: AdNature, adBundle: AdBundle, isLive: Boolean): AdBundle {
            // Only VOD in-stream bundles change; the same bundle is edited in place and returned.
            // For example, if preroll and postroll are disabled, adsFree becomes ["pr",
            // "postroll"].
            if (adType == AdNature.InStreamAd && !isLive) {
                val filterAdsList = ArrayList<String>()
                if (!needCallAd(AdType_Preroll, isLive))
                    filterAdsList.add("pr")
                if (!needCallAd(AdType_Midroll, isLive))
                    filterAdsList.add("mr")
                if (!needCallAd(AdType_Postroll, isLive))
                    filterAdsList.add("postroll")
                adBundle.adsFree = filterAdsList.toTypedArray()
                Log.w(TAG, "$TAG $adType updateAdBundle adsFree ${adBundle.adsFree}")
            }
            return adBundle
        }
    }

}
