package com.cydara.mytvsuper.atv.helper

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the image: it is scaled down by [SAMPLING] and back up with
 * filtering.
 */
class CustomBlurTransformation(private val context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val small = Bitmap.createScaledBitmap(toTransform, (width / SAMPLING).coerceAtLeast(1), (height / SAMPLING).coerceAtLeast(1), true)
        return Bitmap.createScaledBitmap(small, width, height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CustomBlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val SAMPLING = 8
        const val ID = "com.cydara.mytvsuper.atv.helper.CustomBlurTransformation"
    }
}
