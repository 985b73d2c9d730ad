package com.cydara.mytvsuper.atv.ui.profile

/**
 * The sending and receiving sides must use these same key strings.
 */
const val TIME_REQUEST_KEY = "time"
const val START_TIME_REQUEST_KEY = "startTime"
const val END_TIME_REQUEST_KEY = "endTime"
