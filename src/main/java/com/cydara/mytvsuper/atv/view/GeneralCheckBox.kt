/*
 * Focusable checkbox row inflated from a layout with a label, a tick box and a tick icon.
 * Attributes supply the label and whether a checked box may be unchecked again. Focus swaps the
 * tick box background; clicks toggle isSelected, notify the listener and show or hide the tick. An
 * optional key listener can swallow left or right presses and pass other keys to a caller's
 * handler.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ViewGeneralCheckboxBinding

class GeneralCheckBox(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private var label: String? = null
    private lateinit var binding: ViewGeneralCheckboxBinding
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * When false, a click on a checked box does nothing, so the user can check it but not uncheck
     * it.
     */
    private var isCancellable: Boolean = true

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        // Attached to this LinearLayout, so the layout's views become its children; this must come
        // before binding is used below.
        binding = ViewGeneralCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
        isCancellable = true
        loadStateFromAttrs(attrs)
        binding.tvChoice.text = label
        updateFocusView(false)
        setOnFocusChangeListener { _, hasFocus -> updateFocusView(hasFocus) }
        setOnClickListener {
            // An unchecked box always becomes checked; a checked box unchecks only when
            // isCancellable is true.
            if (!isSelected || isCancellable) {
                // Assigning isSelected goes through the setSelected override, which updates the
                // tick icon.
                isSelected = !isSelected
                onCheckedChangeListener?.onCheckedChanged(isSelected)
                setSelectedView(isSelected)
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }


    private fun updateFocusView(hasFocus: Boolean) {
        if (hasFocus) {
            binding.llTick.setBackgroundResource(R.drawable.general_checkbox_bg_selected)
        } else {
            binding.llTick.setBackgroundResource(R.drawable.general_checkbox_bg)
        }
    }

    private fun loadStateFromAttrs(attrs: AttributeSet) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MenuProfileItem,
            0,
            0
        )

        try {
            // Index 1 holds the label and index 0 the cancellable flag, which defaults to true; a
            // missing label leaves the text empty.
            label = ta.getString(1)
            isCancellable = ta.getBoolean(0, true)
        } finally {
            ta.recycle()
        }
    }

    private fun setSelectedView(isSelected: Boolean) {
        // INVISIBLE rather than GONE keeps the tick's space, so the row doesn't shift between
        // states.
        binding.ivTick.visibility = when (isSelected) {
            true -> View.VISIBLE
            else ->  View.INVISIBLE
        }
    }

    /**
     * Keeps the tick in step when code sets the selection directly; this path does not notify the
     * listener.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        setSelectedView(isSelected)
    }

    fun setOnCheckBoxStateListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    /**
     * Changes only the displayed text; the label field from attributes is left as it was.
     */
    fun setCheckBoxLabel(string: String) {
        binding.tvChoice.text = string
    }

    /**
     * Replaces any earlier key listener and acts only on key-down. Left or right is consumed when
     * its flag is true. Any other key, or an allowed left or right, goes to otherDpadAction, whose
     * result decides if the event is consumed; with no handler it is not. Example: disableLeft =
     * true blocks left while right still moves focus normally.
     */
    fun setCustomDpadAction(disableLeft: Boolean? = null, disableRight: Boolean? = null, otherDpadAction: ((Int) -> Boolean)? = null) {
        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (disableLeft == true) return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (disableRight == true) return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener otherDpadAction?.invoke(keyCode) ?: false
            }
            return@setOnKeyListener false
        }
    }
}
