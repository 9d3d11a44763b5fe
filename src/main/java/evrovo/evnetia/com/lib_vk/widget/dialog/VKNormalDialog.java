/*
 * A NormalDialog preset with the library's text colours and sizes, flip-in and fade-out
 * animations, and the STYLE_TWO layout. Callers can still change any of these after construction
 * through the same chained setters.
 */
package evrovo.evnetia.com.lib_vk.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.flyco.dialog.widget.NormalDialog;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;

/**
 * 封装的一些风格AlertDialog
 */

public class VKNormalDialog extends NormalDialog {

    public VKNormalDialog(Context context) {
        super(context);
        contentTextColor(ContextCompat.getColor(context, R.color.gray_hint));
        contentTextSize(15f);
        titleTextColor(ContextCompat.getColor(context, R.color.gray_improtant));
        titleTextSize(18f);
        btnTextColor(ContextCompat.getColor(context, R.color.blue_improtant));
        showAnim(AnimationController.getAnimalFlipVerticalSwing());
        dismissAnim(AnimationController.getAnimalFadeExit());
        style(STYLE_TWO);
    }
}
