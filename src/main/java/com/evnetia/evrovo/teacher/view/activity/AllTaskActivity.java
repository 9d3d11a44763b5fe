/*
 * Shows a classroom's tasks in two swipeable tabs, all tasks and incomplete ones, each page built
 * by the pager adapter with the classroom id from the launching intent. On the second tab a filter
 * bar appears with two dropdowns, one for deadline and one for completion status. Tapping either
 * highlights it, records which one is open in selecttimes, and shows a popup list. The popup's
 * select callback then forwards the chosen row to the incomplete page, fetched from the adapter at
 * index 1. baseUpdate refreshes both pages, and the title-bar button opens the class info editor.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.view.fragment.AllTaskFragment;
import com.evnetia.evrovo.teacher.view.fragment.InCompleteFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.model.dialog.StringSelectDialogData;
import evrovo.evnetia.com.lib_vk.widget.dialog.SingleStringSelectDialog;
import evrovo.evnetia.com.lib_vk.widget.layout.SelectRotateRelativeLayout;

public class AllTaskActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, SingleStringSelectDialog.onSelect {


    private ViewPager viewPager;
    private SmartTabLayout smartTabLayout;
    private FragmentPagerItemAdapter adapter;
    private AllTaskFragment fragmentalltask;
    private InCompleteFragment fragmentincomplete;
    private List<Fragment> fragmentList = new ArrayList<>(0);
    private LinearLayout ll_select;
    private SelectRotateRelativeLayout selectRotateRelativeLayoutleft, selectRotateRelativeLayoutright;
    Animation rotate_up, rotate_down;
    private SingleStringSelectDialog mQuickCustomPopup;
    private ArrayList<StringSelectDialogData> datas_tiemselect = new ArrayList<>(0);
    private ArrayList<StringSelectDialogData> datas_complectstatue = new ArrayList<>(0);
    /**
     * Row 0 of each array is the default entry; select turns the row index into the value the
     * incomplete page receives.
     */
    private String[] str_tiemselect = new String[]{"默认", "无截止", "逾期截止"};
    private String[] str_complectstatue = new String[]{"默认", "未完成", "已完成"};
    private boolean selecttimes = true;//如果是true 则是选择截止是日期 false 是选择的是完成状态
    /**
     * Classroom id from the intent extra "id"; -1 means it was not supplied.
     */
    private int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_alltask);
        // initView must run first: initData uses the views and id it sets, and initListener uses
        // the pager and bars.
        initView();
        initData();
        initListener();
    }


    private void initView() {
        setTitleText("任务");
        id = getIntent().getIntExtra("id", -1);
        // finish only asks the activity to close, so onCreate still goes on to initData and
        // initListener, and the pages receive -1 as their id.
        if (id == -1) {
            showToast("参数错误");
            finish();
        }
        viewPager = (ViewPager) findViewById(R.id.alltask_viewpage);
        smartTabLayout = (SmartTabLayout) findViewById(R.id.alltask_smarttab);
        ll_select = (LinearLayout) findViewById(R.id.alltask_ll_selectbar);
        selectRotateRelativeLayoutleft = (SelectRotateRelativeLayout) findViewById(R.id.alltask_select_srrl_time);
        selectRotateRelativeLayoutright = (SelectRotateRelativeLayout) findViewById(R.id.alltask_select_srrl_completestatue);

    }

    private void initData() {
        fragmentalltask = new AllTaskFragment();
        fragmentincomplete = new InCompleteFragment();
        fragmentList.add(fragmentalltask);
        fragmentList.add(fragmentincomplete);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        // The adapter builds its own page fragments from the classes, giving each the same bundle,
        // so both pages read the classroom id under "id"; the tab order here fixes the page
        // indexes 0 and 1 used by select and baseUpdate.
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.all, AllTaskFragment.class, bundle)
                .add(R.string.inComplete, InCompleteFragment.class, bundle)
                .create());
        viewPager.setAdapter(adapter);
        // Binds the tab strip to the pager so tab taps and swipes stay in step.
        smartTabLayout.setViewPager(viewPager);
        rotate_down = AnimationUtils.loadAnimation(this, R.anim.lib_rotate_down);
        // A linear interpolator turns at a constant speed instead of easing in and out.
        rotate_down.setInterpolator(new LinearInterpolator());
        rotate_up = AnimationUtils.loadAnimation(this, R.anim.lib_rotate_up);
        rotate_up.setInterpolator(new LinearInterpolator());

        initDialogData();
    }

    private void initDialogData() {
        datas_tiemselect.clear();
        for (int i = 0; i < str_tiemselect.length; i++) {
            StringSelectDialogData item = new StringSelectDialogData();
            item.str = str_tiemselect[i];
            // Only the first, default row starts marked, that is "默认" in both lists.
            if (i == 0)
                item.select = true;
            else
                item.select = false;
            datas_tiemselect.add(item);
        }
        datas_complectstatue.clear();
        for (int i = 0; i < str_complectstatue.length; i++) {
            StringSelectDialogData item = new StringSelectDialogData();
            item.str = str_complectstatue[i];
            if (i == 0)
                item.select = true;
            else
                item.select = false;
            datas_complectstatue.add(item);
        }

    }

    private void initListener() {
        setRightText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllTaskActivity.this, InfoDetailActivity.class);
                intent.putExtra("type", InfoDetailActivity.TYPE_CLASSINFO);
                intent.putExtra("classroomid", id);
                startActivityForResult(intent, 2);
            }
        });
        viewPager.addOnPageChangeListener(this);
        // Both dropdown bars share onClick below, which tells them apart by view id.
        selectRotateRelativeLayoutleft.setOnClickListener(this);
        selectRotateRelativeLayoutright.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.alltask_select_srrl_time:
                // changeStatue is called once on open and once more in the dismiss listener, so
                // each open-and-close pair returns the bar to its starting state.
                selectRotateRelativeLayoutleft.changeStatue();
                // The tapped bar is coloured blue_improtant and the other grey, marking which
                // filter the popup belongs to.
                selectRotateRelativeLayoutleft.setColor(R.color.blue_improtant);
                selectRotateRelativeLayoutright.setColor(R.color.gray_hint);
                selecttimes = true;
                // A fresh dialog is built on every tap, but over the same long-lived list object.
                mQuickCustomPopup = new SingleStringSelectDialog(this, datas_tiemselect);
                mQuickCustomPopup.setOnSelect(this);
                mQuickCustomPopup.anchorView(selectRotateRelativeLayoutleft)
                        .offset(0f, 1f)
                        .gravity(Gravity.BOTTOM)
                        .showAnim((new BounceTopEnter()).duration(800))
                        .dismissAnim(new SlideTopExit())
                        .dimEnabled(false)
                        .show();
                mQuickCustomPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        selectRotateRelativeLayoutleft.changeStatue();
                    }
                });
                break;
            case R.id.alltask_select_srrl_completestatue:
                // Same flow as the deadline case, with the roles of the two bars swapped and the
                // status list shown.
                selectRotateRelativeLayoutright.changeStatue();
                selectRotateRelativeLayoutright.setColor(R.color.blue_improtant);
                selectRotateRelativeLayoutleft.setColor(R.color.gray_hint);
                selecttimes = false;
                mQuickCustomPopup = new SingleStringSelectDialog(this, datas_complectstatue);
                mQuickCustomPopup.setOnSelect(this);
                mQuickCustomPopup.anchorView(selectRotateRelativeLayoutright)
                        .offset(0f, 1f)
                        .gravity(Gravity.BOTTOM)
                        .showAnim((new BounceTopEnter()).duration(800))
                        .dismissAnim(new SlideTopExit())
                        .dimEnabled(false)
                        .show();
                mQuickCustomPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        selectRotateRelativeLayoutright.changeStatue();
                    }
                });
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The filter bar is hidden on page 0 (all tasks) and shown on page 1, the only page select
        // sends filters to.
        if (position == 0) {
            ll_select.setVisibility(View.GONE);
        } else {
            ll_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * position is the row in the open list. Row 0 is the default, so it maps to -1: "无截止" at row 1
     * becomes 0 and "逾期截止" at row 2 becomes 1. Status rows go as they are: "未完成" 1, "已完成" 2.
     */
    @Override
    public void select(int position) {

        // The cast assumes page 1 is an InCompleteFragment, which holds while the tab order in
        // initData is kept.
        if (selecttimes)
            ((InCompleteFragment) adapter.getPage(1)).changeDealLine(position - 1);
        else
            ((InCompleteFragment) adapter.getPage(1)).changeTaskStatue(position == 0 ? -1 : position);

    }

    @Override
    public void baseUpdate() {
        super.baseUpdate();
        // If fetching or updating the first page throws, the second page is not updated; the
        // exception is printed and swallowed so baseUpdate itself does not fail.
        try {
            ((AllTaskFragment) adapter.getPage(0)).update();
            ((InCompleteFragment) adapter.getPage(1)).update();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; the result of request 2 from the edit button gets no
        // extra handling here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
