/*
 * Maps any Throwable to a default-constructed ProgrammeDetailResponse and ignores the error
 * itself.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.ProgrammeDetailResponse

internal object EmptyProgrammeDetailFallback :
    (Throwable) -> ProgrammeDetailResponse {
    override fun invoke(it: Throwable) =
        ProgrammeDetailResponse()
}
