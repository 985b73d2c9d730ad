package com.cydara.mytvsuper.atv.model

/**
 * Only the title varies; the second argument to SimpleMenuProfileItem is always null here.
 */
class EditProfileBtn(title: String) :
    SimpleMenuProfileItem(title, null)
