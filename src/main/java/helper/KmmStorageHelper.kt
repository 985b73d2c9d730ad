/*
 * Stores and reads app settings through extension functions on an Android ContextWrapper. One
 * shared instance is created by init. Callers pick a StoreData constant, and save and get route it
 * to typed private setters and getters keyed by the constant's name. The trade desk token is the
 * exception: it is fetched from the network before being stored.
 */
package helper

import android.content.ContextWrapper
import api.ApplicationApi
import extension.isSuccess
import io.ktor.client.statement.HttpResponse
import model.ResponseTradeDeskToken

class KmmStorageHelper(private val context: ContextWrapper) {

    companion object {
        /**
         * init must run before this is read, or the lateinit property throws.
         */
        lateinit var instance: KmmStorageHelper

        fun init(context: ContextWrapper) {
            instance = KmmStorageHelper(context)
        }
    }

    /**
     * Each value is safe-cast for its key, and a null or wrongly typed value falls back to that
     * branch's default. For example, save(DARK_LIGHT_MODE, "1") stores 0, and the limit-times key
     * without a value stores 7.
     */
    fun save(storeData: StoreData, value: Any? = null) {
        when (storeData) {
            // The token ignores value and is written later from the network callback.
            StoreData.TRADE_DESK_TOKEN -> saveTradeDeskToken(storeData.toString())
            StoreData.DARK_LIGHT_MODE -> setInt(StoreData.DARK_LIGHT_MODE.toString(), (value as? Int) ?: 0)
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD -> setString(StoreData.ASKED_NOTIFICATION_PROMPT_RECORD.toString(), (value as? String) ?: "")
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD_LIMIT_TIMES -> setInt(StoreData.ASKED_NOTIFICATION_PROMPT_RECORD_LIMIT_TIMES.toString(), (value as? Int) ?: 7)
            StoreData.IS_S7BO_ENABLE -> setBoolean(StoreData.IS_S7BO_ENABLE.toString(), (value as? Boolean) ?: true)
            StoreData.IS_NEED_TO_UPDATE_PASSWORD -> setBoolean(StoreData.IS_NEED_TO_UPDATE_PASSWORD.toString(), (value as? Boolean) ?: true)
            StoreData.USER_ACCOUNT -> setString(StoreData.USER_ACCOUNT.toString(), (value as? String) ?: "")

        }
    }

    /**
     * Int and Boolean keys cast defaultValue with as, so they need a non-null default of that
     * type, while string keys ignore it. Because this when is an expression, every new StoreData
     * constant needs a branch here.
     */
    fun get(storeData: StoreData, defaultValue: Any? = null): Any? {
        val key = storeData.toString()
        return when (storeData) {
            StoreData.TRADE_DESK_TOKEN -> getString(key)
            StoreData.DARK_LIGHT_MODE -> getInt(key, defaultValue as Int)
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD -> getString(key)
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD_LIMIT_TIMES -> getInt(key, defaultValue as Int)
            StoreData.IS_S7BO_ENABLE -> getBoolean(key, defaultValue as Boolean)
            StoreData.IS_NEED_TO_UPDATE_PASSWORD -> getBoolean(key, defaultValue as Boolean)
            StoreData.USER_ACCOUNT -> getString(key)
        }
    }

    private fun getString(key: String): String {
        return context.getString(key)
    }

    private fun setString(key: String, value: String) {
        context.setString(key, value)
    }

    private fun getInt(key: String, defaultValue: Int? = null): Int {
        return context.getInt(key, defaultValue ?: -1)
    }

    private fun setInt(key: String, value: Int) {
        context.setInt(key, value)
    }

    private fun getBoolean(key: String, defaultValue: Boolean? = null): Boolean {
        return context.getBoolean(key, defaultValue ?: false)
    }

    private fun setBoolean(key: String, value: Boolean) {
        context.setBoolean(key, value)
    }

    private fun saveTradeDeskToken(key: String) {
        // A failed or null response, or a null token, stores an empty string, which replaces any
        // earlier token.
        ApplicationApi().getTradeDeskToken { response: HttpResponse?, body: ResponseTradeDeskToken? ->
            setString(key, if (response != null && response.isSuccess() && body != null) body.token ?: "" else "")
        }
    }

    /**
     * Each constant's name is its storage key, so renaming one moves where its data is stored.
     */
    enum class StoreData {
        TRADE_DESK_TOKEN,
        DARK_LIGHT_MODE,
        ASKED_NOTIFICATION_PROMPT_RECORD,
        ASKED_NOTIFICATION_PROMPT_RECORD_LIMIT_TIMES,
        IS_S7BO_ENABLE,
        IS_NEED_TO_UPDATE_PASSWORD,
        USER_ACCOUNT
    }
}
