/*
 * Shows a ProgressView and an ArcProgress from the test_activity_progressview layout, and sets
 * fixed values only on the ProgressView.
 */
package com.evnetia.evrovo.teacher.test;

import android.app.Activity;
import android.os.Bundle;

import com.evnetia.evrovo.teacher.R;

import evrovo.evnetia.com.lib_vk.widget.progress.ArcProgress;
import evrovo.evnetia.com.lib_vk.widget.progress.ProgressView;

public class TestProgressViewActivity extends Activity{
    private ProgressView progressView;
    private ArcProgress arcProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_progressview);
        progressView= (ProgressView) findViewById(R.id.test_progressview);
        // Maximum, current count and score are all constants here; the current count of 44 out of
        // 100 is the same number that is passed as the score.
        progressView.setMaxCount(100f);
        progressView.setCurrentCount(44f);
        progressView.setScore(44);

        // Only looked up; nothing is set on it here, so it shows whatever its layout attributes
        // define.
        arcProgress= (ArcProgress) findViewById(R.id.arcprogress);
    }
}
