/*
 * Extension functions for the views of a TV app. Images load through Glide into ImageViews with
 * fallback drawables, and one variant draws a circular image with an optional ring border. The
 * other helpers run a delayed action tied to the view's lifecycle, write two differently coloured
 * strings into one TextView, animate or toggle focus, parse hex colours without throwing, and map
 * D-pad key presses to optional callbacks.
 */
package com.cydara.mytvsuper.atv.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper
import com.cydara.mytvsuper.atv.helper.GlideApp
import com.cydara.mytvsuper.atv.helper.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The request already crops to a circle; the result is then wrapped in a circular
 * RoundedBitmapDrawable, with a ring drawn first only when borderSize is above zero.
 */
fun <T> ImageView.loadCircularImage(model: T, borderSize: Float = 0f, @ColorInt borderColor: Int = Color.WHITE) {
    Glide.with(this.context).asBitmap().load(model)
        .placeholder(Utils.getRandomDrawbleColor())
        .apply(RequestOptions.circleCropTransform()).into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                // A null resource yields a null drawable, so the view is cleared.
                val circularBitmap = resource?.let {
                    val diameter =
                        if (borderSize > 0) RoundedBitmapDrawableFactory.create(resources, createBitmapWithBorder(it, borderSize, borderColor))
                        else RoundedBitmapDrawableFactory.create(resources, it)
                    diameter.isCircular = true
                    diameter
                }
                this@loadCircularImage.setImageDrawable(circularBitmap)
            }
        })
}

/**
 * This method used to add a border to the bitmap
 * passed to it. The method creates a new bitmap
 * with border along the edges.
 * @param bitmap - Original bitmap used to round the image.
 * @param borderSize - the size of border
 * @param borderColor - border color of the bitmap
 * @return New Border Bitmap
 */
private fun createBitmapWithBorder(bitmap: Bitmap, borderSize: Float, @ColorInt borderColor: Int): Bitmap {
    // Integer halves: a 101-pixel-wide bitmap gives x = 50.
    val x = bitmap.width / 2
    val y = bitmap.height / 2
    // The shorter side sets the radius, so a non-square image is cut to a circle of its smaller
    // dimension.
    val radius = Math.min(x, y).toFloat()
    // The canvas grows by borderSize on every side: a 100x80 bitmap with border 4 becomes 108x88,
    // centre (54, 44), radius 40.
    val newBitmap = Bitmap.createBitmap(
        bitmap.width + (borderSize * 2).toInt(),
        bitmap.height + (borderSize * 2).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val centerX = x + borderSize
    val centerY = y + borderSize
    val paint = Paint()
    val canvas = Canvas(newBitmap)
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    // The filled circle acts as a mask for the next draw.
    canvas.drawCircle(centerX, centerY, radius, paint)
    // SRC_IN keeps only the bitmap pixels that land inside the filled circle, so the image corners
    // become transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, borderSize, borderSize, paint)
    // paint border
    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize
    // The stroke is centred on the radius, so half of it covers the image edge: with border 4 and
    // radius 40 it spans 38 to 42, inside the 44 pixels available.
    canvas.drawCircle(centerX, centerY, radius, paint)
    return newBitmap
}

fun ImageView.loadCenterCropImage(context: Context, imageUrl: String?, isPortrait: Boolean = false) {
    // Portrait images fall back to default_video_image, all others to default_episode_image_black,
    // for both the placeholder and the error state.
    GlideApp.with(context).setDefaultRequestOptions(
        if (isPortrait)
            RequestOptions()
                .error(R.drawable.default_video_image)
                .placeholder(R.drawable.default_video_image)
                .dontAnimate()
        else
            RequestOptions()
                .error(R.drawable.default_episode_image_black)
                .placeholder(R.drawable.default_episode_image_black)
                .dontAnimate()

    ).load(imageUrl)
        .centerCrop()
        .transition(withCrossFade())
        .into(this)
}

/**
 * asBitmap decodes the source as a single still bitmap, and the image is not scaled or cropped by
 * the request.
 */
fun ImageView.loadImage(context: Context, imageUrl: String?) {
    Glide.with(context).asBitmap().apply(
        RequestOptions()
            .error(R.drawable.default_episode_image_black)
            .placeholder(R.drawable.default_episode_image_black)
            .dontAnimate()
    ).load(imageUrl).into(this)
}

fun ImageView.loadImageWithCrossFade(context: Context, imageUrl: String?, isPortrait: Boolean = false) {
    Glide.with(context)
        .setDefaultRequestOptions(
            if (isPortrait)
                RequestOptions()
                    .error(R.drawable.default_video_image)
                    .placeholder(R.drawable.default_video_image)
                    .dontAnimate()
            else
                RequestOptions()
                    .error(R.drawable.default_episode_image_black)
                    .placeholder(R.drawable.default_episode_image_black)
                    .dontAnimate()

        )
        .load(imageUrl)
        .transition(withCrossFade())
        .into(this)
}

/**
 * fitCenter scales the whole image to fit the view without cropping.
 */
fun ImageView.loadFitCenterImage(context: Context, imageUrl: String) {
    Glide.with(context).asBitmap().apply(
        RequestOptions()
            .error(R.drawable.default_episode_image_black)
            .fitCenter()
            .placeholder(R.drawable.default_episode_image_black)
            .dontAnimate()
    ).load(imageUrl).into(this)
}

/**
 * Returns the launched Job, or null when the view has no lifecycle owner, in which case block
 * never runs.
 */
fun View.delayOnLifecycle(
    durationInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: View.() -> Unit
) = findViewTreeLifecycleOwner()?.let {
    // The scope is cancelled when the lifecycle is destroyed, so a pending block is dropped rather
    // than run against a dead view.
    it.lifecycle.coroutineScope.launch(dispatcher) {
        delay(durationInMillis)
        block()
    }
}


/**
 * color1 and color2 are colour resource IDs resolved through ContextCompat, not colour values.
 */
fun TextView.setColors(txt1: String, txt2: String, color1: Int, color2: Int) {
    val text1: Spannable = SpannableString(txt1)
    val spanColor1 = ForegroundColorSpan(ContextCompat.getColor(context, color1))
    // Each span covers its whole string, so txt1 is drawn entirely in color1 and txt2 entirely in
    // color2.
    text1.setSpan(spanColor1, 0, text1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = text1
    val text2: Spannable = SpannableString(txt2)
    val spanColor2 = ForegroundColorSpan(ContextCompat.getColor(context, color2))
    text2.setSpan(spanColor2, 0, text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Appending keeps the first span, giving one line of text in two colours.
    append(text2)
}

fun View.animateFocus(zoomFactor: Int, hasFocus: Boolean) {
    // A new helper is built on every call with the given zoom factor.
    CustomFocusHighlightHelper.BrowseItemFocusHighlight(zoomFactor, false).animateFocus(this, hasFocus)
}

/**
 * Sets both flags so the view takes focus by D-pad and in touch mode alike.
 */
fun View.setViewFocusable(isFocus: Boolean) {
    this.isFocusable = isFocus
    this.isFocusableInTouchMode = isFocus
}

/**
 * Color.parseColor accepts #RRGGBB or #AARRGGBB, so "#FF0000" gives 0xFFFF0000.
 */
fun String.hexColorStringToInt(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        // Invalid input returns null instead of throwing.
        null
    }
}

/**
 * Replaces any key listener already set on the view.
 */
fun View.setCustomKeyListener(
    upAction: (() -> Boolean)? = null,
    downAction: (() -> Boolean)? = null,
    leftAction: (() -> Boolean)? = null,
    rightAction: (() -> Boolean)? = null,
) = setOnKeyListener { _, keyCode, event ->
    if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false

    when (keyCode) {
        // A missing callback returns false, leaving default focus movement in place; a callback
        // returning true consumes the key.
        KeyEvent.KEYCODE_DPAD_UP -> upAction?.invoke() ?: false
        KeyEvent.KEYCODE_DPAD_DOWN -> downAction?.invoke() ?: false
        KeyEvent.KEYCODE_DPAD_LEFT -> leftAction?.invoke() ?: false
        KeyEvent.KEYCODE_DPAD_RIGHT -> rightAction?.invoke() ?: false
        else -> false
    }
}
