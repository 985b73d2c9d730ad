/*
 * Menu item that passes only its title to SimpleMenuProfileItem.
 */
package com.cydara.mytvsuper.atv.model

class ChangePasswordBtn(title: String) : SimpleMenuProfileItem(title) {
}
