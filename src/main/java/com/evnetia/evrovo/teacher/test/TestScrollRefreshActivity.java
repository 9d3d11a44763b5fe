/*
 * Shows a TextView on the scroll-refresh base activity; tapping it sends message 1 through the
 * base class's baseHandler. initHandlerLocal, overridden here, shows a long toast when it receives
 * what=1.
 */
package com.evnetia.evrovo.teacher.test;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;

import evrovo.evnetia.com.lib_vk.activity.BaseScrollRefreshActivity;

public class TestScrollRefreshActivity extends BaseScrollRefreshActivity {
    TextView textView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_refresh);
        textView = (TextView) findViewById(R.id.relresh_tv);
        textView.setText("dfdfdfdf");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseHandler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);

        switch (msg.what) {
            case 1:
                Toast.makeText(this, "dddd", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
