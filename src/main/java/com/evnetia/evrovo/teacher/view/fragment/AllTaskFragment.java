/*
 * Shows a paged, pull-to-refresh list of task groups for the id in the fragment arguments.
 * Requests go through Net_ClassTask bound to baseHandler, and initHandlerLocal handles the what ==
 * 1 message: page 1 replaces the list, later pages append, and load-more stays on until the list
 * length equals the reported total.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.os.Bundle;
import android.os.Message;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.AllTaskAdapter;
import com.evnetia.evrovo.teacher.model.alltask.Data_AllTask;
import com.evnetia.evrovo.teacher.model.alltask.Data_AllTaskWithUnit;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_ClassTask;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.fragment.BaseRecycleListViewFragment;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;

public class AllTaskFragment extends BaseRecycleListViewFragment {

    private int id;
    private ArrayList<Data_AllTaskWithUnit> data_allTaskWithUnits = new ArrayList<>(0);
    private AllTaskAdapter adapter;
    private int currentpage = 1;
    private Net_ClassTask net_classTask;


    @Override
    public void initData() {
        super.initData();

        Bundle arguments = getArguments();
        // Arguments must be present; a missing "id" falls back to -1, which is still sent with
        // each request.
        id = arguments.getInt("id", -1);
        net_classTask = new Net_ClassTask(baseHandler);
        adapter = new AllTaskAdapter(getActivity(), data_allTaskWithUnits);
        initAdapter(adapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        mRecyclerView.setLayoutAnimation(AnimationController.getAnimationController());
        net_classTask.getClassTasks(id, currentpage, 1);
        // The placeholder is shown straight away and is hidden only once a response arrives.
        showError(R.drawable.main_error_norecord, "暂无任务");
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        super.onRefresh(frame);
        // Resetting to page 1 before the request makes the response replace the list instead of
        // appending to it.
        currentpage = 1;
        net_classTask.getClassTasks(id, currentpage, 1);
        loadMoreComplete(true);
        refreshComplete();

    }

    /**
     * Reloads by starting the frame's auto refresh rather than requesting directly; the error
     * retry also goes through here.
     */
    public void update() {
        ptrClassicFrameLayout.autoRefresh();
    }

    @Override
    public void onloadMore() {
        super.onloadMore();
        // The page is advanced before the request so its response takes the append branch.
        currentpage++;
        net_classTask.getClassTasks(id, currentpage, 1);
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
                Data_AllTask allTask = (Data_AllTask) msg.obj;
                if (currentpage != 1) {
                    data_allTaskWithUnits.addAll(allTask.data.data);
                    // The insert position is the old length: with 20 items and 10 new, the list
                    // grows to 30 and rows 20 to 29 are announced.
                    baseAdapter.notifyItemRangeInsertedHF(data_allTaskWithUnits.size() - allTask.data.data.size(), allTask.data.data.size());
                } else {
                    // Old groups have their task lists emptied before they are dropped from the
                    // list.
                    for (Data_AllTaskWithUnit data_allTaskWithUnit : data_allTaskWithUnits) {
                        data_allTaskWithUnit.task.clear();
                    }
                    data_allTaskWithUnits.clear();
                    data_allTaskWithUnits.addAll(allTask.data.data);
                    refreshComplete();
                    baseAdapter.notifyDataSetChangedHF();
                    mRecyclerView.startLayoutAnimation();
                    if (allTask.data.data.size() == 0) {
                        showError(R.drawable.main_error_norecord, "没有找到任务");
                    }

                }
                // With a total of 30, a size of 30 turns load-more off, while 20 keeps it on.
                if (data_allTaskWithUnits.size() == allTask.data.total) {
                    loadMoreComplete(false);
                } else {
                    loadMoreComplete(true);
                }

                break;


        }
    }
}
