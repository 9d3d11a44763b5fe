/*
 * Works as a launcher screen: it shows the main_activity_test layout and has one public handler
 * per target screen. Each handler takes the clicked View so the layout's onClick attributes can
 * bind to it, ignores that View, and passes a target class to toActivity, which starts that
 * screen. Adding a destination means adding a handler here and a matching onClick entry in the
 * layout.
 */
package com.evnetia.evrovo.teacher.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.TestMyDialogActivity;
import com.evnetia.evrovo.teacher.view.activity.LoginActivity;
import com.evnetia.evrovo.teacher.view.activity.OtherTaskActivity;

import otherlib.ptrflash.activity.RecyclerViewActivity;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.activity.BaseWebViewActivity;

public class TestActivity extends BaseFragmentActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout that binds these handlers through onClick must use the exact method names
        // below, odd spellings included. The lookup happens by name when the view is clicked, so
        // renaming a handler here breaks that click without any compile error.
        setContentView(R.layout.main_activity_test);

    }


    public void toRecycleViewActivity(View view) {
        toActivity(RecyclerViewActivity.class);
    }

    public void toScrollReflashActivity(View view) {
        toActivity(TestScrollRefreshActivity.class);
    }

    public void toTestRecycleListViewActivity(View view) {
        toActivity(TestRecycleListViewActivity.class);
    }

    public void toTestScrollRefreshFragmentActivity(View view) {
        toActivity(TestScrollRefreshFragmentActivity.class);
    }

    public void toTestSmartTabLayoutActivity(View view) {
        toActivity(TestSmartTabLayoutActivity.class);
    }
    public void toTestProgressViewActivity(View view) {
        toActivity(TestProgressViewActivity.class);
    }
    public void toTestMpBarChart(View view) {
        toActivity(TestMpBarChart.class);
    }
    public void toTestMyDialogActivity(View view) {
        toActivity(TestMyDialogActivity.class);
    }
    public void toTestTaskMarkLayoutActivity(View view) {
        toActivity(TestTaskMarkLayoutActivity.class);
    }
    public void toTestXutilDbActivity(View view) {
        toActivity(TestXutilDbActivity.class);
    }
    public void toBaseWebViewActivity(View view) {
        toActivity(BaseWebViewActivity.class);
    }
    public void toTestShowImageActivity(View view) {
        toActivity(TestShowImageActivity.class);
    }
    public void toOtherTaskDetailActivity(View view) {
        toActivity(OtherTaskActivity.class);
    }
    public void toLoginActivity(View view) {
        toActivity(LoginActivity.class);
    }
    public void toTestVertivleProgressActivity(View view) {
        toActivity(TestVertivleProgressActivity.class);
    }
    public void toTestVerticleProgressListLayoutActivity(View view) {
        toActivity(TestVerticleProgressListLayoutActivity.class);
    }
    public void toTestShare(View view) {
        toActivity(TestShare.class);
    }
    public void toTestHoxfix(View view) {
        toActivity(TestHoxfix.class);
    }
    public void toTextEditAndInptActivity(View view) {
        toActivity(TextEditAndInptActivity.class);
    }
    /**
     * Builds an explicit Intent with this activity as the Context and the given class as the
     * target. No extras or flags are added, so each target opens with nothing passed to it.
     */
    private void toActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
}
