// Stand-in for FlycoAnimation's com.flyco.animation.FlipEnter.FlipVerticalSwingEnter (library not served).
package com.flyco.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 绕水平轴翻转进入，来回摆动后停住
 */
public class FlipVerticalSwingEnter extends BaseAnimatorSet {
    public FlipVerticalSwingEnter() {
        duration = 600;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90, -12, 8, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1, 1, 1));
    }
}
