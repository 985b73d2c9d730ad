package com.cydara.likesumshareui.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.cydara.likesumshareui.utils.DimensUtils;

/**
 * One flying icon of the like view. USER items come from other viewers and rise from a random
 * place (x < 0) at their offset time on ZGTimer's clock; ME items rise at once from the pressed
 * icon (left edge bottomY and distance from the screen bottom bottomX, in pixels).
 */
public class SumSumItem {

    public enum Type {
        USER, ME
    }

    private final long id;
    private final String text;
    private float x = -1f;
    private int bottomY = -1;
    private int bottomX = -1;
    private long offsetTime;
    private Type type = Type.USER;
    private Context context;
    private Drawable headIcon;
    private int iconWidthDp;
    private int iconHeightDp;
    private Bitmap bitmap;

    public SumSumItem(long id, String text, float x) {
        this.id = id;
        this.text = text;
        this.x = x;
    }

    public SumSumItem(long id, String text, int bottomY, int bottomX) {
        this.id = id;
        this.text = text;
        this.bottomY = bottomY;
        this.bottomX = bottomX;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public float getX() {
        return x;
    }

    public int getBottomY() {
        return bottomY;
    }

    public int getBottomX() {
        return bottomX;
    }

    public long getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The icon and its size in dp.
     */
    public void setHeadIcon(Drawable headIcon, int widthDp, int heightDp) {
        this.headIcon = headIcon;
        this.iconWidthDp = widthDp;
        this.iconHeightDp = heightDp;
        this.bitmap = null;
    }

    /**
     * The icon drawn at its size; built once and kept. Null without an icon or a context.
     */
    public Bitmap getSumSumBitmap() {
        if (bitmap == null && headIcon != null) {
            Context ctx = context != null ? context : DanmakuFactory.getGlobalContext();
            if (ctx == null) {
                return null;
            }
            int w = Math.max(1, DimensUtils.dip2pixel(ctx, iconWidthDp));
            int h = Math.max(1, DimensUtils.dip2pixel(ctx, iconHeightDp));
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            headIcon.setBounds(0, 0, w, h);
            headIcon.draw(canvas);
        }
        return bitmap;
    }
}
