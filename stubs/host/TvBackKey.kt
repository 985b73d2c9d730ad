// Stand-in for the TV's back key on an activity: on a device, Activity.onBackPressed ends in the activity's own finish()
// (finishAfterTransition for an activity above others), so an activity that overrides finish() (to hand back a result)
// runs it. Robolectric's ShadowActivity marks the activity finished without calling it; this shadow (robolectric.properties)
// calls it as the device does.
package stubs.host

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
class TvBackKey : ShadowActivity() {
    @RealObject private lateinit var activity: Activity

    @Implementation
    override fun onBackPressed() = activity.finish()
}
