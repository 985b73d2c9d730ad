/*
 * Single callback signalling that a load has completed.
 */
package com.cydara.mytvsuper.atv.listener

interface LoadFinishedListener {
    fun onLoadFinished()
}
