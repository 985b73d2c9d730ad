/*
 * Watches Wi-Fi and Ethernet networks and, whenever one becomes available or is lost while the app
 * is in the foreground, sends network analytics events and user properties. register installs a
 * single callback on the connectivity manager, and that callback calls networkTracking.
 * networkTracking uses the cached customer, or starts one coroutine that reads the customer from
 * the DAO. tracking then takes the success path (with an IP lookup) or the fail path, depending on
 * Utils.getNetworkType. unregister removes the callback, cancels the collector and clears the
 * cache, so the next register loads the customer again.
 */
package com.cydara.mytvsuper.atv.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NetworkTrackingHelper @Inject constructor(
    private val context: Context,
    private val gone: Gone,
    private val customerDao: CustomerDao
) {

    /**
     * Filled from the first DAO emission, or with a placeholder, and kept until unregister, so
     * later network changes skip the DAO.
     */
    private var customer: Customer? = null

    private var customerJob: Job? = null

    private val mConnectivityManager: ConnectivityManager = getConnectivityManager()
    private val mNetworkRequest: NetworkRequest = getNetworkRequest()

    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * A repeated call while a callback exists does nothing, which keeps the same callback from
     * being registered twice.
     */
    fun register() {
        if (mNetworkCallback == null) {
            mNetworkCallback = getNetworkCallBack()
            mConnectivityManager.registerNetworkCallback(mNetworkRequest, mNetworkCallback!!)
        }
    }

    fun unregister() {
        if (mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback!!)
            mNetworkCallback = null
            // Clearing the job and the customer here means a later register starts a fresh
            // collection instead of reusing stale data.
            customerJob?.cancel()
            customerJob = null
            customer = null
        }
    }

    private fun getConnectivityManager(): ConnectivityManager {
        return context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    }

    /**
     * A network with either transport matches, so both Wi-Fi and Ethernet changes reach the
     * callback.
     */
    private fun getNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
    }

    private fun getNetworkCallBack(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            /**
             * The network argument is ignored; each event reads the current network type again
             * through Utils.
             */
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                networkTracking()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                networkTracking()
            }
        }
    }

    /**
     * Set from outside; while true, network changes are dropped and are not replayed when it turns
     * false.
     */
    var isInBackground = false

    private fun networkTracking() {
        if (isInBackground) {
            return
        }
        if (customer != null) {
            tracking(customer!!)
        } else {
            // With no cached customer, this collects the stored customer; only one collector
            // runs at a time.
            if (customerJob?.isActive == true) {
                return
            }
            customerJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                customerDao.getCustomer().collect {
                    // Tracking runs only for an emission that arrives while the cache is empty;
                    // once a customer or the placeholder is cached, later emissions only replace
                    // it.
                    if (customer == null && it != null) {
                        tracking(it)
                    }
                    // Placeholder customer when none is stored
                    customer = it ?: Customer("-1")
                }
            }
        }
    }

    private fun tracking(customer: Customer) {
        // A null type sends the fail events; any non-null type counts as connected.
        val networkType = Utils.getNetworkType(context)
        if (networkType != null) {
            networkSuccessTracking(networkType, customer)
        } else {
            networkFailTracking(customer)
        }
    }

    private fun networkSuccessTracking(networkType: String, customer: Customer) {
        // Identity is updated only when the lookup returns a non-null IP, and nothing is logged if
        // the IP is null; the second callback logs without touching identity.
        gone.getMyIP({
            val ip = it.ip
            if (ip != null) {
                TrackingManager.updateIdentity(ip, customer)
                logEventAndUserProperty(networkType, customer)
            }
        }, {
            logEventAndUserProperty(networkType, customer)
        })
    }

    /**
     * Sends a success connection event and a mode event carrying the network type, then records
     * the type as a user property.
     */
    internal fun logEventAndUserProperty(networkType: String, customer: Customer) {
        TrackingManager.customEvent(
            "userPropertyUpdate",
            hashMapOf(
                "type" to "network",
                "label" to "change_network_connection",
                "resID" to "success"
            )
        )
        TrackingManager.customEvent(
            "userPropertyUpdate",
            hashMapOf(
                "type" to "network",
                "label" to "change_network_mode",
                "resID" to networkType
            )
        )

        TrackingManager.setUserProperty(Utils.getDeviceId(context), networkType, gone.getBossId(), customer)
    }

    private fun networkFailTracking(customer: Customer) {
        TrackingManager.customEvent(
            "userPropertyUpdate",
            hashMapOf(
                "type" to "network",
                "label" to "change_network_connection",
                "resID" to "fail"
            )
        )
        // Passes a null network type so the user property records no connection.
        TrackingManager.setUserProperty(Utils.getDeviceId(context), null, gone.getBossId(), customer)
    }
}
