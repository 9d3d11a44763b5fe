/*
 * Shows a rounded dialog with a score selector and two buttons: cancel just closes it, while the
 * confirm view closes it, reports the selector's current value to an optional ScoreDialogIn
 * listener and shows that value in a short toast.
 */
package com.evnetia.evrovo.teacher.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.view.layout.SelectScoreLayout;

public class ScoreDialog extends BaseDialog<ScoreDialog> {


    private SelectScoreLayout selectScoreLayout;
    private ScoreDialogIn scoreDialogIn;
    TextView mTvCancel;
    TextView mTvExit;


    public ScoreDialog(Context context) {
        super(context);


    }

    @Override
    public View onCreateView() {


        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.main_layout_score, null);
        selectScoreLayout = (SelectScoreLayout)   inflate.findViewById(R.id.score_ssl);
        mTvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        mTvExit = (TextView) inflate.findViewById(R.id.tv_exit);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    /**
     * Wires the buttons to views found in onCreateView, so it depends on that having run first.
     */
    @Override
    public void setUiBeforShow() {

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the listener runs; the value is read from
                // selectScoreLayout, which this object still holds after dismissing.
                dismiss();
                if (scoreDialogIn != null) {
                    scoreDialogIn.select(selectScoreLayout.getSelect());
                }

                Toast.makeText(getContext(), "" + (selectScoreLayout.getSelect()), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Optional; with no listener set, confirming still dismisses and toasts but reports nothing.
     */
    public void setScoreDialogIn(ScoreDialogIn scoreDialogIn) {
        this.scoreDialogIn = scoreDialogIn;
    }

    /**
     * Callback receiving the int returned by SelectScoreLayout.getSelect() when the confirm view
     * is tapped.
     */
    public interface ScoreDialogIn {

        public void select(int score);
    }
}
