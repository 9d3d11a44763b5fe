/*
 * Static factories for the library's animations: a staggered slide-in from the right for list
 * children, flyco dialog enter and exit animator sets, and arrow rotations loaded from anim
 * resources. Each call returns a new instance.
 */
package evrovo.evnetia.com.lib_vk.tools;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;

import evrovo.evnetia.com.lib_vk.R;

public class AnimationController {

    /**
     * 列表项依次从右向左进入的布局动画
     */
    public static LayoutAnimationController getAnimationController() {
        // LayoutAnimationController takes the delay as a fraction of the child animation's
        // duration: 120 / 1000 gives 0.12, and 0.12 × 550 ms means each child starts about 66 ms
        // after the one before it.
        int delay = 120;
        Animation mAnimation = getRightToLeftAnimation();
        LayoutAnimationController mLac = new LayoutAnimationController(
                mAnimation, (float) (delay / 1000.0));
        mLac.setInterpolator(new DecelerateInterpolator());
        return mLac;
    }

    /**
     * 从右向左平移动画
     */
    public static Animation getRightToLeftAnimation() {
        // Moves from two of the view's own widths to the right back to its place, with no vertical
        // movement.
        Animation mRight2LeftAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        mRight2LeftAnimation.setInterpolator(new DecelerateInterpolator());
        mRight2LeftAnimation.setDuration(550);
        return mRight2LeftAnimation;
    }

    //垂直扭曲进入动画
    public static BaseAnimatorSet getAnimalFlipVerticalSwing() {
        return new FlipVerticalSwingEnter();
    }

    //退出动画
    public static BaseAnimatorSet getAnimalFadeExit() {
        return new FadeExit();
    }

    //旋转箭头
    public static Animation getRotatedown(Context context) {
        Animation rotate_down = AnimationUtils.loadAnimation(context,
                R.anim.lib_rotate_down);
        rotate_down.setInterpolator(new LinearInterpolator());
        // setFillAfter keeps the view at the rotated end state, so the arrow stays turned after
        // the animation ends.
        rotate_down.setFillAfter(true);
        return rotate_down;
    }

    public static Animation getRotateup(Context context) {
        Animation rotate_up = AnimationUtils.loadAnimation(context,
                R.anim.lib_rotate_up);
        rotate_up.setInterpolator(new LinearInterpolator());
        rotate_up.setFillAfter(true);

        return rotate_up;
    }

}
