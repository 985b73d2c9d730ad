/*
 * Sealed profile menu type that adds no members of its own to BaseMenuProfileItem.
 */
package com.cydara.mytvsuper.atv.model

sealed class UserMenuProfileItem : BaseMenuProfileItem
