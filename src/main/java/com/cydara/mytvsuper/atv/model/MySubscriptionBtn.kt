package com.cydara.mytvsuper.atv.model

/**
 * Only the title is supplied; the second parent argument is always null.
 */
class MySubscriptionBtn(title: String): SimpleMenuProfileItem(title, null)
