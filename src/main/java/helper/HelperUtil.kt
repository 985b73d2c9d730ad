package helper

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig
import android.content.ContextWrapper
import java.security.MessageDigest

class HelperUtil {

    companion object {
        /**
         * One logger shared by all callers, with a Verbose minimum so every severity is emitted.
         */
        @JvmField
        val logger = Logger(StaticConfig(Severity.Verbose))

        fun getLogger (): Logger {
            return logger
        }
    }
}

/**
 * MD5 of the text's UTF-8 bytes as lower-case hex; LpApiHelper signs LP events with it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun getMD5(context: ContextWrapper, text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
