package com.cydara.likesumshareui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydara.likesumshareui.model.SumSumItem;
import com.cydara.likesumshareui.utils.ZGTimer;

import java.util.List;
import java.util.Random;

/**
 * Shows SumSumItems as icons that rise from the bottom and fade out. Each item appears at its
 * offset time on ZGTimer's clock (at once when that time has passed).
 */
public class KsgLikeView extends FrameLayout {

    private static final long RISE_DURATION_MS = 3000;

    private final Random mRandom = new Random();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSumSum(List<SumSumItem> items) {
        if (items == null) {
            return;
        }
        for (SumSumItem item : items) {
            addSumSum(item);
        }
    }

    public void addSumSum(final SumSumItem item) {
        if (item == null) {
            return;
        }
        long delay = item.getType() == SumSumItem.Type.ME ? 0 : item.getOffsetTime() - ZGTimer.getInstance().getTime();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                show(item);
            }
        }, Math.max(0, delay));
    }

    private void show(SumSumItem item) {
        Bitmap bitmap = item.getSumSumBitmap();
        if (bitmap == null) {
            return;
        }
        final ImageView icon = new ImageView(getContext());
        icon.setImageBitmap(bitmap);
        LayoutParams lp = new LayoutParams(bitmap.getWidth(), bitmap.getHeight(), Gravity.BOTTOM | Gravity.START);
        addView(icon, lp);

        int[] location = new int[2];
        getLocationOnScreen(location);
        float startX;
        float startY = 0;
        if (item.getType() == SumSumItem.Type.ME && item.getBottomY() >= 0) {
            // From the pressed icon, taken relative to this view.
            startX = item.getBottomY() - location[0];
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            startY = -(item.getBottomX() - (screenHeight - (location[1] + getHeight())));
        } else if (item.getX() >= 0) {
            startX = item.getX();
        } else {
            startX = mRandom.nextInt(Math.max(1, getWidth() - bitmap.getWidth()));
        }
        icon.setTranslationX(startX);
        icon.setTranslationY(Math.min(0, startY));
        float distance = Math.max(getHeight() * 0.7f, bitmap.getHeight());
        icon.animate()
                .translationYBy(-distance)
                .alpha(0f)
                .setDuration(RISE_DURATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(icon);
                    }
                })
                .start();
    }
}
