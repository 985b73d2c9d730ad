/*
 * Passes a nullable id and count straight to ReceiveData, adding nothing of its own.
 */
package com.cydara.likesumshare.model

class IconData (
    id: String?,
    count: Int?
) : ReceiveData(id, count)
