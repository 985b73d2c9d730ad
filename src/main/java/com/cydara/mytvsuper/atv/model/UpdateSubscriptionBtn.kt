/*
 * Title-only profile menu entry, a sibling of SwitchProfileBtn under SimpleMenuProfileItem.
 */
package com.cydara.mytvsuper.atv.model

class UpdateSubscriptionBtn(title: String) : SimpleMenuProfileItem(title)
