// Stand-in for the TV's Google Play services (a part of the device, not of the app): the Play Store and Play services
// are installed, and Play services answers the advertising id request (the service bound by the action
// com.google.android.gms.ads.identifier.service.START: IAdvertisingIdService, 1 the id, 2 whether ad tracking is
// limited) with the device's advertising id, so that the served play-services-ads-identifier library
// (AdvertisingIdClient) reads it as on a TV. A device's Play services are signed by Google, which no stand-in can be:
// the library's check of that (GoogleApiAvailabilityLight) is answered by ShadowPlayServicesAvailability below,
// registered for every run in src/test/resources/robolectric.properties.
package stubs.host

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object PlayServices {
    /** The device's advertising id. */
    const val ADVERTISING_ID = "6f1c2a3e-4b5d-4e7f-8a9b-0c1d2e3f4a5b"
    private const val GMS = "com.google.android.gms"

    fun install(app: Application) {
        for (name in listOf("com.android.vending", GMS))
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("$GMS.ads.identifier.service.START").setPackage(GMS),
            ComponentName(GMS, "$GMS.ads.identifier.service.AdvertisingIdService"), AdvertisingIdService())
    }

    private class AdvertisingIdService : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("$GMS.ads.identifier.internal.IAdvertisingIdService")
            reply?.writeNoException()
            if (code == 1) reply?.writeString(ADVERTISING_ID) else reply?.writeInt(0)  // ad tracking not limited
            return true
        }
    }
}

/** Play services are there and up to date (see the top of this file). */
@Implements(GoogleApiAvailabilityLight::class)
class ShadowPlayServicesAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
