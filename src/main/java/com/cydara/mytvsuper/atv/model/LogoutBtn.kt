package com.cydara.mytvsuper.atv.model

// profile logout button
class LogoutBtn(title: String) : SimpleMenuProfileItem(title)
