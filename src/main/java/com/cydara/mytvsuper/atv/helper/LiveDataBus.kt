package com.cydara.mytvsuper.atv.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Simple event bus: one LiveData channel per name, created on first use.
 */
object LiveDataBus {
    private val bus: MutableMap<String, MutableLiveData<Any>> = mutableMapOf()

    /**
     * Creates the channel on first use, so a subscriber and a sender can arrive in either order
     * and still share one LiveData.
     */
    fun <T> getChannel(channelName: String): LiveData<T> {
        synchronized(bus) {
            if (!bus.containsKey(channelName)) {
                bus[channelName] = MutableLiveData()
            }
            return bus[channelName] as LiveData<T>
        }
    }

    fun <T> sendChannelMessage(channelName: String, message: T) {
        synchronized(bus) {
            if (!bus.containsKey(channelName)) {
                bus[channelName] = MutableLiveData()
            }
            (bus[channelName] as MutableLiveData<T>).postValue(message)
        }
    }

    fun <T> removeChannel(channelName: String) {
        synchronized(bus) {
            if (bus.containsKey(channelName)) {
                bus.remove(channelName)
            }
        }
    }
}
