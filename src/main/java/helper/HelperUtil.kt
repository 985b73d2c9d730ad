package helper

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig

class HelperUtil {

    companion object {
        /**
         * One logger shared by all callers, with a Verbose minimum so every severity is emitted.
         */
        private val logger = Logger(StaticConfig(Severity.Verbose))

        fun getLogger (): Logger {
            return logger
        }
    }
}
