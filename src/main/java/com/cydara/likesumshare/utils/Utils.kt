package com.cydara.likesumshare.utils

import android.content.Context
import android.util.TypedValue
import com.cydara.likesumshare.LSSManager

/**
 * Adds the item at the end and drops the oldest ones while the list is longer than [limit].
 */
fun <T> MutableList<T>.addAndPop(item: T, limit: Int = LSSManager.TMP_SELF_MSG_LIMITED_SIZE) {
    add(item)
    while (size > limit) removeAt(0)
}

fun dpToPx(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
