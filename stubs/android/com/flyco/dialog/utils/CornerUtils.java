// Stand-in for FlycoDialog's com.flyco.dialog.utils.CornerUtils (library not served).
package com.flyco.dialog.utils;

import android.graphics.drawable.GradientDrawable;

public class CornerUtils {

    /**
     * 纯色圆角背景，radius 单位 px
     */
    public static GradientDrawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
