// Stand-in for alibaba feedback's feedback screen (not rebuilt: feedback service stand-in).
// A plain screen built in code: a prompt and a text box; nothing is sent anywhere.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tv = new TextView(this);
        tv.setText("意见反馈");
        tv.setTextSize(18f);
        root.addView(tv);

        EditText et = new EditText(this);
        et.setHint("请输入您的意见或建议");
        et.setGravity(Gravity.TOP);
        et.setMinLines(5);
        root.addView(et, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
