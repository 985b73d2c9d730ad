/*
 * Gson type token describing SearchEditorialItemObject for generic deserialisation.
 */
package com.cydara.mytvsuper.atv.repository

import com.google.gson.reflect.TypeToken
import com.cydara.mytvsuper.atv.model.SearchEditorialItemObject

class SearchEditorialItemObjectTypeToken : TypeToken<SearchEditorialItemObject>()
