/*
 * Groups the service domain strings and the bossClientToken and guestToken strings into one
 * immutable value that GoneConfig holds.
 */
package com.cydara.gone.config

data class ApiConfig(
    val sfmUserDomain: String,
    val sfmContentDomain: String,
    val sfmRecommendationDomain: String,
    val bossDomain: String,
    val forceUpdateDomain: String,
    val ipDomain: String,
    val surveyDomain: String,
    val sniperDomain: String,
    val mamDomain: String,

    val bossClientToken: String,
    val guestToken: String,
)
