/*
 * Builds a scrolling report for one test or homework. It has a score-distribution bar list, a grid
 * of per-question error counts shown only for tests, and two tabbed pages of mark summaries, one
 * for this task and one for past tasks. refalsh sends up to three requests that reply on
 * baseHandler with what codes 1 (distribution), 2 (errors) and 3 (marks), and initHandlerLocal
 * updates each section on its own. initView reads the arguments and finds the views. initData then
 * creates the helpers, the pages and the grid adapter, and initListner needs that grid adapter, so
 * the three must run in that order.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.MyFragmentPageAdapter;
import com.evnetia.evrovo.teacher.concrol.adapter.TextRoundBackgroundAdapter;
import com.evnetia.evrovo.teacher.model.layout.TaskMarkData;
import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_TaskReportChart;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_TaskReportMark;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_TaskReportWorng;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportChart;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportChatContent;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportWorng;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskReportMark;
import com.evnetia.evrovo.teacher.view.activity.ErrorAnswerStatisticsActvity;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;
import com.evnetia.evrovo.teacher.view.layout.VerticleProgressListLayout;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.fragment.BaseScrollRefreshFragment;
import evrovo.evnetia.com.lib_vk.widget.ViewPageDealScrollowView;
import evrovo.evnetia.com.lib_vk.widget.layout.HeadTitleLayout;

public class TaskDetailReportFragment extends BaseScrollRefreshFragment implements TextRoundBackgroundAdapter.TextRoundBackgroundAdapterInte {
    private VerticleProgressListLayout verticleProgressListLayout;

    private HeadTitleLayout headTitleLayout_mpbar, headTitleLayout_statics;

    private ViewPageDealScrollowView viewPager;
    private TabLayout tabLayout;

    /**
     * Mark rows for the current task and for past tasks, rebuilt on every what 3 reply and copied
     * into the two pages.
     */
    private ArrayList<TaskMarkData> datas_marks_nows = new ArrayList<>(0), datas_marks_historys = new ArrayList<>(0);
    private MyFragmentPageAdapter pageAdapter;

    /**
     * Pages of the view pager, in the same order as titles: current first, past second.
     */
    private TaskDetailMarkFragment markFragmentNow, markFragmentHistory;
    private ArrayList<Fragment> fragments = new ArrayList<>(0);

    private ArrayList<TaskMarkData> datas_avgmarks = new ArrayList<>(0), datas_historymark = new ArrayList<>(0);

    /**
     * Row labels for tests and for homework; only the second label differs (average correct rate
     * versus average rating). The what 3 loop indexes both arrays up to strs.length.
     */
    private String[] strs = new String[]{"完成人数", "平均正确率", "最高分", "最低分"}, strs_homework = new String[]{"完成人数", "平均评分", "最高分", "最低分"};
    private String[] strdatas = new String[]{"39", "s45%", "39", "56"};
    private String[] titles = new String[]{"本次", "历次"};

    private int id;
    /**
     * Static, so it holds the type from whichever instance last ran initView and is shared with
     * any other reader; it is -1 before that.
     */
    public static int type = -1;

    private LinearLayout ll_smerror_bar, ll_smerror_listview, ll_main;
    private RelativeLayout rl_recycle;

    private Net_TaskReportChart net_taskReportChart;
    private Net_TaskReportWorng net_taskReportWorng;
    private Net_TaskReportMark net_taskReportMark;

    private ArrayList<TextRoundBackgroundData> datas_textround = new ArrayList<>(0);
    private Data_TaskReportWorng data_taskReportWorng = new Data_TaskReportWorng();
    private RecyclerView recyclerView;
    private TextRoundBackgroundAdapter textRoundBackgroundAdapter;

    @Override
    public void initView() {
        super.initView();
        // Read here rather than in initData because the homework branch below hides the error
        // section during view setup.
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");
        mScrollView.addView(baseLayoutInflater.inflate(R.layout.main_fragment_taskdetail_report, null));
        mPtrFrame.setEnabled(false);
        viewPager = (ViewPageDealScrollowView) findViewById(R.id.taskdetail_report_viewpage);
        tabLayout = (TabLayout) findViewById(R.id.taskdetail_report_tab);
        ll_main = (LinearLayout) findViewById(R.id.taskdetail_report_ll_main);
        rl_recycle = (RelativeLayout) findViewById(R.id.taskdetail_report_rl_ercycle);
        recyclerView = (RecyclerView) findViewById(R.id.taskdetail_report_recycleview);
        ll_smerror_bar = (LinearLayout) findViewById(R.id.taskdetail_report_ll_barcharterror);
        ll_smerror_listview = (LinearLayout) findViewById(R.id.taskdetail_report_ll_recycleviewerror);
        ((ImageView) ll_smerror_bar.findViewById(R.id.smallerror_iv)).setImageResource(R.drawable.main_error_norecord);
        ((ImageView) ll_smerror_listview.findViewById(R.id.smallerror_iv)).setImageResource(R.drawable.main_error_norecord);
        ((TextView) ll_smerror_bar.findViewById(R.id.smallerror_tv)).setText("暂时没有数据");
        ((TextView) ll_smerror_listview.findViewById(R.id.smallerror_tv)).setText("暂时没有数据");
        headTitleLayout_mpbar = (HeadTitleLayout) findViewById(R.id.taskdetail_report_mpbar_head);
        headTitleLayout_mpbar.setImageLeft(R.drawable.main_mark);
        headTitleLayout_mpbar.setTitle("成绩分布");
        headTitleLayout_statics = (HeadTitleLayout) findViewById(R.id.taskdetail_report_recycle_head);
        headTitleLayout_statics.setImageLeft(R.drawable.main_mark_statistics);
        headTitleLayout_statics.setTitle("错误统计");
        verticleProgressListLayout = (VerticleProgressListLayout) findViewById(R.id.taskdetail_report_eplist);
        // Homework reports have no error statistics, so the grid and its header are hidden, and
        // refalsh never asks for them.
        if (type == TaskDetailActivity.HOMEWORK) {
            rl_recycle.setVisibility(View.GONE);
            headTitleLayout_statics.setVisibility(View.GONE);
        }
        showError(R.drawable.main_error_norecord, "暂无报告");
    }

    @Override
    public void initData() {
        super.initData();
        net_taskReportChart = new Net_TaskReportChart(baseHandler);
        net_taskReportWorng = new Net_TaskReportWorng(baseHandler);
        net_taskReportMark = new Net_TaskReportMark(baseHandler);
        datas_historymark.clear();
        datas_avgmarks.clear();
        // The same TaskMarkData object is added to both lists, so a change made through one list
        // shows in the other.
        for (int i = 0; i < strs.length; i++) {
            TaskMarkData mark = new TaskMarkData();
            mark.title = strs[i];
            mark.marks = strdatas[i];
            datas_avgmarks.add(mark);
            datas_historymark.add(mark);
        }
        fragments.clear();
        markFragmentNow = new TaskDetailMarkFragment();
        markFragmentHistory = new TaskDetailMarkFragment();
        fragments.add(markFragmentNow);
        fragments.add(markFragmentHistory);

        // The activity's fragment manager holds the pages, with titles as tab labels;
        // setupWithViewPager creates one tab per page.
        pageAdapter = new MyFragmentPageAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Creates the grid adapter, which initListner later uses to attach the click callback.
        initTextRoundData();
        refalsh();
    }

    public void refalsh() {
        // Tests request marks, distribution and errors. Homework requests only marks and
        // distribution, so it never gets a what 2 reply.
        if (type == TaskDetailActivity.TEST) {
            net_taskReportMark.getMarks(id, 3);
            net_taskReportChart.getTaskPortCharts(id, 1);
            net_taskReportWorng.getTaskReportWorng(id, 2);
        } else if (type == TaskDetailActivity.HOMEWORK) {
            net_taskReportMark.getHomeWorkMarks(id, 3);
            net_taskReportChart.getHomeWorkPortCharts(id, 1);
        }
    }


    private void initTextRoundData() {
        datas_textround.clear();
        // i runs from 0 to 21 inclusive, giving 22 entries, each with total 34 and index 23; a
        // what 2 reply replaces them.
        for (int i = 0; i <= 21; i++) {
            TextRoundBackgroundData data = new TextRoundBackgroundData();
            data.total = 34;
            data.index = 23;
            datas_textround.add(data);
        }

        textRoundBackgroundAdapter = new TextRoundBackgroundAdapter(getActivity(), datas_textround);
        // With five columns, the 22 entries fill four full rows and two cells of a fifth.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setAdapter(textRoundBackgroundAdapter);
    }

    @Override
    public void initListner() {
        super.initListner();
        textRoundBackgroundAdapter.setTextRoundBackgroundAdapterInte(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScrollView.smoothScrollTo(0, 20);
        recyclerView.setFocusable(false);
    }

    @Override
    public void itemClick(TextRoundBackgroundData data, int position) {
        Intent intent = new Intent(getActivity(), ErrorAnswerStatisticsActvity.class);
        // The whole error list goes along with the tapped position. An ArrayList travels as a
        // Serializable extra, so its elements must be serializable.
        intent.putExtra("datas", datas_textround);
        intent.putExtra("index", position);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        clickerror();
        switch (msg.what) {
            case 1:
                Data_TaskReportChart data_taskReportChart = (Data_TaskReportChart) msg.obj;
                ArrayList<Data_TaskReportChatContent> chartContents = data_taskReportChart.data;
                // Each bar's progress is its share of the sum in percent: totals 2, 3 and 5 give a
                // sum of 10 and progress values of 20, 30 and 50.
                int total = 0;
                for (Data_TaskReportChatContent item : chartContents) {
                    total += item.total;
                }
                Data_TaskReportChatContent chartContent;
                for (int i = 0; i < chartContents.size(); i++) {
                    chartContent = chartContents.get(i);
                    // When the sum is 0, from an empty list or all-zero totals, progress is left
                    // unchanged, which avoids the NaN of 0f/0f.
                    if (total != 0)
                        chartContent.progress = (float) chartContent.total / (float) total * 100.0f;
                }
                verticleProgressListLayout.setData(chartContents);

                // Any reply, even one with an empty list, hides the no-data view and shows the
                // bars.
                ll_smerror_bar.setVisibility(View.GONE);
                verticleProgressListLayout.setVisibility(View.VISIBLE);
                break;
            case 2:

                data_taskReportWorng = (Data_TaskReportWorng) msg.obj;
                // Only a non-empty list swaps the no-data view for the grid. An empty one leaves
                // both views as they were, but the entries below are still cleared.
                if (data_taskReportWorng.data.data.size() != 0) {
                    ll_smerror_listview.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Cleared and refilled in place because the grid adapter and itemClick share this
                // list object.
                datas_textround.clear();
                datas_textround.addAll(data_taskReportWorng.data.data);
                textRoundBackgroundAdapter.notifyDataSetChanged();
                break;
            case 3:
                // The tab strip is shown once marks arrive.
                tabLayout.setVisibility(View.VISIBLE);
                Data_TaskReportMark data = (Data_TaskReportMark) msg.obj;
                datas_marks_nows.clear();
                datas_marks_historys.clear();
                // toStrings for both now and history must return at least four values, one per
                // label, or the loop below throws.
                String[] nowMarks = data.data.now.toStrings();
                String[] historyMarks = data.data.history.toStrings();
                for (int i = 0; i < strs.length; i++) {
                    TaskMarkData nowMark = new TaskMarkData();
                    nowMark.marks = nowMarks[i];
                    datas_marks_nows.add(nowMark);

                    TaskMarkData historyMark = new TaskMarkData();
                    historyMark.title = strs_homework[i];
                    historyMark.marks = historyMarks[i];
                    datas_marks_historys.add(historyMark);
                    // Both titles follow the task type, using the test labels or the homework
                    // labels.
                    if (type == TaskDetailActivity.TEST) {
                        nowMark.title = strs[i];
                        historyMark.title = strs[i];
                    } else {
                        nowMark.title = strs_homework[i];
                        historyMark.title = strs_homework[i];
                    }
                }
                // markFragmentNow receives current marks and markFragmentHistory history. setData
                // keeps its own copy until each page's view exists.
                markFragmentNow.setData(datas_marks_nows);
                markFragmentHistory.setData(datas_marks_historys);
                break;
        }
    }
}
