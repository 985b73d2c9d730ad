/*
 * Sets up process-wide services for the app and keeps them in step with the app's foreground and
 * background state. onCreate stores the singleton, calls initGo, subscribes to
 * ProcessLifecycleOwner and adds per-activity callbacks that reapply the locale, set the
 * Crashlytics user id and refresh ad and tracking data on resume. The process callbacks do the
 * rest: onCreate(owner) registers network and HDMI tracking, requests DRM and Trade Desk data with
 * the current userToken and builds the user config, while onStart and onStop toggle Adobe
 * MobileCore, the background flag and location tracking. Injected fields are filled in
 * super.onCreate, before any of these run.
 */
package com.cydara.mytvsuper.atv

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.extension.getDrmId
import com.cydara.mytvsuper.atv.extension.initGo
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.registerHdmiReceiver
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.extension.unregisterHdmiReceiver
import com.cydara.mytvsuper.atv.gtm.HdmiReceiver
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.LocaleHelper
import com.cydara.mytvsuper.atv.helper.LocationHelper
import com.cydara.mytvsuper.atv.helper.NetworkTrackingHelper
import com.cydara.mytvsuper.atv.launcherRecommendation.TvLauncherUtils
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import dagger.hilt.android.HiltAndroidApp
import helper.ConfigHelper
import io.swagger.client.model.ChannelObject
import io.swagger.client.model.RowItemObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.profile.ProfileClass
import timber.log.Timber

@HiltAndroidApp
class SuperApplication : Hilt_SuperApplication(), DefaultLifecycleObserver{

    /**
     * Process-global mutable state reachable without an instance; reading instance before onCreate
     * assigns it throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: SuperApplication
        var channels: ArrayList<ChannelObject> = arrayListOf()
        var histories: List<RowItemObject> = emptyList()
        var showUpgrade: Boolean = false
    }

    /**
     * The lazy delegate returns one receiver object, so onDestroy unregisters the same instance
     * that onCreate(owner) registered.
     */
    private val hdmiReceiver: HdmiReceiver by lazy { HdmiReceiver() }

    @Inject
    lateinit var networkTrackingHelper: NetworkTrackingHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    override fun onCreate() {
        super<Hilt_SuperApplication>.onCreate()
        // Assigned before the lifecycle observer and activity callbacks are added, so code they
        // trigger can already read instance.
        instance = this
        initGo()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LocaleHelper().applyLocale(this@SuperApplication)
                // ifEmpty turns an empty bossId into the literal text "null", so a user id is
                // still set when none is known.
                Firebase.crashlytics.setUserId(gone.bossId.ifEmpty{"null"})
            }

            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                AdManager.getAdid(this@SuperApplication)
                TrackingManager.setUserProperty()
                Timber.d("onResume in super")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })

    }


    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        networkTrackingHelper.register()
        registerHdmiReceiver(this, hdmiReceiver)
        // The token is read once and shared by the DRM, Trade Desk and config calls below, so all
        // three use the same value.
        val token  =gone.userToken
        getDrmId(context = this,token=token, dataStoreManager)
        setTradeDeskToken(context = this,token = token)

        // Runs on Main and moves only the database read to IO, so updateUserConfig is called on
        // the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            var profileClass = ProfileClass.GENERAL
            var currentUIDisplayLevel = 0
            // May be null when no customer is stored; the level then stays at 0, and it also stays
            // 0 when currentUIDisplayLevel is null.
            val customer = withContext(Dispatchers.IO) {customerDao.getCustomerInOneShot()}
            customer?.let {
                currentUIDisplayLevel = it.currentUIDisplayLevel ?: 0
            }
            // Signed-in users fall back to the kids profile unless their customer is on the general profile
            if(token.isNotEmpty()){
                // For example, a non-empty token with no stored customer gives KIDS, while an
                // empty token keeps GENERAL whatever the customer.
                if(customer == null || !customer.isGeneralProfile()){
                    profileClass = ProfileClass.KIDS
                }
            }

            ConfigHelper.updateUserConfig(token, profileClass, currentUIDisplayLevel)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        networkTrackingHelper.unregister()
        unregisterHdmiReceiver(this, hdmiReceiver)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)

        MobileCore.setApplication(this)
        // Paired with lifecyclePause in onStop, so each return to the foreground starts a new
        // Adobe lifecycle session; null passes no extra context data.
        MobileCore.lifecycleStart(null)
        networkTrackingHelper.isInBackground = false

        LocationHelper.intervalSendTracking()
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        MobileCore.lifecyclePause()
        networkTrackingHelper.isInBackground = true

        // Each move to the background schedules a one-time launcher sync and stops the interval
        // tracking that onStart started.
        TvLauncherUtils.startOneTimeSyncWorker(this)
        LocationHelper.stopTracking()
    }
}
