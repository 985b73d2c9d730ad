/*
 * A focusable avatar button whose layout holds an image, a one-letter text thumbnail, a label and
 * a bottom-right badge. Its initial icon and label come from the UserButton styleable attributes.
 * Callers can then replace the icon with a drawable resource or a Glide-loaded URL, set the label,
 * and show or hide the add or tick badge. Focus changes switch the thumbnail border between white
 * and transparent and toggle the label between bold and regular.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ViewUserButtonBinding
import com.cydara.mytvsuper.atv.extension.getPx

class UserButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the bound child views become children of this
     * LinearLayout.
     */
    private val binding = ViewUserButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var iconSrc: Drawable? = null
    private var label: String? = null

    init {
        loadStateFromAttrs(attrs)
        binding.ivThumbnail.setImageDrawable(iconSrc)
        binding.label.text = label
        setOnFocusChangeListener { _, hasFocus ->
            updateBackgroundAndTextStyle(hasFocus)
        }
    }

    /**
     * Reads the first two entries of the UserButton styleable by index, so indices 0 and 1 must
     * match the order of the icon and label attributes in that styleable. The TypedArray is
     * recycled in finally, even if a read throws.
     */
    private fun loadStateFromAttrs(attrs: AttributeSet) {
        val ta: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.UserButton, 0, 0)
        try {
            iconSrc = ta.getDrawable(0)
            label = ta.getString(1)
        } finally {
            ta.recycle()
        }
    }

    fun setUserIcon(res: Int) {
        // Local resources get an inset of 15 converted through getPx on every side, while URL
        // images below get no padding.
        binding.ivThumbnail.setPadding(15.getPx(),15.getPx(),15.getPx(),15.getPx())
        binding.ivThumbnail.setImageResource(res)
    }

    fun setUserIcon(imageUrl: String) {
        binding.ivThumbnail.setPadding(0,0,0,0)
        // Clears the previous image so the old icon is not shown while Glide loads the URL.
        binding.ivThumbnail.setImageResource(0)
        Glide.with(context).load(imageUrl).into(binding.ivThumbnail)
    }

    /**
     * This overload takes one value and pads only the thumbnail image, not this layout.
     */
    fun setPadding(padding: Int) {
        binding.ivThumbnail.setPadding(padding, padding, padding, padding)
    }

    fun setLabel(label: String? = null, displayTextIcon: Boolean=false) {
        binding.label.text = label ?:""
        if(displayTextIcon){
            // Shows the first character of the label as the text thumbnail. A null label sets null
            // text, while the label must not be empty here, since substring(0, 1) throws on an
            // empty string.
            binding.tvThumbnail.text = label?.substring(0,1)
        }
    }

    fun showAddIcon() {
        binding.ivBottomRight.visibility = View.VISIBLE
        binding.ivBottomRight.setImageResource(R.drawable.circle_box_add_white)
    }

    fun toggleTickIcon(show: Boolean) {
        // INVISIBLE rather than GONE keeps the badge's space, so hiding it does not shift the
        // layout.
        binding.ivBottomRight.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.ivBottomRight.setImageResource(R.drawable.circle_box_tick_yellow)
    }

    fun hideBottomRightIcon() {
        binding.ivBottomRight.visibility = View.INVISIBLE
    }

    fun updateBackgroundAndTextStyle(hasFocus: Boolean) {
        binding.cvThumbnailBorder.setCardBackgroundColor(
            if (hasFocus) ContextCompat.getColor(
                context,
                R.color.white
            ) else ContextCompat.getColor(context, R.color.transparent)
        )
        binding.label.typeface = if (hasFocus) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

}
