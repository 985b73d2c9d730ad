/*
 * Generic callback reporting success or failure of an operation.
 */
package com.cydara.mytvsuper.atv.listener

interface StatusListener {
    fun onSuccess()
    fun onFailed()
}
