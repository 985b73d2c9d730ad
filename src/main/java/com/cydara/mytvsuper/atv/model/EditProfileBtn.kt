package com.cydara.mytvsuper.atv.model

/**
 * Only the title varies.
 */
class EditProfileBtn(title: String) :
    SimpleMenuProfileItem(title)
