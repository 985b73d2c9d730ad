package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.Profile

/**
 * Holds profiles; UserMenuProfileItem gets null as its only argument.
 */
class ProfileUserList(val profiles: List<Profile> ) : UserMenuProfileItem(null)
