/*
 * Each press of the bound addprogress handler pushes the next progress value into a
 * VerticleProgress and sets its top and bottom text.
 */
package com.evnetia.evrovo.teacher.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.view.layout.VerticleProgress;

public class TestVertivleProgressActivity extends Activity {
    private VerticleProgress verticleProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_activity_addprogress);
        verticleProgress= (VerticleProgress) findViewById(R.id.vp);

    }
    private int progress = 0;//这里是显示的初始进度
    /**
     * The value is set before it is incremented, so the first press shows 0, the second 1, and so
     * on; nothing here caps the counter.
     */
    public void addprogress(View view) {
        verticleProgress.setProgress(progress);
        progress++;
        verticleProgress.setTopText("ffff");
        verticleProgress.setButtomText("bbbb");
    }
}
