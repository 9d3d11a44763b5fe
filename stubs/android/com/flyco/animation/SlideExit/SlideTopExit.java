// Stand-in for FlycoAnimation's com.flyco.animation.SlideExit.SlideTopExit (library not served).
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 向上滑出并淡出
 */
public class SlideTopExit extends BaseAnimatorSet {
    public SlideTopExit() {
        duration = 250;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, -(view.getTop() + view.getHeight())),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
