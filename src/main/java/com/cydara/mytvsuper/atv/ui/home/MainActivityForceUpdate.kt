/*
 * Runs as a no-argument callback that opens the force-update response's url through an ACTION_VIEW
 * intent started from the main activity.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent
import android.net.Uri

import com.cydara.gone.model.ForceUpdateResponse

internal class MainActivityForceUpdate(
  private val activity: MainActivity,
  private val forceUpdate: ForceUpdateResponse
) : () -> Unit {
  override fun invoke() {
         activity.startActivity(Intent(
           Intent.ACTION_VIEW,
           Uri.parse(forceUpdate.url))
         )
        }
}
