package com.cydara.mytvsuper.atv.extension

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** dp to px with the system density. */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.getPx: Int
    @JvmName("getPxValue") get() = getPx()

val Int.px: Int
    @JvmName("pxValue") get() = getPx()

/**
 * Re-formats a date text from [inputPattern] to [outputPattern]; with [utc] the input is read as UTC
 * and shown in the device's time zone. Text that does not parse is returned unchanged.
 */
fun String.toHumanReadableDateTime(inputPattern: String, outputPattern: String, utc: Boolean = false): String {
    val parser = SimpleDateFormat(inputPattern, Locale.getDefault())
    if (utc) parser.timeZone = TimeZone.getTimeZone("UTC")
    val date = runCatching { parser.parse(this) }.getOrNull() ?: return this
    return SimpleDateFormat(outputPattern, Locale.getDefault()).format(date)
}

/** The path segment that follows the segment [key], e.g. "live/J" gives "J" for "live". */
fun Uri.getStringParamFromUri(key: String): String? {
    val segments = pathSegments
    val index = segments.indexOf(key)
    return if (index >= 0) segments.getOrNull(index + 1) else null
}

fun Uri.getIntParamFromUri(key: String): Int? = getStringParamFromUri(key)?.toIntOrNull()

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** Added to its activity and shown (not hidden, view attached). */
fun Fragment.isFragmentVisible(): Boolean = isAdded && isVisible

@JvmName("isFragmentVisibleOf")
fun isFragmentVisible(fragment: Fragment): Boolean = fragment.isFragmentVisible()
