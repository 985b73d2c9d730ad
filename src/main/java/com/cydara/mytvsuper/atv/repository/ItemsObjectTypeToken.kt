/*
 * Gson type token describing ItemsObject for generic deserialisation.
 */
package com.cydara.mytvsuper.atv.repository

import com.google.gson.reflect.TypeToken

import io.swagger.client.model.ItemsObject

class ItemsObjectTypeToken : TypeToken<ItemsObject>()
