/*
 * Builds a two-tab pager. Four label and value pairs become TaskMarkData items for the first
 * TaskDetailMarkFragment, while the second fragment gets no data. MyFragmentPageAdapter pages both
 * fragments with the two titles, and the tab layout is linked to the pager only after the adapter
 * is set, then made visible.
 */
package com.evnetia.evrovo.teacher.test;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.MyFragmentPageAdapter;
import com.evnetia.evrovo.teacher.model.layout.TaskMarkData;
import com.evnetia.evrovo.teacher.view.fragment.TaskDetailMarkFragment;
import com.evnetia.evrovo.teacher.view.layout.TaskMarkLayout;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

public class TestTaskMarkLayoutActivity extends BaseFragmentActivity {


    TaskMarkLayout taskMarkLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TaskDetailMarkFragment taskDetailMarkFragment1;
    private TaskDetailMarkFragment taskDetailMarkFragment2;
    private MyFragmentPageAdapter pageAdapter;
    private ArrayList<Fragment> fragments = new ArrayList(0);
    private ArrayList<TaskMarkData> datas_historymark = new ArrayList<>(0);
    /**
     * strs and strdatas are parallel arrays read at the same index, so they must keep the same
     * length; the loop bound comes from strs.
     */
    private String[] strs = {"完成人数", "平均正确率", "最高分", "最低分"};
    private String[] strdatas = {"39", "s45%", "39", "56"};
    /**
     * Two titles for the two fragments added below.
     */
    private String[] titles = {"作业概况", "作业报告"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_fragment_taskdetail_report);
        viewPager = (ViewPager) findViewById(R.id.taskdetail_report_viewpage);
        tabLayout = (TabLayout) findViewById(R.id.taskdetail_report_tab);
        //初始化第一个条目布局数据
        datas_historymark.clear();

        // With four labels this makes four items; for example, index 1 pairs "平均正确率" with "s45%".
        for (int i = 0; i < strs.length; i++) {
            TaskMarkData data = new TaskMarkData();
            data.title = strs[i];
            data.marks = strdatas[i];
            datas_historymark.add(data);
        }
        taskDetailMarkFragment1 = new TaskDetailMarkFragment();
        taskDetailMarkFragment2 = new TaskDetailMarkFragment();
        taskDetailMarkFragment1.setData(datas_historymark);
        fragments.add(taskDetailMarkFragment1);
        fragments.add(taskDetailMarkFragment2);
        // Receives the full fragments list and the titles at once, so both fragments must be added
        // before this line.
        pageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);

    }


}
