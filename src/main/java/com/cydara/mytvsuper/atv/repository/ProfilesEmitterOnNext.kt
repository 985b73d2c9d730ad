/*
 * Forwards a non-null profiles response to the emitter; a null response emits nothing, and the
 * stream is not completed.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.ProfilesResponse
import io.reactivex.ObservableEmitter

class ProfilesEmitterOnNext(private val emitter: ObservableEmitter<ProfilesResponse>) :
    (ProfilesResponse?) -> Unit {

    override fun invoke(profilesResponse: ProfilesResponse?) {
        profilesResponse?.let(emitter::onNext)
    }
}
