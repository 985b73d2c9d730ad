/*
 * Mutable holder pairing a homepage listing with document IDs, both null by default.
 */
package com.cydara.gone.model

import io.swagger.client.model.V2HomepageListing

data class V2CustomHomeData(
    var pageListing: V2HomepageListing? = null,
    var fireStoreRefDocumentIdList: List<String>? = null
)
