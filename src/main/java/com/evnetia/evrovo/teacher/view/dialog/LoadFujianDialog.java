/*
 * Shows a rounded white dialog with a title and a progress bar that callers update while it is
 * open; its views exist only once onCreateView has run.
 */
package com.evnetia.evrovo.teacher.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.evnetia.evrovo.teacher.R;

public class LoadFujianDialog extends BaseDialog<ScoreDialog> {


    private ProgressBar progressBar;
    private TextView tv_title;

    public LoadFujianDialog(Context context) {
        super(context);


    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.main_layout_loadfujian, null);
        tv_title = (TextView) inflate.findViewById(R.id.loadfujian_tv_title);
        progressBar = (ProgressBar) inflate.findViewById(R.id.loadfujian_progressbar);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {


    }

    /**
     * Needs onCreateView to have run first, because tv_title is only assigned there.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

    }

    /**
     * Casting the float total to int drops the fraction, so 10.9f gives a max of 10; before the
     * view exists the call is ignored.
     */
    public void setProgressBarTotal(float total) {
        if (progressBar != null) {
            progressBar.setMax((int) total);
        }

    }
}
