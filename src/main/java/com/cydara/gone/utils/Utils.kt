/*
 * Collects device details, a device id and localized error messages from Android system values and
 * app resources.
 */
package com.cydara.gone.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

object Utils {
    fun getDeviceId(context: Context?): String? {
        var deviceId: String? = null
        context?.let {
            // On model A20 the id comes from the provider's serial number column, and other
            // devices use ANDROID_ID.
            if (Build.MODEL == "A20") {
                context.contentResolver.query(
                    Uri.parse(Constants.CONTENT_URI),
                    null, null, null, null
                )?.apply {
                    if (moveToFirst()) {
                        // When several rows are returned, the last row's value wins.
                        while (!isAfterLast) {
                            deviceId = getString(getColumnIndex(Constants.COL_SERIAL_NUMBER))
                            moveToNext()
                        }
                    }
                    close()
                }
            } else {
                deviceId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
        }
        return deviceId
    }

    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the manufacturer: "Acme" with "Acme X1" gives "Acme X1", and "Acme"
        // with "T5" gives "Acme T5".
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }

    fun getOS(): String? {
        return "Android"
    }

    fun getOSVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getModel(): String? {
        return Build.MODEL
    }

    fun getErrorMessage(  context: Context?, key: String?, defaultString: String? = null) : String? {
        var errorCode = key

        // All-digit codes get a B_ prefix, so "404" looks up the string resource B_404.
        if (errorCode != null && TextUtils.isDigitsOnly(errorCode)) {
            errorCode = "B_$errorCode"
        }

        var errorMessage = defaultString
        try {
            // An unknown name resolves to id 0, getString then throws, and the catch keeps
            // defaultString.
            errorMessage = context?.let {
                context.getString(context.resources.getIdentifier(errorCode, "string", context.packageName))
            }
        } catch (e: Exception) {}

        return errorMessage
    }
}
