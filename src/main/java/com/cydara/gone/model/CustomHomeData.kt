/*
 * Bundles an optional homepage listing with an optional list of reference strings; both default to
 * null.
 */
package com.cydara.gone.model

import io.swagger.client.model.HomepageListing

data class CustomHomeData(var pageListing: HomepageListing?=null, var firestoreRefStringList:List<String>?=null)
