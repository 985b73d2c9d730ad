/*
 * A focusable side-menu entry that switches between four static icons and two optional animated
 * focus icons, all read from XML attributes. It tracks a selected state (isActive) and a login
 * state. The listeners set up in init change the icon and pass navigation to sideMenuViewCallback
 * along with the view's tag. The static and animated icons share one slot, and
 * showAnimatedIconLayout decides which of the two child views is visible.
 */
package com.cydara.mytvsuper.atv.view

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ViewSideMenuBinding
import timber.log.Timber

class SideMenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Selected state; every icon update uses it to choose between the active and inactive
     * drawables. It is set by setActiveState, resetActiveState and by clicks.
     */
    var isActive = false
    /**
     * When false, clicking the entry tagged "favorite" or "history" does not select it.
     */
    var isLogin = false
    private lateinit var binding: ViewSideMenuBinding
    private var activeFocusSrc: Drawable? = null
    private var inactiveFocusSrc: Drawable? = null
    private var activeSrc: Drawable? = null
    private var inactiveSrc: Drawable? = null
    /**
     * Animation asset strings. If either is null or empty, gaining focus falls back to the static
     * focus drawables.
     */
    private var animatedActiveFocusSrc: String? = null
    private var animatedInactiveFocusSrc: String? = null

    init {
        this.binding = ViewSideMenuBinding.inflate(LayoutInflater.from(context), this, true)

        // Read once here, so the listeners keep this value even if setTag is called later; it is
        // null when the tag isn't a String.
        val tag = this.tag as? String

        // Load the styled icons and animations
        loadStateFromAttrs(attrs)

        val binding = this.binding
        binding.imageMenu.setImageDrawable(inactiveSrc)
        binding.animationMenu.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Timber.d("animationMenu[$tag] onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator) {
                Timber.d("animationMenu[$tag] onAnimationEnd")
                // The image lies under the visible animation, so setting it here means the right
                // static icon is ready once the animation is hidden, for example on focus loss.
                if (binding.animationMenu.visibility == View.VISIBLE) {
                    binding.imageMenu.setImageDrawable(if (isActive) activeSrc else inactiveSrc)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                Timber.d("animationMenu[$tag] onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("animationMenu[$tag] onAnimationRepeat")
            }
        })

        // Gaining focus plays the animated icon, or shows the static focus icon; losing focus
        // hides the animation and shows the plain active or inactive icon.
        setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showAnimatedActiveFocusIcon(isActive)
            } else {
                showAnimatedIconLayout(false)
                binding.imageMenu.setImageDrawable(if (isActive) activeSrc else inactiveSrc)
            }
        }

        setOnClickListener {
            // A logged-out click on favorite or history shows the inactive focus icon and leaves
            // isActive unchanged, but the callback below still fires.
            if ((!isLogin && (tag == "favorite" || tag == "history"))) {
                binding.imageMenu.setImageDrawable(inactiveFocusSrc)
            } else {
                // A click only ever sets isActive to true; an entry that is already active stays
                // active.
                if (!isActive) {
                    isActive = isActive.not()
                }
                val binding = this.binding
                showAnimatedIconLayout(false)
                binding.imageMenu.setImageDrawable(if (isActive) activeFocusSrc else inactiveFocusSrc)
            }
            sideMenuViewCallback?.onClickSideMenu(tag)
        }

        // Only key-down events are handled. Up, down and left notify the callback and return
        // false, so default focus movement still runs; right is consumed after notifying.
        setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> sideMenuViewCallback?.upFocus(tag)
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Down on the "setting" entry is consumed with no callback, so focus stays
                        // where it is.
                        if (tag == "setting") return@setOnKeyListener true
                        sideMenuViewCallback?.downFocus(tag)
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> sideMenuViewCallback?.leftFocus()
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        sideMenuViewCallback?.rightFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Exactly one of the two children is visible. INVISIBLE rather than GONE keeps both in the
     * layout.
     */
    private fun showAnimatedIconLayout(isShow: Boolean) {
        binding.also {
            it.imageMenu.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            it.animationMenu.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The parameter shadows the field, so callers choose the state to render. Animation needs both
     * assets present, even though only one is played.
     */
    private fun showAnimatedActiveFocusIcon(isActive:Boolean) {
        val activeJson = animatedActiveFocusSrc
        val inactiveJson = animatedInactiveFocusSrc
        if (activeJson.isNullOrEmpty() || inactiveJson.isNullOrEmpty()) {
            binding.imageMenu.setImageDrawable(if (isActive) activeFocusSrc else inactiveFocusSrc)
        } else {
            binding.also {
                showAnimatedIconLayout(true)
                it.animationMenu.setAnimation(if (isActive) activeJson else inactiveJson)
                // Plays the full range at 1.5x speed; the end listener then updates the static
                // icon underneath.
                it.animationMenu.setMinAndMaxProgress(0f, 1f)
                it.animationMenu.speed = 1.5f
                it.animationMenu.playAnimation()
            }
        }
    }

    /**
     * Shows the static active-focus icon and hides the animation.
     */
    fun setActiveFocusState() {
        binding.imageMenu.setImageDrawable(activeFocusSrc)
        showAnimatedIconLayout(false)
    }

    /**
     * With onClicked true and an active animation asset, plays it; otherwise acts like the
     * no-argument overload. Unlike the focus path, only the active asset is required.
     */
    fun setActiveFocusState(onClicked:Boolean) {
        binding.also {
            val activeJson = animatedActiveFocusSrc
            if (onClicked && !activeJson.isNullOrEmpty()) {
                showAnimatedIconLayout(true)
                it.animationMenu.setAnimation(activeJson)
                it.animationMenu.setMinAndMaxProgress(0f, 1f)
                it.animationMenu.speed = 1.5f
                it.animationMenu.playAnimation()
            } else {
                it.imageMenu.setImageDrawable(activeFocusSrc)
                showAnimatedIconLayout(false)
            }
        }
    }

    /**
     * Changes only the drawable, not visibility, so it is seen only when the animation isn't
     * covering it.
     */
    fun setActiveState() {
        isActive = true
        binding.imageMenu.setImageDrawable(activeSrc)
    }

    fun resetActiveState() {
        isActive = false
        binding.imageMenu.setImageDrawable(inactiveSrc)
    }

    private fun loadStateFromAttrs(attributeSet: AttributeSet) {
        // The TypedArray must be recycled, hence the finally. Attributes missing from the XML
        // leave their fields null.
        val a = context.theme.obtainStyledAttributes(attributeSet, R.styleable.SideMenuView, 0, 0)
        try {
            // Indices into the SideMenuView styleable
            inactiveSrc = a.getDrawable(6)
            inactiveFocusSrc = a.getDrawable(5)
            activeSrc = a.getDrawable(2)
            activeFocusSrc = a.getDrawable(1)
            animatedActiveFocusSrc = a.getString(3)
            animatedInactiveFocusSrc = a.getString(4)
        } finally {
            a.recycle()
        }
    }

    var sideMenuViewCallback: SideMenuViewCallback? = null

    interface SideMenuViewCallback {
        fun onClickSideMenu(tag: String?)
        fun upFocus(tag: String?)
        fun downFocus(tag: String?)
        fun leftFocus()
        fun rightFocus()
    }
}
