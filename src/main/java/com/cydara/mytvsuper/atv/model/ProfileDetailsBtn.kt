package com.cydara.mytvsuper.atv.model

/**
 * Like MySubscriptionBtn: title only.
 */
class ProfileDetailsBtn(title: String): SimpleMenuProfileItem(title)
