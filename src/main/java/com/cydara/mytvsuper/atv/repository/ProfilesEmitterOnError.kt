/*
 * Emits an empty ProfilesResponse for any error, including null, so subscribers get a value
 * instead of an error event.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.Error
import com.cydara.gone.model.ProfilesResponse
import io.reactivex.ObservableEmitter

class ProfilesEmitterOnError(private val emitter: ObservableEmitter<ProfilesResponse>) :
    (Error?) -> Unit {

    override fun invoke(error: Error?) {
        emitter.onNext(ProfilesResponse(null, null, null, null))
    }
}
