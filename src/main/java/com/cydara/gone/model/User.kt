/*
 * Gson-mapped, parcelable user record carrying uid and segments.
 */
package com.cydara.gone.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Absent JSON keys leave fields null.
 */
@Parcelize
data class User(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("segments")
    val segments: String?
) : Parcelable
