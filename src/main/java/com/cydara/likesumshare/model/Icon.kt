/*
 * A DisplayObject whose startTime defaults to null when omitted.
 */
package com.cydara.likesumshare.model

class Icon(
    id: String,
    startTime: Long? = null
) : DisplayObject(id, startTime)
