/*
 * Pairs a non-null flip item with a possibly null row template.
 */
package com.cydara.mytvsuper.atv.model

import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.V2HomepageRowItemTemplate

class HomePresenterItem (
    val template: V2HomepageRowItemTemplate?,
    val flipItem: BasicFlipitem
)
