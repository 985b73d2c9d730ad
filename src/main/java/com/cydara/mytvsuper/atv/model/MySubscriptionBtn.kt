package com.cydara.mytvsuper.atv.model

/**
 * Only the title is supplied.
 */
class MySubscriptionBtn(title: String): SimpleMenuProfileItem(title)
