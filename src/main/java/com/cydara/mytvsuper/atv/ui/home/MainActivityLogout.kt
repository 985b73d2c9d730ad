/*
 * Runs as a callback that asks the main activity's view model to log out.
 */
package com.cydara.mytvsuper.atv.ui.home

internal class MainActivityLogout(
  private val activity: MainActivity
) : () -> Unit {
  override fun invoke() {
          activity.viewModel.logout()
        }
}
