package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.Profile

/**
 * Holds profiles; UserMenuProfileItem itself holds nothing.
 */
class ProfileUserList(val profiles: List<Profile> ) : UserMenuProfileItem()
