/*
 * Callbacks for a live player's channel number entry and channel list.
 */
package com.cydara.mytvsuper.atv.listener

interface LivePlayerListener {
    fun showChannelNumLayout(number: String)
    fun showChannelList()
    fun addNumberToChannelNum(number: String)
    fun removeNumberFromChannelNum()
}
