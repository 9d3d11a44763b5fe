package com.evnetia.evrovo.teacher;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evnetia.evrovo.teacher.concrol.ActivityController;
import com.evnetia.evrovo.teacher.concrol.adapter.MyFragmentPageAdapter;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.net.classes.Net_ClassRoom;
import com.evnetia.evrovo.teacher.view.activity.LoginActivity;
import com.evnetia.evrovo.teacher.view.fragment.MainFragment;
import com.evnetia.evrovo.teacher.view.fragment.MessageFragment;
import com.evnetia.evrovo.teacher.view.fragment.MyFragment;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.activity.IntroductionPageActivity;
import evrovo.evnetia.com.lib_vk.control.receiver.MainReceiver;
import evrovo.evnetia.com.lib_vk.tools.Helper_Exit;
import evrovo.evnetia.com.lib_vk.tools.Helper_Permission;
import evrovo.evnetia.com.lib_vk.tools.SharePre_FirstStartApp;

/**
 * 主界面：首页、消息、我的三个tab。
 * 第一次启动先显示引导页，没有登录信息时去登录页。
 */
public class MainActivity extends BaseFragmentActivity implements MainReceiver.IMainReceiver, ViewPager.OnPageChangeListener {

    /**
     * CountAndSafeActivity修改密码后返回的结果码
     */
    public static final int RESULT_PASSWORD_CHANGED = 115;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String[] titles = {"首页", "消息", "我的"};
    private ArrayList<Fragment> fragments = new ArrayList<>(0);
    private MainFragment mainFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    private MainReceiver mainReceiver;
    private Helper_Exit helper_exit;
    private Net_ClassRoom net_classRoom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharePre_FirstStartApp.getIsFirst(this)) {
            SharePre_FirstStartApp.setIsFirst(this, false);
            toIntroduction();
            finish();
            return;
        }
        if (SharePre_User.getAuthorization().equals("")) {
            toLogin();
            return;
        }
        ActivityController.addActivity(this);
        setContentView(R.layout.main_activity_main);
    }

    @Override
    public void initLocalView() {
        super.initLocalView();
        setTitleText(titles[0]);
        rl_back.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.main_tablayout);
    }

    @Override
    public void initLocalData() {
        super.initLocalData();
        helper_exit = new Helper_Exit(this);
        mainFragment = new MainFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();
        fragments.clear();
        fragments.add(mainFragment);
        fragments.add(messageFragment);
        fragments.add(myFragment);
        viewPager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        // 三页都保留，广播刷新时每个fragment都已经创建
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setupWithViewPager(viewPager);

        mainReceiver = new MainReceiver();
        mainReceiver.setiMainReceiver(this);
        registerReceiver(mainReceiver, new IntentFilter(MainReceiver.ACTION));

        // 班级列表保存在SharePre_User中，学生选择和通知页面读取
        net_classRoom = new Net_ClassRoom(baseHandler);
        net_classRoom.getClassRoomList(1);

        Helper_Permission.getPermissionSdload(this);
    }

    @Override
    public void initLocalListener() {
        super.initLocalListener();
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 引导页，滑过最后一页后去登录
     */
    private void toIntroduction() {
        IntroductionPageActivity.addIntroductionInte(new IntroductionPageActivity.IntroductionInte() {
            @Override
            public void toActivity() {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
        Intent intent = new Intent(this, IntroductionPageActivity.class);
        intent.putExtra("imageids", new int[]{R.drawable.main_guide_1, R.drawable.main_guide_2, R.drawable.main_guide_3});
        startActivity(intent);
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 刷新三个fragment
     */
    private void upDataFragments() {
        mainFragment.upDataFra();
        messageFragment.upData();
        myFragment.upData();
    }

    @Override
    public void mainReceiverUpdate(String activitystr) {
        if (MainReceiver.ACTIVITY_MAIN.equals(activitystr)) {
            upDataFragments();
        }
    }

    @Override
    public void baseUpdate() {
        super.baseUpdate();
        upDataFragments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改密码后需要重新登录
        if (resultCode == RESULT_PASSWORD_CHANGED) {
            SharePre_User.cleanShar();
            toLogin();
        }
    }

    @Override
    public void onBackPressed() {
        helper_exit.exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityController.removeActivity(this);
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setTitleText(titles[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
