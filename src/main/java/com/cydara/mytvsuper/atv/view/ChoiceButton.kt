/*
 * Focusable TV control that cycles through a list of text options with the D-pad. Left and right
 * presses move an index that wraps at both ends, and refresh shows the entry at that index in the
 * label. Focus swaps the background. setChoiceList must run before any key press, because an empty
 * list has no entry for refresh to show.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ViewButtonChoiceBinding

import timber.log.Timber

class ChoiceButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private val binding: ViewButtonChoiceBinding =
        ViewButtonChoiceBinding.inflate(LayoutInflater.from(context), this, true)

    private var currentIndex:Int = 0

    private var list = mutableListOf<String>()

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        setOnFocusChangeListener { _, hasFocus ->
            background = AppCompatResources.getDrawable(
                context,
                if (hasFocus) {
                    R.drawable.choice_btn_bg_selected
                } else {
                    R.drawable.black_bg
                }
            )
        }

        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Example: with three options, pressing left at 0 gives -1, which wraps to
                        // 2.
                        currentIndex--
                        Timber.d("currentIndex: "+ currentIndex )
                        if(currentIndex < 0){
                            currentIndex = list.size -1
                        }
                        refresh()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Pressing right at the last index (2 of 3) wraps to 0.
                        currentIndex++
                        if(currentIndex >= list.size){
                            currentIndex = 0
                        }
                        refresh()
                        return@setOnKeyListener true
                    }
                }
            }
            // Other keys and key-up events are not consumed, so up/down focus moves still reach
            // default handling.
            false
        }
    }

    private fun refresh(){
        binding.label.text = list[currentIndex]
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. defaultIndex must be a valid
     * index in that list, because refresh reads that entry at once.
     */
    fun setChoiceList(list:ArrayList<String>, defaultIndex:Int){
        this.list = list
        this.currentIndex = defaultIndex
        refresh()
    }
}
