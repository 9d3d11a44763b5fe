// Stand-in for FlycoDialog's com.flyco.dialog.widget.base.BottomBaseDialog (library not served).
// A BaseDialog shown across the full width at the bottom of the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    /**
     * animateView: 对话框后面的视图；本替身不对它做动画
     */
    public BottomBaseDialog(Context context, View animateView) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
