/*
 * A focusable avatar row that shows a resource icon, a URL image loaded with Glide, or the first
 * character of a label. Clicking marks it active and notifies the callback. Colours are redrawn
 * from the focus flag and isActive on focus changes and in resetActiveState, and a click alone
 * does not redraw them.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ViewHomeUserIconBinding
import com.cydara.mytvsuper.atv.extension.getPx

class HomeUserIcon(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = ViewHomeUserIconBinding.inflate(LayoutInflater.from(context), this, true)
    var homeUserIconCallback: HomeUserIconCallback? = null

    var isActive = false

    init {
        setOnClickListener {
            // A click only ever sets isActive to true; resetActiveState is the only way back to
            // false.
            if (!isActive) {
                isActive = !isActive
            }
            homeUserIconCallback?.onClickHomeUserIcon()
        }

        setOnFocusChangeListener { _, hasFocus ->
            updateBackgroundAndTextStyle(hasFocus)
        }
    }

    /**
     * Clears the active state and redraws as if focus equals focusByDefault, without actually
     * requesting focus.
     */
    fun resetActiveState(focusByDefault: Boolean = false) {
        this.isActive = false
        updateBackgroundAndTextStyle(focusByDefault)
    }

    /**
     * set icon by drawable resource
     */
    fun setIcon(res: Int) {
        binding.ivThumbnail.setPadding(5.getPx, 5.getPx, 5.getPx, 5.getPx)
        binding.ivThumbnail.setImageResource(res)
        binding.tvThumbnail.text = ""
    }

    /**
     * set icon by url
     */
    fun setIcon(imageUrl: String) {
        binding.ivThumbnail.setPadding(0, 0, 0, 0)
        // Clearing the resource first removes any earlier image while Glide loads the URL.
        binding.ivThumbnail.setImageResource(0)
        Glide.with(context).load(imageUrl).into(binding.ivThumbnail)
        binding.tvThumbnail.text = ""
    }

    /**
     * default no icon -> set nickname as label
     */
    fun setLabel(text: String? = null) {
        binding.ivThumbnail.setImageResource(0)
        // Keeps only the first character, so "Star" shows "S"; null shows no text.
        binding.tvThumbnail.text = text?.take(1)
    }

    /**
     * Focus drives only the border, white or transparent. isActive drives fill and text: gold with
     * dark text when active, grey with white text otherwise.
     */
    fun updateBackgroundAndTextStyle(hasFocus: Boolean) {
        binding.cvThumbnailBorder.setCardBackgroundColor(
                ContextCompat.getColor(
                        context,
                        if (hasFocus) R.color.white else R.color.transparent
                )
        )
        binding.ivThumbnail.setBackgroundResource(
                if (isActive) R.color.yellow_gold else R.color.grey_melancholic_white
        )
        binding.tvThumbnail.setTextColor(
                ContextCompat.getColor(
                        context,
                        if (isActive) R.color.grey_night_rider else R.color.white
                )
        )
    }

    interface HomeUserIconCallback {
        fun onClickHomeUserIcon()
    }
}
