/*
 * Loads ad settings from Firebase Remote Config. The companion's init sets the fetch interval when
 * the companion is first used. fetchRemoteConfig fetches and activates the parameters, then
 * rebuilds all of them into one JSON text that Gson parses into an AdConfig for the listener.
 * Single parameters are read as strings by RemoteConfigKey.
 */
package com.cydara.mytvsuper.atv.helper

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydara.mytvsuper.atv.player.AdConfig
import org.json.JSONObject

class RemoteConfigHelper {

    companion object {
        init {
            initRemoteConfig()
        }

        private fun initRemoteConfig() {
            val configSettings = remoteConfigSettings {
                // 3600 seconds: a fetch within an hour of the last successful one is served from
                // the cache.
                minimumFetchIntervalInSeconds = 3600
            }

            Firebase.remoteConfig.apply {
                setConfigSettingsAsync(configSettings)
            }
        }

        @JvmStatic
        fun fetchRemoteConfig(listener: OnFetchRemoteConfigListener? = null) {
            val remoteConfig = Firebase.remoteConfig
            // The fetch starts even when listener is null; the new values are still activated, but
            // nothing is called back.
            val task = remoteConfig.fetchAndActivate()
            listener?.let {
                task.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val configValue = remoteConfig.all
                        it.onCompleted(getAdConfigFromMap(configValue))
                    } else {
                        it.onFailed()
                    }
                }
            }
        }

        private fun getAdConfigFromMap(firebaseRemoteConfigValueMap: Map<String, FirebaseRemoteConfigValue>): AdConfig? {
            val remoteConfigRawMap = mutableMapOf<String, String>()
            firebaseRemoteConfigValueMap.run {
                entries.forEach {
                    // Every space is removed, including spaces inside text values.
                    remoteConfigRawMap[it.key] = it.value.asString().replace(" ", "")
                }
            }

            val jsonObject = JSONObject(remoteConfigRawMap)

            // JSONObject keeps nested JSON as escaped strings, so dropping backslashes and the
            // quotes beside braces and brackets turns "{\"a\":1}" back into {"a":1}. The ]]*
            // marker keeps the quote after "]]", while a single "]" loses its quote.
            var jsonString = jsonObject.toString().replace("\\", "")
                .replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\"[", "[")
                .replace("]]\"", "]]*\"")
                .replace("]\"", "]").replace("]]*", "]]")

            try {
                // Parse JSON into AdConfig
                val adConfig: AdConfig? =
                    Gson().fromJson(jsonString, object : TypeToken<AdConfig>() {}.type)
                return adConfig
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        fun getRemoteConfigValue(key: RemoteConfigKey): String = Firebase.remoteConfig
            .getString(key.value)
    }

    interface OnFetchRemoteConfigListener {
        fun onCompleted(adConfig: AdConfig?)
        fun onFailed()
    }
}
