@file:JvmName("ContextExtension")

package com.cydara.mytvsuper.atv.extension

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.media.MediaDrm
import android.os.Build
import android.view.inputmethod.InputMethodManager
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import helper.ConfigHelper
import helper.KmmStorageHelper
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Activity.getScreenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("getScreenWidthOf")
fun getScreenWidth(activity: Activity): Int = activity.getScreenWidth()

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * The device id sent when pairing (Settings.Secure.ANDROID_ID) must be present.
 */
fun Context.isDeviceIdValid(): Boolean = !Utils.getDeviceId(this).isNullOrBlank()

@JvmName("isDeviceIdValidOf")
fun isDeviceIdValid(context: Context): Boolean = context.isDeviceIdValid()

/**
 * Message for an error code of the check/pair calls: the string named after the code (digit codes
 * as B_<code>), else the general error message.
 */
fun Context.getCheckAndPairErrorMessage(errorCode: String?): String =
    com.cydara.gone.utils.Utils.getErrorMessage(this, errorCode, null) ?: getString(R.string.G_00000012)

/**
 * Brand of the device and the year it was built, for the user-property events.
 */
fun Context.getBrandAndManufacturingYear(): Pair<String, String> =
    Pair(Build.BRAND.orEmpty(), Calendar.getInstance().apply { timeInMillis = Build.TIME }.get(Calendar.YEAR).toString())

/** Listens to HDMI plug changes (the receiver reads the "state" extra). */
fun registerHdmiReceiver(context: Context, receiver: BroadcastReceiver) {
    context.registerReceiver(receiver, IntentFilter("android.intent.action.HDMI_PLUGGED"))
}

fun unregisterHdmiReceiver(context: Context, receiver: BroadcastReceiver) {
    runCatching { context.unregisterReceiver(receiver) }
}

/**
 * Stores the device's DRM id (the Widevine device id, hashed) as DataStore DRM_ID when none is
 * stored yet; pairing sends it, and CheckDrmIdSchedulerTransformer reports it for the signed-in
 * account. Without Widevine the device id stands in.
 */
fun Context.getDrmId(token: String, dataStoreManager: DataStoreManager) {
    GlobalScope.launch(Dispatchers.IO) {
        if (dataStoreManager.getFromDataStore(DataStoreManager.DRM_ID).first().isNullOrEmpty()) {
            dataStoreManager.saveToDataStore(DataStoreManager.DRM_ID, readDrmId())
        }
    }
}

@JvmName("getDrmIdOf")
fun getDrmId(context: Context, token: String, dataStoreManager: DataStoreManager) =
    context.getDrmId(token, dataStoreManager)

private fun Context.readDrmId(): String = runCatching {
    val mediaDrm = MediaDrm(WIDEVINE_UUID)
    try {
        Utils.getSHA(mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID).joinToString("") { "%02x".format(it) })
    } finally {
        mediaDrm.close()
    }
}.getOrNull()?.takeIf { it.isNotEmpty() } ?: Utils.getSHA(Utils.getDeviceId(this))

/**
 * Fetches the trade-desk token for the given user token (null: keep the current one, e.g. after
 * sign-out) and keeps it in KmmStorageHelper.
 */
fun Context.setTradeDeskToken(token: String?) {
    token?.let { ConfigHelper.updateUserConfig(it) }
    KmmStorageHelper.init(ContextWrapper(applicationContext ?: this))
    KmmStorageHelper.instance.save(KmmStorageHelper.StoreData.TRADE_DESK_TOKEN)
}

@JvmName("setTradeDeskTokenOf")
fun setTradeDeskToken(context: Context, token: String?) = context.setTradeDeskToken(token)
