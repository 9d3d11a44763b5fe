/*
 * Hosts a single TestScrollRefreshFragment and adds it to the test_fl container during onCreate.
 * setContentView has to come first so that test_fl exists when the transaction commits.
 */
package com.evnetia.evrovo.teacher.test;

import android.os.Bundle;

import com.evnetia.evrovo.teacher.R;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

public class TestScrollRefreshFragmentActivity extends BaseFragmentActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_scrollrefreshfragment);
        TestScrollRefreshFragment fragment=new TestScrollRefreshFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.test_fl,fragment).commit();
    }
}
