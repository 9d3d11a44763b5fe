/*
 * Settings screen with rows for clearing the cache, checking for an update and opening the about
 * page, plus a notification switch and a logout button. initLocalView fills each row's title and
 * content views from a shared row layout. onResume refreshes the cache size and the installed
 * version name each time the screen returns. Clicks are routed through onClickId; the cache row
 * asks for confirmation first. dialogRightClick then clears the cache on a background thread and
 * posts the new size back to the UI thread.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.ActivityController;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.contast.VK_Config;
import com.kyleduo.switchbutton.SwitchButton;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.activity.BaseWebViewActivity;
import evrovo.evnetia.com.lib_vk.tools.cleanchache.DataCleanManager;
import evrovo.evnetia.com.lib_vk.tools.updata.UpdateManager;

public class SettingActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {
    private RelativeLayout rl_cleancache,rl_update,rl_about;
    private TextView tv_title_cleancache,tv_title_update,tv_title_about,tv_content_cleancache,tv_content_update,tv_content_about;
    private SwitchButton switchButton;
    private String[] titles = {"清理缓存","更新版本","关于我们"};
    private Button bt_logout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting);
    }

    @Override
    public void initLocalView() {
        super.initLocalView();
        setTitleText("设置");
        rl_cleancache = (RelativeLayout) findViewById(R.id.setting_rl_cleancache);
        rl_update = (RelativeLayout) findViewById(R.id.setting_rl_update);
        rl_about = (RelativeLayout) findViewById(R.id.setting_rl_about);
        switchButton = (SwitchButton) findViewById(R.id.setting_sbt_notify);
        bt_logout = (Button) findViewById(R.id.setting_bt_logout);
        // All three rows use the same child ids, so each lookup is scoped to its row's
        // RelativeLayout to get that row's own views.
        tv_title_cleancache = (TextView) rl_cleancache.findViewById(R.id.singleinfo_tv_title);
        tv_title_update = (TextView) rl_update.findViewById(R.id.singleinfo_tv_title);
        tv_title_about = (TextView) rl_about.findViewById(R.id.singleinfo_tv_title);
        tv_content_cleancache = (TextView) rl_cleancache.findViewById(R.id.singleinfo_tv_content);
        tv_content_update = (TextView) rl_update.findViewById(R.id.singleinfo_tv_content);
        tv_content_about = (TextView) rl_about.findViewById(R.id.singleinfo_tv_content);

        tv_title_cleancache.setText(titles[0]);
        tv_title_update.setText(titles[1]);
        tv_title_about.setText(titles[2]);

        // onResume overwrites both texts with the computed cache size and the installed
        // versionName.
        tv_content_cleancache.setText("32.9M");
        tv_content_update.setText("1.0.0");
        tv_content_about .setVisibility(View.GONE);

        switchButton.setBackColorRes(R.color.lib_color_switchbt);
        //原点大小
        switchButton.setThumbSize(40, 40);
        //背景长宽比
        switchButton.setThumbRangeRatio(2.1f);




    }

    @Override
    protected void onResume() {
        super.onResume();
        //缓存
        tv_content_cleancache.setText(DataCleanManager.caculateCacheSize(this));

        // Stays "error" if the package manager cannot find this app's own package.
        String versionname = "error";
        try {
            String pkName = this.getPackageName();
            PackageInfo pi = this.getPackageManager().getPackageInfo(pkName, 0);
            versionname = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        //版本
        tv_content_update.setText(versionname);

    }

    @Override
    public void initLocalListener() {
        super.initLocalListener();
        rl_cleancache.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        bt_logout.setOnClickListener(this);


    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onClickId(int id) {
        switch (id){
            case R.id.setting_rl_cleancache:
                // The id 1 comes back as dialogid in dialogRightClick, which clears the cache once
                // the user confirms.
                showTowDialog("确定清除缓存？",1);
                break;
            case R.id.setting_rl_update:
                UpdateManager updata = new UpdateManager(this,VK_Config.UPDATEURL,VK_Config.VK_UPDATE);
                updata.checkUpdate();
                break;

            case R.id.setting_rl_about:
                Intent intent = new Intent(SettingActivity.this,BaseWebViewActivity.class);
                intent.putExtra("title","关于我们");
                intent.putExtra("url",VK_Config.ABOUT);
                startActivity(intent);
                break;
            case R.id.setting_bt_logout:
                // User preferences are cleared before LoginActivity starts, so the login screen
                // opens with no stored user data. Then ActivityController.cleanActivity runs and
                // this screen finishes.
                SharePre_User.cleanShar();
                Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                startActivity(intent2);
                ActivityController.cleanActivity();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogRightClick(int dialogid) {
        // dialogid is not checked, so any confirmation runs the clean; the only dialog opened here
        // uses id 1. The wait dialog stays up until the background clean has finished.
        showWaittingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanInternalCache(SettingActivity.this);
                // Views may only be touched on the main thread, so hiding the wait dialog and
                // showing the recalculated size are posted back with runOnUiThread.
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideWaittingDialog();
                        tv_content_cleancache.setText(DataCleanManager.caculateCacheSize(SettingActivity.this));

                    }
                });

            }
        }).start();
    }
}
