package com.cydara.mytvsuper.atv.helper

import java.security.MessageDigest

object UtilsSHA {
    /**
     * SHA-1 of the UTF-8 text as lower-case hex; a null text gives "".
     */
    @JvmStatic
    fun SHA1(text: String?): String {
        if (text == null) return ""
        return MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
