/*
 * Single callback raised once verification succeeds.
 */
package com.cydara.mytvsuper.atv.listener

interface SMSVerificationListener {
    fun onVerified()
}
