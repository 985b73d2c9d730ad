/*
 * Profile menu entry that holds only its title, under SimpleMenuProfileItem.
 */
package com.cydara.mytvsuper.atv.model

class SwitchProfileBtn(title: String) : SimpleMenuProfileItem(title)
