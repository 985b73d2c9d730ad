/*
 * Extension functions read and write string, int and boolean values in the app's private shared
 * preferences, each opening the store under the same name. Writers use apply, which updates memory
 * at once and writes to disk in the background.
 */
package helper

import android.content.Context
import android.content.ContextWrapper

// MEMO: For KMM SharePrefHelper
fun ContextWrapper.getString(key: String): String {
    val sharedPref = getSharedPreferences("", Context.MODE_PRIVATE)
    // A missing key, or a stored null, gives an empty string.
    return sharedPref.getString(key, "") ?: ""
}

fun ContextWrapper.setString(key: String, value: String) {
    val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
    editor.putString(key, value)
    editor.apply()
}

fun ContextWrapper.getInt(key: String, defaultValue: Int): Int {
    val sharedPref = getSharedPreferences("", Context.MODE_PRIVATE)
    // The caller's default is returned when the key is absent.
    return sharedPref.getInt(key, defaultValue)
}

fun ContextWrapper.setInt(key: String, value: Int) {
    val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
    editor.putInt(key, value)
    editor.apply()
}

fun ContextWrapper.getBoolean(key: String, defaultValue: Boolean): Boolean {
    val sharedPref = getSharedPreferences("", Context.MODE_PRIVATE)
    return sharedPref.getBoolean(key, defaultValue)
}

fun ContextWrapper.setBoolean(key: String, value: Boolean) {
    val editor = getSharedPreferences("", Context.MODE_PRIVATE).edit()
    editor.putBoolean(key, value)
    editor.apply()
}
