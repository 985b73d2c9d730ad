/*
 * Replaces any error with a new, empty ProfileIcons object and ignores the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.ProfileIcons

object ProfileIconFallback : (Throwable) -> ProfileIcons {

    override fun invoke(throwable: Throwable): ProfileIcons {
        return ProfileIcons()
    }
}
