package com.cydara.likesumshareui.utils;

import android.content.Context;

/**
 * dp and pixel conversions with the screen density, rounded to the nearest whole value.
 */
public class DimensUtils {

    public static int dip2pixel(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int pixel2dip(Context context, float pixel) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pixel / density + 0.5f);
    }
}
