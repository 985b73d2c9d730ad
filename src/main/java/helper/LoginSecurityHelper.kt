/*
 * Wraps four account-security calls on ApplicationApi.instance, each reducing the API's response
 * and error pair to a success flag plus an optional error code. Every wrapper checks in the same
 * order. An error wins first, then the response's isSuccess decides, and otherwise the callback
 * gets false with no code. Two enums name error kinds for the password-update and forgotten-email
 * flows.
 */
package helper

import api.ApplicationApi
import extension.isSuccess

class LoginSecurityHelper {
    enum class UpdatePasswordError {
        MUST_FILL,
        WRONG_EXISTING_PASSWORD,
        WRONG_PASSWORD_PATTERN,
        NEW_PASSWORD_NOT_MATCH,
    }

    enum class ForgetEmailError {
        WRONG_MEMBER_EMAIL,
        INVALID_MEMBER_EMAIL,
    }

    companion object {
        fun changeEmailPassword(
            oldPassword: String,
            newPassword: String,
            callback: (success: Boolean, error: String?) -> Unit
        ) {
            ApplicationApi.instance.changeEmailPassword(oldPassword, newPassword) { res, err ->
                when {
                    // The code comes from err.errors?.code, so it is null when the error has no
                    // errors object. Callers then see (false, null), the same result as an
                    // unsuccessful response.
                    err != null -> callback(false, err.errors?.code)
                    res!!.isSuccess() -> callback(true, null)
                    else -> callback(false, null)
                }
            }
        }

        /**
         * Uses the same result mapping as changeEmailPassword, applied to a PIN change.
         */
        fun changePin(
            oldPin: String,
            newPin: String,
            callback: (success: Boolean, error: String?) -> Unit
        ) {
            ApplicationApi.instance.changePin(oldPin, newPin) { res, err ->
                when {
                    err != null -> callback(false, err.errors?.code)
                    res!!.isSuccess() -> callback(true, null)
                    else -> callback(false, null)
                }
            }
        }

        fun skipPasswordUpdate(
            callback: (success: Boolean, error: String?) -> Unit
        ) {
            ApplicationApi.instance.skipPasswordUpdate { res, err ->
                when {
                    err != null -> callback(false, err.errors?.code)
                    res!!.isSuccess() -> callback(true, null)
                    else -> callback(false, null)
                }
            }
        }

        fun regeneratePasswordByEmail(
            email: String,
            forRegister: Boolean,
            locale: String,
            callback: (success: Boolean, error: String?) -> Unit
        ) {
            // Uses the same mapping; email, forRegister and locale go to the API with no checks
            // here.
            ApplicationApi.instance.regeneratePasswordByEmail(email, forRegister, locale) { res, err ->
                when {
                    err != null -> callback(false, err.errors?.code)
                    res!!.isSuccess() -> callback(true, null)
                    else -> callback(false, null)
                }
            }
        }
    }
}
