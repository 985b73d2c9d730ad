package com.cydara.mytvsuper.atv.extension

import com.cydara.gone.Gone
import com.cydara.gone.config.ApiConfig
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.enum_.Language
import com.cydara.gone.enum_.Platform
import helper.ConfigHelper
import model.ProductionHostHolder

/**
 * Sets the backend hosts of Gone (Retrofit) and of the ktor layer (ConfigHelper) from the one
 * setting the program reads, the JVM system property `backend.url`. Client tokens are not known
 * here and stay empty.
 */
fun initGo() {
    val domain = System.getProperty("backend.url", "http://127.0.0.1:8980").trimEnd('/') + "/"
    Gone.init(
        GoneConfig(
            platform = Platform.ANDROID_TV,
            language = Language.TRADITIONAL_CHINESE,
            apiConfig = ApiConfig(
                sfmUserDomain = domain,
                sfmContentDomain = domain,
                sfmRecommendationDomain = domain,
                bossDomain = domain,
                forceUpdateDomain = domain,
                ipDomain = domain,
                surveyDomain = domain,
                sniperDomain = domain,
                mamDomain = domain,
                bossClientToken = "",
                guestToken = ""
            )
        )
    )
    ConfigHelper.initDeviceConfig(api.Platform.ANDROID_TV, ProductionHostHolder, "")
}
