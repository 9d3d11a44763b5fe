/*
 * Shows a paged, pull-to-refresh list of task details for the id in the fragment arguments,
 * filtered by a deadline status and a task status that both start at -1. Every request goes
 * through get(); initHandlerLocal then replaces the list for page 1 or appends for later pages,
 * and toggles load-more by comparing the list length with the reported total.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.os.Bundle;
import android.os.Message;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.InCompleteAdapter;
import com.evnetia.evrovo.teacher.model.alltask.Data_AllInCompleteTask;
import com.evnetia.evrovo.teacher.model.alltask.Data_TaskDetail;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_ClassTask;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.fragment.BaseRecycleListViewFragment;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;

public class InCompleteFragment extends BaseRecycleListViewFragment {

    private int id;
    private ArrayList<Data_TaskDetail> datas = new ArrayList<>(0);
    private InCompleteAdapter adapter;
    private int page = 1;
    private Net_ClassTask net_classTask;
    private int taskstatue = -1;
    private int deallinestatue = -1;

    @Override
    public void initData() {
        super.initData();

        Bundle arguments = getArguments();
        id = arguments.getInt("id", -1);
        ll_content.setPadding(0, (int) getResources().getDimension(R.dimen.space_10), 0, 0);
        net_classTask = new Net_ClassTask(baseHandler);
        adapter = new InCompleteAdapter(getActivity(), datas);
        initAdapter(adapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        mRecyclerView.setLayoutAnimation(AnimationController.getAnimationController());
        showError(R.drawable.main_error_norecord, "暂无任务");
        get();
    }

    private void get() {
        // The deadline status is passed before the task status; swapping them would filter on the
        // wrong field.
        net_classTask.getClassTasksIn(id, page, deallinestatue, taskstatue, 1);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        super.onRefresh(frame);
        page = 1;
        get();

    }

    @Override
    public void onloadMore() {
        super.onloadMore();
        page++;
        get();
    }

    public void update() {
        ptrClassicFrameLayout.autoRefresh();
    }

    /**
     * Stores the new deadline filter and reloads from page 1 directly, so the response replaces
     * the list, without the refresh animation that update uses.
     */
    public void changeDealLine(int deallinestatue) {

        this.deallinestatue = deallinestatue;
        page = 1;
        get();
    }

    /**
     * Same as changeDealLine but for the task status; the deadline filter already set is kept.
     */
    public void changeTaskStatue(int taskstatue) {
        this.taskstatue = taskstatue;
        page = 1;
        get();
    }

    @Override
    public void clickerror() {
        super.clickerror();
        update();
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                hideError();
                Data_AllInCompleteTask allTask = (Data_AllInCompleteTask) msg.obj;

                if (page != 1) {
                    datas.addAll(allTask.data.data);
                    // Appended rows start at the old length, e.g. 10 existing plus 5 new announces
                    // 5 rows from position 10.
                    baseAdapter.notifyItemRangeInsertedHF(datas.size() - allTask.data.data.size(), allTask.data.data.size());
                } else {
                    // Page 1 replaces the contents and restarts the layout animation; an empty
                    // first page shows the no-record placeholder again.
                    datas.clear();
                    datas.addAll(allTask.data.data);
                    refreshComplete();
                    baseAdapter.notifyDataSetChangedHF();
                    mRecyclerView.startLayoutAnimation();
                    if (allTask.data.data.size() == 0) {
                        showError(R.drawable.main_error_norecord, "没有任务");
                    }

                }
                // Load-more stays on only while fewer items are held than the total, e.g. 15 of
                // 40.
                if (datas.size() == allTask.data.total) {
                    loadMoreComplete(false);
                } else {
                    loadMoreComplete(true);
                }

                break;


        }
    }
}
