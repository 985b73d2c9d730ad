package com.cydara.mytvsuper.atv.ui.profile.mgm

/**
 * Fragment result key and bundle field carrying the page position for the host.
 */
const val MGM_FRAGMENT_REQUEST_KEY = "mgm"
const val MGM_FRAGMENT_REQUEST_BUNDLE_KEY_PAGE_POS = "pagePosition"
private const val ARG_PARAM_UTMSOURCE = "utmSource"
private const val ARG_PARAM_UTMMEDIUM = "utmMedium"
private const val ARG_PARAM_UTMCAMPAIGN = "utmCampaign"
