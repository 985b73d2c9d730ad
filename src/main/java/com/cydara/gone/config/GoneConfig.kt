/*
 * Bundles platform, language and API settings into one value; timeoutSecond is null when omitted.
 */
package com.cydara.gone.config

import com.cydara.gone.enum_.Language
import com.cydara.gone.enum_.Platform

data class GoneConfig(
    val platform: Platform,
    val language: Language,
    val apiConfig: ApiConfig,
    val timeoutSecond: Long? = null,
)
