package com.cydara.gone

/**
 * Error codes of the programme recommendation calls that Gone treats specially.
 */
object GoneRecommendationErrorCode {
    /** No automatic recommendation is provided for the programme. */
    const val RECOMMENDATION_AUTO_NOT_PROVIDE = "RECOMMENDATION_AUTO_NOT_PROVIDE"
}
