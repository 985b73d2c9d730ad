package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.Error

/**
 * Stateless, so one shared instance serves as the error observer.
 */
object MainActivityObserveError : (Error) -> Unit {
  override fun invoke(it: Error) {
      // Errors from the IP lookup are ignored.
    }
}
