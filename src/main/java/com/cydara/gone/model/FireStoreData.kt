/*
 * Pairs an optional reference string with an optional items object.
 */
package com.cydara.gone.model

import io.swagger.client.model.ItemsObject

data class FireStoreData(val ref: String? = null,
                         val itemsObject: ItemsObject? = null)
