/*
 * Account and security screen with two rows built from the same single-info layout: the first
 * shows the stored account name with its arrow hidden, the second opens the password editor. When
 * that editor reports success, this screen passes RESULT_PASSWORD_CHANGED back to its caller and
 * closes.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.MainActivity;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.contast.Config_Activity;

public class CountAndSafeActivity extends BaseFragmentActivity {

    private String[] titles = new String[]{"VK100账号", "修改密码"};
    private RelativeLayout rl_2;
    /**
     * onActivityResult checks Config_Activity.ACTIVITY_OK_RESULT, not this constant.
     */
    public static final int ACTIVITY_OK_RESULT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_countandsafe);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setTitleText("账户与安全");
        RelativeLayout rl_1 = (RelativeLayout) findViewById(R.id.countandsafe_rl1);
        // Both rows reuse the same child ids, so each lookup goes through its own row rather than
        // the activity.
        rl_1.findViewById(R.id.singleinfo_buttom_line).setVisibility(View.GONE);
        rl_2 = (RelativeLayout) findViewById(R.id.countandsafe_rl2);
        rl_2.findViewById(R.id.singleinfo_buttom_line).setVisibility(View.GONE);
        ((TextView) rl_1.findViewById(R.id.singleinfo_tv_title)).setText(titles[0]);
        ((TextView) rl_2.findViewById(R.id.singleinfo_tv_title)).setText(titles[1]);
        TextView tv_count = (TextView) rl_1.findViewById(R.id.singleinfo_tv_content);
        TextView tv_count2 = (TextView) rl_2.findViewById(R.id.singleinfo_tv_content);
        ImageView iv = (ImageView) rl_1.findViewById(R.id.singleinfo_iv_gotootheractivity);
        // Row 1 gets no click listener, so its arrow is hidden; row 2 keeps its arrow and hides
        // its content text.
        iv.setVisibility(View.GONE);
        tv_count.setText(SharePre_User.getAccountname());
        tv_count2.setVisibility(View.GONE);
    }

    private void initData() {

    }

    private void initListener() {
        rl_2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.countandsafe_rl2:
                Intent intent = new Intent(this, EditPasswordActivity.class);
                // Request code 2 is not checked in onActivityResult; only the result code decides.
                startActivityForResult(intent, 2);
                break;
        }
    }


    /**
     * When the password screen returns ACTIVITY_OK_RESULT, this screen returns
     * RESULT_PASSWORD_CHANGED to its own caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Config_Activity.ACTIVITY_OK_RESULT) {
            setResult(MainActivity.RESULT_PASSWORD_CHANGED);
            finish();
        }
    }
}
