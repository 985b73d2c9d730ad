/*
 * Runs as a callback that starts LoginActivity through the activity's startForResult launcher,
 * passing either a clip ID or a network code as an extra.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent

import com.cydara.mytvsuper.atv.ui.profile.LoginActivity

internal class MainActivityLoginFromAppLink(
  private val clipID: Int,
  private val activity: MainActivity,
  private val networkCode: String
) : () -> Unit {
  override fun invoke() {
          // A nonzero clipID wins and is sent alone even when networkCode is set; if clipID is 0
          // and networkCode is empty, nothing is launched.
          if (clipID != 0) {
            activity.startForResult.launch(
              Intent(
                activity,
                LoginActivity::class.java
              ).apply {
                putExtra("clipID", clipID)
              })
          } else if (networkCode != "") {
            activity.startForResult.launch(
              Intent(
                activity,
                LoginActivity::class.java
              ).apply {
                putExtra("networkCode", networkCode)
              })
          }
        }
}
