/*
 * Base frame layout that animates the layout width of one target view between collapseWidth and
 * expandWidth over ANIMATION_TIME milliseconds. The target comes from the subclass's
 * setAnimationView, and this layout is used when that returns null. expand() and collapse() each
 * build a fresh ObjectAnimator on a ViewAnimation helper's width property, cancel the opposite
 * animator if it is running, set the matching flag and start. The layout listens to its own
 * animators: start, end and cancel update isExpanding and isCollapsing, and each event is
 * forwarded, when its listener is set, tagged ANIMATION_EXPAND or ANIMATION_COLLAPSE. Widths are
 * read when an animator is built, so they must be set before expand() or collapse().
 */
package com.cydara.media.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

abstract public class AbsAnimationFrameLayout extends FrameLayout implements Animator.AnimatorListener
{
    /**
     * Written by subclasses once they have captured both widths; nothing in this class reads it.
     */
    protected boolean isSetWidth = false;
    /**
     * True from the moment expand() starts its animator until that animator ends or is cancelled;
     * isCollapsing does the same for collapse().
     */
    protected boolean isExpanding = false;
    protected boolean isCollapsing = false;

    /**
     * Pixel end points of both animations; each animator copies them when it is built, so a later
     * change only affects the next expand() or collapse().
     */
    protected int collapseWidth = 0;
    public int expandWidth = 0;
    /**
     * Latest animator of each kind; setAnimationStatus and the listener callbacks tell the kinds
     * apart by comparing against these references.
     */
    ObjectAnimator expand;
    ObjectAnimator collapse;
    Context context;
    /**
     * Target chosen by the last expand(); collapse() reuses it without asking the subclass again,
     * and before any expand() it is null, so collapse() animates this layout.
     */
    View animationView;
    AnimationStartListener animationStartListener;
    AnimationCancelListener animationCancelListener;
    AnimationEndListener animationEndListener;
    AnimationRepeatListener animationRepeatListener;

    public static final int ANIMATION_TIME = 200;
    /**
     * ObjectAnimator resolves this name to ViewAnimation.setWidth by reflection, so that class and
     * setter must stay public and keep that name.
     */
    private static final String ANIMATION_PROPERTY_NAME = "width";


    @IntDef({AnimationType.ANIMATION_EXPAND, AnimationType.ANIMATION_COLLAPSE})
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationType
    {
        int ANIMATION_EXPAND = 0;
        int ANIMATION_COLLAPSE = 1;
    }

    public AbsAnimationFrameLayout(Context context)
    {
        this(context, null);
    }

    public AbsAnimationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AbsAnimationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * True while either animator is between its start in expand() or collapse() and its end or
     * cancel callback.
     */
    public boolean isAnimating()
    {
        return isExpanding || isCollapsing;
    }

    protected AbsAnimationFrameLayout expand()
    {
        // A running expand is left alone, so repeated calls don't restart it from collapseWidth.
        if (expand != null && expand.isRunning())
        {
            return this;
        }

        // Only expand() asks the subclass for the target view.
        animationView = setAnimationView();
        ViewAnimation viewAnimation = new ViewAnimation();
        viewAnimation.setView(animationView == null ? this : animationView);
        viewAnimation.setExpandWidth(expandWidth);

        expand = ObjectAnimator.ofInt(viewAnimation, ANIMATION_PROPERTY_NAME, collapseWidth, expandWidth);
        expand.setDuration(ANIMATION_TIME);
        expand.addListener(this);

        // Cancelling before start makes the old collapse's cancel and end callbacks run before the
        // new expand's start callback; the new expand still starts from collapseWidth, not from
        // the width the collapse had reached.
        if (collapse != null && collapse.isRunning())
        {
            collapse.cancel();
        }

        // Set before start(); onAnimationStart sets it again, and the end or cancel callback
        // clears it.
        isExpanding = true;
        expand.start();

        return this;
    }

    protected AbsAnimationFrameLayout collapse()
    {
        if (collapse != null && collapse.isRunning())
        {
            return this;
        }

        ViewAnimation viewAnimation = new ViewAnimation();
        viewAnimation.setView(animationView == null ? this : animationView);
        viewAnimation.setExpandWidth(expandWidth);

        collapse = ObjectAnimator.ofInt(viewAnimation, ANIMATION_PROPERTY_NAME, expandWidth, collapseWidth);
        collapse.setDuration(ANIMATION_TIME);
        collapse.addListener(this);

        // Same order as expand(): the running expand is cancelled, which clears isExpanding
        // through its callback, before this animator starts from expandWidth.
        if (expand != null && expand.isRunning())
        {
            expand.cancel();
        }

        isCollapsing = true;
        collapse.start();

        return this;
    }

    protected void release()
    {
        // Listeners are removed before cancel, so neither the status flags nor the registered
        // listeners hear about this cancellation.
        if (collapse != null && collapse.isRunning())
        {
            collapse.removeAllListeners();
            collapse.cancel();
        }
        if (expand != null && expand.isRunning())
        {
            expand.removeAllListeners();
            expand.cancel();
        }
    }

    public AbsAnimationFrameLayout setExpandWidth(int width)
    {
        expandWidth = width;
        return this;
    }

    public AbsAnimationFrameLayout setCollapseWidth(int width)
    {
        collapseWidth = width;
        return this;
    }

    public AbsAnimationFrameLayout setAnimationStartListener(AnimationStartListener animationStartListener)
    {
        this.animationStartListener = animationStartListener;
        return this;
    }

    public AbsAnimationFrameLayout setAnimationCancelListener(AnimationCancelListener animationCancelListener)
    {
        this.animationCancelListener = animationCancelListener;
        return this;
    }

    public AbsAnimationFrameLayout setAnimationEndListener(AnimationEndListener animationEndListener)
    {
        this.animationEndListener = animationEndListener;
        return this;
    }

    public AbsAnimationFrameLayout setAnimationRepeatListener(AnimationRepeatListener animationRepeatListener)
    {
        this.animationRepeatListener = animationRepeatListener;
        return this;
    }

    /**
     * Subclass hook returning the view whose width is animated; it is called at the start of each
     * expand(), and null means this layout.
     */
    public abstract View setAnimationView();

    @Override
    public void onAnimationStart(Animator animation)
    {
        setAnimationStatus(animation, true);

        if (animationStartListener == null)
        {
            return;
        }
        // Any animator that isn't the current expand reference is tagged ANIMATION_COLLAPSE.
        animationStartListener.onAnimationStart(animation, animation.equals(expand) ? AnimationType.ANIMATION_EXPAND : AnimationType.ANIMATION_COLLAPSE);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Android's cancel() also calls onAnimationEnd after onAnimationCancel, so end listeners
        // hear about cancelled animations too.
        setAnimationStatus(animation, false);

        if (animationEndListener == null)
        {
            return;
        }
        animationEndListener.onAnimationEnd(animation, animation.equals(expand) ? AnimationType.ANIMATION_EXPAND : AnimationType.ANIMATION_COLLAPSE);
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        setAnimationStatus(animation, false);

        if (animationCancelListener == null)
        {
            return;
        }
        animationCancelListener.onAnimationCancel(animation, animation.equals(expand) ? AnimationType.ANIMATION_EXPAND : AnimationType.ANIMATION_COLLAPSE);
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
        // Repeats don't change the status flags.
        if (animationRepeatListener == null)
        {
            return;
        }
        animationRepeatListener.onAnimationRepeat(animation, animation.equals(expand) ? AnimationType.ANIMATION_EXPAND : AnimationType.ANIMATION_COLLAPSE);
    }

    /**
     * Target object for ObjectAnimator: each frame's int value arrives through setWidth and is
     * written into the held view's layout params; the view must be set before the animator starts.
     */
    public static class ViewAnimation
    {
        private View view;
        private int expandWidth;

        public void setWidth(int width)
        {
            Log.d("AbsAnimationFrameLayout", "setWidth" + width);
            // The frame equal to expandWidth becomes MATCH_PARENT so the expanded view fills its
            // parent; expanding from 80 to 240 writes 80..239 as pixels and 240 as MATCH_PARENT,
            // and a collapse's first frame (240) maps to MATCH_PARENT as well.
            if (width == expandWidth)
            {
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            else
            {
                view.getLayoutParams().width = width;
            }
            // Changing layout params alone does not start a new measure and layout pass;
            // requestLayout does.
            view.requestLayout();
        }

        /**
         * Not driven by the width animators in this class.
         */
        public void setHeight(int height)
        {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }

        public void setView(View v)
        {
            this.view = v;
        }

        public void setExpandWidth(int expandWidth)
        {
            this.expandWidth = expandWidth;
        }
    }

    public interface AnimationStartListener
    {
        /**
         * Notifies the start of the animation.
         *
         * @param animation The started animation.
         */
        void onAnimationStart(Animator animation, @AnimationType int animationType);
    }

    public interface AnimationEndListener
    {
        /**
         * Notifies the end of the animation.
         *
         * @param animation The animation which reached its end.
         */
        void onAnimationEnd(Animator animation, @AnimationType int animationType);
    }

    public interface AnimationCancelListener
    {
        /**
         * Notifies the cancellation of the animation.
         *
         * @param animation The animation which was canceled.
         */
        void onAnimationCancel(Animator animation, @AnimationType int animationType);
    }

    public interface AnimationRepeatListener
    {
        void onAnimationRepeat(Animator animation, @AnimationType int animationType);
    }

    public static int dp2Px(Context context, float dp)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        int pxResult = (int) (dp * scale + 0.5f);
        return pxResult;
    }

    protected void setAnimationStatus(Animator animator, boolean isAnimating)
    {
        // Only the current expand and collapse references are matched; any other animator changes
        // no flag.
        if (animator.equals(expand))
        {
            isExpanding = isAnimating;
        }
        else if (animator.equals(collapse))
        {
            isCollapsing = isAnimating;
        }
    }
}
