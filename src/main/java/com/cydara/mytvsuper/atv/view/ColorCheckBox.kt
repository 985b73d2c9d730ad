/*
 * Focusable checkbox row with a colour swatch whose colour can come from remote config. A click
 * toggles the View's selected state, which shows or hides the tick, and then tells the registered
 * listener. Focus changes swap the tick box background. setSelected is overridden so that changes
 * made from code also update the tick. setCustomDpadAction installs a key listener that can block
 * left or right and pass other keys to a callback.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ViewColorCheckboxBinding
import com.cydara.mytvsuper.atv.extension.getPx
import com.cydara.mytvsuper.atv.extension.hexColorStringToInt
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey

class ColorCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private val binding: ViewColorCheckboxBinding =
        ViewColorCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        // Draws the unfocused background at start, before any focus event arrives.
        updateFocusView(false)

        setOnFocusChangeListener { _, hasFocus ->
            updateFocusView(hasFocus)
        }

        setOnClickListener {
            // Assigning isSelected runs the overridden setSelected, so the tick is already updated
            // when the listener is called.
            isSelected = !isSelected
            onCheckedChangeListener?.onCheckedChanged(isSelected)
            setSelectedView(isSelected)
        }
    }

    fun setColor(key: RemoteConfigKey, defaultColor: Int) {
        // Starts at the default. A null parse result falls back to defaultColor, and any thrown
        // exception is swallowed and keeps this value.
        var color = defaultColor

        try {
            color = RemoteConfigHelper.getRemoteConfigValue(key)
                .hexColorStringToInt() ?: defaultColor
        } catch (exception: Exception) {
            // Nothing to do, use default color
        }

        binding.tvColor.background = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.cornerRadius = 4.getPx().toFloat()
            this.setColor(color)
        }
        // Only the blue and pink kids-theme keys get a label; any other key leaves the swatch text
        // empty.
        binding.tvColor.text = when (key) {
            RemoteConfigKey.KEY_KIDS_THEME_BLUE_COLOR -> context.getString(R.string.color_option_blue)
            RemoteConfigKey.KEY_KIDS_THEME_PINK_COLOR -> context.getString(R.string.color_option_pink)
            else -> ""
        }
    }

    private fun updateFocusView(hasFocus: Boolean) {
        if (hasFocus) {
            binding.llTick.setBackgroundResource(R.drawable.profile_icon_checkbox_bg_selected)
        } else {
            binding.llTick.setBackgroundResource(R.drawable.profile_icon_checkbox_bg)
        }
    }

    private fun setSelectedView(isSelected: Boolean) {
        binding.ivTick.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }


    /**
     * Keeps the tick in step with selection set from code, not only with selection set by clicks.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setSelectedView(selected)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    fun setOnCheckBoxStateListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }


    /*
     * otherDpadAction return:
     *   true:  the event has been consumed and should not be passed to other keyListener
     *   false: the event remains unhandled and should keep passing
     */
    fun setCustomDpadAction(
        disableLeft: Boolean? = null,
        disableRight: Boolean? = null,
        otherDpadAction: ((keyCode: Int) -> Boolean)? = null
    ) {
        // Replaces any earlier key listener. Only key-down events are examined, so key-up events
        // always return false.
        setOnKeyListener { _, keyCode, event ->
            var result = false

            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    // A null flag counts as not disabled. A disabled direction is consumed before
                    // otherDpadAction sees it; for example, disableLeft = true swallows DPAD_LEFT.
                    // An enabled left or right key falls through to the callback.
                    KeyEvent.KEYCODE_DPAD_LEFT -> if (disableLeft == true) {
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> if (disableRight == true) {
                        return@setOnKeyListener true
                    }
                }
                // Without a callback, unblocked keys return false and go on to default handling.
                if (otherDpadAction != null) {
                    result = otherDpadAction(keyCode)
                }
            }

            return@setOnKeyListener result
        }
    }
}
