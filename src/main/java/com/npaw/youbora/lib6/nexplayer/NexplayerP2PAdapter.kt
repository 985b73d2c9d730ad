/*
 * Adds peer-to-peer traffic reporting to the NexPlayer adapter through a DnaClient. Starting a
 * view schedules a timer that fetches stats immediately and then every 1000 ms. The callback
 * stores CDN, peer and upload byte totals, which the getters return. Stopping cancels the timer
 * but leaves the last totals and the enabled flag in place.
 */
package com.npaw.youbora.lib6.nexplayer

import com.nexstreaming.nexplayerengine.NexPlayer
import io.streamroot.dna.core.DnaClient
import io.streamroot.dna.core.InformationCallback
import io.streamroot.dna.core.State
import java.util.Timer
import java.util.TimerTask

open class NexplayerP2PAdapter(
    private val dnaClient: DnaClient,
    player: NexPlayer
) : NexplayerAdapter(player) {

    var lastP2PTraffic: Long? = null
    var lastCDNTraffic: Long? = null
    var lastUploadTraffic: Long? = null
    var isP2pEnabled: Boolean = false

    var statsTimer: Timer? = null

    override fun getP2PTraffic() = lastP2PTraffic
    override fun getCdnTraffic() = lastCDNTraffic
    override fun getIsP2PEnabled() = isP2pEnabled
    override fun getUploadTraffic() = lastUploadTraffic

    /**
     * Each callback overwrites the three totals and sets isP2pEnabled to true. No code in this
     * class sets it back to false.
     */
    var informationCallback: InformationCallback = object : InformationCallback {
        override fun onInformation(state: State, totalCdnBytes: Long, totalPeerBytes: Long, totalUploadedBytes: Long, seedCount: Int) {
            lastCDNTraffic = totalCdnBytes
            lastUploadTraffic = totalUploadedBytes
            lastP2PTraffic = totalPeerBytes
            isP2pEnabled = true
        }
    }

    override fun fireStart(params: MutableMap<String, String>) {
        // Any earlier timer is cancelled first, so repeated starts never leave more than one
        // polling timer running.
        statsTimer?.cancel()
        // A non-daemon timer thread, named infoTimer, runs the polling until fireStop cancels it.
        statsTimer = Timer("infoTimer", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    dnaClient.fetchStats(informationCallback)
                }
            }, 0, 1000)
        }
        super.fireStart(params)
    }

    override fun fireStop(params: MutableMap<String, String>) {
        // The base stop runs first, then the timer is purged, cancelled and dropped.
        super.fireStop(params)
        statsTimer?.purge()
        statsTimer?.cancel()
        statsTimer = null
    }
}
