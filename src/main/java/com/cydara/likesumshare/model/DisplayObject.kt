/*
 * Open base that Icon extends, pairing a required id with a nullable startTime.
 */
package com.cydara.likesumshare.model

open class DisplayObject(
    var id: String,
    var startTime: Long?
)
