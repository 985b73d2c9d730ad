/*
 * Focusable button whose icon and label sit in an inner linear layout within a relative container,
 * inflated into the button itself. Gaining focus selects the icon and animates the inner layout
 * from its first measured width out to the container's width. Losing focus either animates back
 * or, unless animation has been enabled, snaps back at once through hide(). The button listens to
 * its own start and end events to swap backgrounds and, in hidden-label mode, to hide the label
 * while collapsed. Both widths are captured on the first layout pass, and key presses are consumed
 * while an animation runs.
 */
package com.cydara.media.widgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydara.mediaplayer.R;

public class LabelButton extends AbsAnimationFrameLayout implements View.OnFocusChangeListener, AbsAnimationFrameLayout.AnimationStartListener, AbsAnimationFrameLayout.AnimationEndListener
{
    private LinearLayout linearLayout;
    private RelativeLayout relativeLayout;
    private TextView tvLabel;
    private ImageView ivIcon;
    private Context context;
    /**
     * When true the label shows only in the expanded state: it is hidden at collapse start and in
     * hide(), and shown at expand end.
     */
    private boolean isHideTextView;
    /**
     * Affects only losing focus: false snaps back via hide(), while gaining focus always animates.
     */
    private boolean isEnableAnimation;

    public LabelButton(@NonNull Context context)
    {
        this(context, null);
    }

    public LabelButton(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LabelButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the inflated tree directly inside this layout, so the
        // findViewById calls below can reach its views.
        mInflater.inflate(R.layout.layout_label_button, this, true);

        this.context = context;
        relativeLayout = findViewById(R.id.fl_container);
        linearLayout = findViewById(R.id.ll_container);
        tvLabel = findViewById(R.id.tv_label);
        ivIcon = findViewById(R.id.iv_icon);

        setNextFocusRightId(View.NO_ID);
        setNextFocusLeftId(View.NO_ID);

        // Focus on either the inner container or this view drives expand and collapse through the
        // same handler.
        relativeLayout.setOnFocusChangeListener(this);
        setOnFocusChangeListener(this);

        // The button is its own start and end listener; cancel and repeat events have no listener
        // here.
        setAnimationStartListener(this);
        setAnimationEndListener(this);
    }

    @Override
    public View setAnimationView()
    {
        // The inner layout is the animated view; the base class reads this on each expand().
        return linearLayout;
    }

    public LabelButton setDrawable(Drawable drawable)
    {
        if (ivIcon != null)
        {
            ivIcon.setImageDrawable(drawable);
        }
        return this;
    }

    public LabelButton setButtonClickListener(OnClickListener onClickListener)
    {
        setOnClickListener(onClickListener);
        return this;
    }

    public LabelButton setRootKeyListener(OnKeyListener onKeyListener)
    {
        if (relativeLayout != null)
        {
            relativeLayout.setOnKeyListener(onKeyListener);
        }
        return this;
    }

    public LabelButton setDrawableRes(int resId)
    {
        if (ivIcon != null)
        {
            ivIcon.setImageResource(resId);
        }
        return this;
    }

    public LabelButton setText(String text)
    {
        if (tvLabel != null)
        {
            tvLabel.setText(text);
        }

        return this;
    }

    public LabelButton setHideTextView(boolean isHideTextView)
    {
        this.isHideTextView = isHideTextView;
        // The label is set GONE here in hidden-label mode and VISIBLE otherwise. The flag then
        // decides whether the label is hidden on collapse and shown after expand.
        tvLabel.setVisibility(isHideTextView ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // While either animation runs, returning true consumes the key here instead of passing it
        // to default handling.
        if (isAnimating())
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Widths are captured once, on the first layout; later size changes are not picked up.
        if (isSetWidth)
        {
            return;
        }

        isSetWidth = true;
        // A 240px container and an 80px inner layout give an animation from 80 to 240.
        expandWidth = relativeLayout.getWidth();
        collapseWidth = linearLayout.getWidth();
    }

    /**
     * Returns View rather than LabelButton, so chained LabelButton setters can't follow it without
     * a cast.
     */
    public View setEnableAnimation(boolean isEnableAnimation)
    {
        this.isEnableAnimation = isEnableAnimation;

        return this;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (ivIcon != null)
            {
                ivIcon.setSelected(true);
            }
            // The guard in expand() keeps a second focus event from restarting a running
            // expansion.
            expand();
        }
        else
        {
            if (isEnableAnimation)
            {
                collapse();
            }
            else
            {
                // hide() sets the width directly with no animator, so no start or end callbacks
                // run.
                hide();
            }

            if (ivIcon != null)
            {
                ivIcon.setSelected(false);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation, @AnimationType int animationType)
    {
        if (animationType == AnimationType.ANIMATION_EXPAND)
        {
            // The selected background goes on at expand start; it is reset at collapse end or in
            // hide().
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_player_control_select));
        }
        else if (animationType == AnimationType.ANIMATION_COLLAPSE)
        {
            if (isHideTextView)
            {
                // Hiding at collapse start keeps the label out of view while the layout narrows.
                tvLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, @AnimationType int animationType)
    {
        // Also runs when expand() cancels a collapse, because cancel() ends the animator; expand's
        // own start callback then puts the selected background back.
        if (animationType == AnimationType.ANIMATION_COLLAPSE)
        {
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_player_button_unselect));
            // Only this collapse path clears the outer container's background; hide() leaves it as
            // it is.
            relativeLayout.setBackground(null);
        }
        else if (animationType == AnimationType.ANIMATION_EXPAND)
        {
            if (isHideTextView)
            {
                // The label reappears only after the width has reached its final MATCH_PARENT
                // frame.
                tvLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hide()
    {
        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_player_button_unselect));
        // Snaps the inner layout straight to the collapsed width captured in onLayout, which is 0
        // before the first layout.
        linearLayout.getLayoutParams().width = collapseWidth;
        linearLayout.requestLayout();
        if (isHideTextView)
        {
            tvLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void release()
    {
        super.release();
    }
}
