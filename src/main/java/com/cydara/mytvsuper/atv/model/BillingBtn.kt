package com.cydara.mytvsuper.atv.model

/**
 * Always passes null as the second argument; only the title varies.
 */
class BillingBtn(title: String) : SimpleMenuProfileItem(title,null) {}
