package com.cydara.mytvsuper.atv.helper

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Takes one location fix per run. Each timer tick reconnects the client, onConnected requests
 * updates, and the first update disconnects the client and sends one tracking event.
 */
object LocationHelper : GoogleApiClient.ConnectionCallbacks,
    LocationListener {

    private val mThreadPool: ExecutorService = Executors.newSingleThreadExecutor()
    private var disposable: Disposable? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Milliseconds. Remote config supplies seconds, so a value of "900" becomes 900000.
     */
    private var TRACK_LOCATION_FREQ: Long = 1800 * 1000  //default time:30mins
    private var status: TrackingEventStatus =
        TrackingEventStatus.START

    fun trackLocation() {
        try {
            if (mGoogleApiClient == null) {
                mGoogleApiClient = GoogleApiClient.Builder(SuperApplication.instance)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener {
                        Timber.d("[location] connection failed: ${it.toString()}")
                    }
                    .build()
            }
            if (mGoogleApiClient != null) {
                // A connected client is torn down first, so connect() starts a fresh session and
                // onConnected fires again.
                if (mGoogleApiClient?.isConnected == true) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient!!,
                        this
                    )
                    mGoogleApiClient?.disconnect()
                }
                mGoogleApiClient?.connect()
            }
        } catch (e: Exception) {
            Timber.d("[location] GoogleApiClient is not connected yet")
            e.printStackTrace()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        Timber.d("[location] onConnected...")
        // Either fine or coarse permission is enough. With neither, no updates are requested.
        if (ActivityCompat.checkSelfPermission(
                SuperApplication.instance,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                SuperApplication.instance,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Timber.d("[location] no permission")
            return
        }
        mGoogleApiClient?.let {
            Timber.d("[location] requestLocationUpdates...")
            LocationServices.FusedLocationApi.requestLocationUpdates(
                it,
                LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    // An interval of 0 asks for a fix as soon as one is available. Only the first
                    // fix is used, because the client disconnects on it.
                    interval = 0
                },
                this
            )
        }
    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onLocationChanged(location: Location) {
        Timber.d("[location] onLocationChanged: $location")
        // Geocoder lookups block, so they run on the single background thread, which also handles
        // fixes in the order they arrive.
        mThreadPool.execute {
            Timber.d("[location] location: $location")
            try {
                if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient!!,
                        this
                    )
                    mGoogleApiClient!!.disconnect()
                }
            } catch (e: Exception) {
                Timber.d("[location] GoogleApiClient is not connected yet")
                e.printStackTrace()
            }
            try {
                val addresses =
                    Geocoder(SuperApplication.instance).getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                // Only the first address is used (maxResults is 1). No address means no event is
                // sent.
                addresses.takeIf { it.isNullOrEmpty().not() }?.let {
                    sendLocationTracking(location, it[0])
                } ?: Timber.d("[location] addresses is null or empty")
            } catch (e: Exception) {
                Timber.d("[location] geocoder crashes")
                e.printStackTrace()
            }
        }
    }

    private fun sendLocationTracking(
        location: Location,
        address: Address
    ) {
        Timber.d("[location] sendLocationTracking $status")

        // Address fields may be null and go into the map as they are.
        TrackingManager.customEvent(
            "userPropertyUpdate",
            hashMapOf<String, Any>(
                "resID" to status.value,
                "type" to "location",
                "label" to "update_user_location",
                "lon" to location.longitude,
                "lat" to location.latitude,
                "country" to address.countryName,
                "city" to address.adminArea,
                "district" to address.locality,
                "street" to address.thoroughfare,
                "streetNumber" to address.subThoroughfare,  //街道號碼
                "building" to address.featureName,
                "address" to address.getAddressLine(0)
            )
        )
        // Only the first event after a start or resume carries that status. Later events report
        // timer.
        if (status == TrackingEventStatus.START || status == TrackingEventStatus.RESUME) status =
            TrackingEventStatus.TIMER
    }

    /**
     * Cancels only the timer. A connection already in progress still completes its pending fix.
     */
    fun stopTracking() {
        Timber.d("[location] stopTracking ...")
        disposable?.dispose()
    }

    fun intervalSendTracking() {
        // Restarting after a TIMER run reports resume on the next event. A START that was never
        // sent stays START.
        if (status == TrackingEventStatus.TIMER) status =
            TrackingEventStatus.RESUME

        if (ActivityCompat.checkSelfPermission(
                SuperApplication.instance,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                SuperApplication.instance,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Timber.d("[location] no permission")
            return
        }
        val configTime =
            RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LOC_DATA_REFRESH_TIME)
        if (configTime.isNotEmpty() && configTime.isNotBlank()) {
            // A non-numeric config value makes toLong() throw.
            TRACK_LOCATION_FREQ = configTime.toLong() * 1000
        }
        // Any earlier timer is cancelled so that only one interval runs. The initial delay of 0
        // fires the first tick immediately.
        disposable?.dispose()
        disposable = null
        disposable = Observable.interval(0, TRACK_LOCATION_FREQ, TimeUnit.MILLISECONDS)
            .subscribe {
                Timber.d("[location] intervalSendTracking ...")
                trackLocation()
            }
    }

    enum class TrackingEventStatus(val value: String) {
        START("start"),
        RESUME("resume"),
        TIMER("timer");
    }
}
