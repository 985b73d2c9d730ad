/*
 * Caches the upsell offers fetched from ApplicationApi in a shared companion field. It answers,
 * for each upgrade view, which offers to show and what button text, title and description to use.
 * getLatestAvailableUpsell fills the cache and clear empties it. Every lookup filters the cache by
 * the upsell type string its view type maps to, so lookups return null until a fetch has stored
 * data. The text getters read the first matching offer and fall back from Chinese to English only
 * when the Chinese field is null.
 */
package helper

import api.ApplicationApi
import model.BossApiError
import model.boss.AvailableUpsell
import model.boss.RequestAvailableUpsell

class BossUpsellHelper {

    /**
     * Each value is matched against AvailableUpsell.upsellType. The two STB entries are reachable
     * only through getBannerWithType.
     */
    enum class UpsellType(val value: String) {
        SIDE_BANNER("side_banner"),
        MPM_BANNER("mpm_banner"),
        NO_AD("no_ads"),
        STB_MPM_BANNER("stb_mpm_editorial_row"),
        STB_MENU("stb_menu_bar_button")
    }

    /**
     * getAvailableUpsell routes the two HOME values to mpm_banner, NO_ADS to no_ads, and every
     * other value to side_banner.
     */
    enum class UpgradeViewType {
        HOME_TOP_NAV,
        HOME_SCROLL_CELL,
        SIDE_MENU, // side_banner
        PAGE_TOP_NAV,
        PAGE_SCROLL_CELL,
        PROGRAMME_DETAIL_TOP_NAV,
        PROGRAMME_DETAIL_SCROLL_CELL, // side_banner
        PLAYER_TOP_VIEW, // side_banner
        FAVORITE_TOP_NAV,
        HISTORY_TOP_NAV,
        DOWNLOAD_TOP_NAV,
        SETTING_TOP_NAV,
        LINEAR_CHANNEL_TOP_NAV,
        NO_ADS
    }

    companion object {
        /**
         * After this, every lookup returns null and isShowUpgradeView returns false until the next
         * fetch.
         */
        fun clear() {
            availableUpsells = null
        }

        fun getLatestAvailableUpsell(callback: (((List<AvailableUpsell>?), BossApiError?) -> Unit)?) {
            val param = RequestAvailableUpsell("")
            // The cache is replaced on every response, so a reply with null data clears previously
            // cached offers before the callback sees them.
            ApplicationApi.getInstance().getAvailableUpsellType(param) { _, data, error ->
                availableUpsells = data?.upsellTypes
                callback?.invoke(availableUpsells, error)
            }
        }

        /**
         * Returns true only when the cache is loaded and holds at least one offer of the mapped
         * type.
         */
        fun isShowUpgradeView(type: UpgradeViewType): Boolean {
            return getAvailableUpsell(type)?.let {
                it.isNotEmpty()
            } ?: false
        }

        fun getAvailableUpsell(type: UpgradeViewType): List<AvailableUpsell>? {
            // The when is exhaustive over the enum, so a new view type will not compile until it
            // is given a branch.
            var upsellType: List<AvailableUpsell>? = when (type) {
                UpgradeViewType.HOME_TOP_NAV,
                UpgradeViewType.HOME_SCROLL_CELL,
                -> {
                    getUpsellHomeBanner()
                }
                UpgradeViewType.PAGE_TOP_NAV,
                UpgradeViewType.PROGRAMME_DETAIL_TOP_NAV,
                UpgradeViewType.FAVORITE_TOP_NAV,
                UpgradeViewType.HISTORY_TOP_NAV,
                UpgradeViewType.PAGE_SCROLL_CELL,
                UpgradeViewType.DOWNLOAD_TOP_NAV,

                UpgradeViewType.SIDE_MENU,
                UpgradeViewType.PROGRAMME_DETAIL_SCROLL_CELL,
                UpgradeViewType.SETTING_TOP_NAV,
                UpgradeViewType.LINEAR_CHANNEL_TOP_NAV,
                UpgradeViewType.PLAYER_TOP_VIEW, // side_banner
                -> {
                    getUpsellSideBanner()
                }
                UpgradeViewType.NO_ADS -> {
                    getNoAdsBanner()
                }
            }
            return upsellType
        }

        /**
         * Shared across all callers and read by every getter below. It is written only by the
         * fetch callback and clear.
         */
        var availableUpsells: List<AvailableUpsell>? = null

        fun getUpgradeButtonText(type: UpgradeViewType, isEnglish: Boolean): String? {
            val upsellType: List<AvailableUpsell>? = getAvailableUpsell(type)
            // Null and empty lists both return null here, so it[0] below always has an element.
            if (upsellType.isNullOrEmpty()) return null

            upsellType?.let {
                if (isEnglish) {
                    return it[0].promoTextButtonTextEn
                } else {
                    // Only a null Chinese text falls back to English, which may itself be null. A
                    // blank Chinese text is returned unchanged.
                    it[0].promoTextButtonTextZh?.let {
                        return it
                    }

                    return it[0].promoTextButtonTextEn
                }
            } ?: return null
        }

        /**
         * Follows the same first-offer and language fallback rule as the button text, using the
         * promoText fields.
         */
        fun getUpgradeBannerTitle(type: UpgradeViewType, isEnglish: Boolean): String? {
            val upsellType: List<AvailableUpsell>? = getAvailableUpsell(type)
            if (upsellType.isNullOrEmpty()) return null

            upsellType?.let {
                if (isEnglish) {
                    return it[0].promoTextEn
                } else {
                    it[0].promoTextZh?.let {
                        return it
                    }
                    return it[0].promoTextEn
                }
            } ?: return null
        }

        /**
         * Follows the same rule again, using the promoContent fields.
         */
        fun getUpgradeBannerDesc(type: UpgradeViewType, isEnglish: Boolean): String? {
            val upsellType: List<AvailableUpsell>? = getAvailableUpsell(type)
            if (upsellType.isNullOrEmpty()) return null

            upsellType?.let {
                if (isEnglish) {
                    return it[0].promoContentEn
                } else {
                    it[0].promoContentZh?.let {
                        return it
                    }
                    return it[0].promoContentEn
                }
            } ?: return null
        }

        /**
         * Returns an empty list when the cache has no offer of this type, and null only when the
         * cache itself is null.
         */
        fun getUpsellSideBanner(): List<AvailableUpsell>? {
            return availableUpsells?.filter {
                UpsellType.SIDE_BANNER.value == it.upsellType
            }
        }

        fun getUpsellHomeBanner(): List<AvailableUpsell>? {
            return availableUpsells?.filter {
                UpsellType.MPM_BANNER.value == it.upsellType
            }
        }

        fun getNoAdsBanner(): List<AvailableUpsell>? {
            return availableUpsells?.filter {
                UpsellType.NO_AD.value == it.upsellType
            }
        }

        /**
         * Takes the upsell type directly instead of a view type, which is the only way to reach
         * the STB types.
         */
        fun getBannerWithType(upsellType: UpsellType): List<AvailableUpsell>? {
            return availableUpsells?.filter {
                upsellType.value == it.upsellType
            }
        }
    }
}
