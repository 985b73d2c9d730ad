package com.cydara.mytvsuper.atv.model

/**
 * Only the title varies; the class type tells the menu entries apart.
 */
class BillingBtn(title: String) : SimpleMenuProfileItem(title) {}
