package com.cydara.mytvsuper.atv.model

/**
 * Like MySubscriptionBtn: title only, with null as the second argument.
 */
class ProfileDetailsBtn(title: String): SimpleMenuProfileItem(title, null)
