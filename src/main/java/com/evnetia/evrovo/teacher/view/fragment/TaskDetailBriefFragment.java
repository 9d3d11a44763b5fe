/*
 * Lists a task's detail and its students for either a test or a homework, chosen by the type and
 * id arguments. initData creates two network helpers that reply on baseHandler. Every onResume
 * calls refalsh, which asks for the detail (what 1) and the students (what 2), and
 * initHandlerLocal feeds each reply into the adapter. Pull-to-refresh and load-more do no
 * reloading.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.content.Intent;
import android.os.Message;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.SingleInfoRcAdapter;
import com.evnetia.evrovo.teacher.concrol.adapter.TaskDetailBriefAdapter;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_TaskDetail;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_TaskStudents;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetail;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetailContent;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TestDetail;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TestDetailContent;
import com.evnetia.evrovo.teacher.model.user.Data_Studentcontent;
import com.evnetia.evrovo.teacher.view.activity.AnswerDetailActivity;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import timber.log.Timber;

import evrovo.evnetia.com.lib_vk.fragment.BaseRecycleListViewFragment;

public class TaskDetailBriefFragment extends BaseRecycleListViewFragment implements SingleInfoRcAdapter.OnClick {


    /**
     * Backing list of the adapter; it is filled only by the what 2 reply.
     */
    private ArrayList<Data_TaskStudentDetailContent> datas = new ArrayList<>(0);

    private TaskDetailBriefAdapter adapter;
    private Net_TaskDetail net_taskDetail;
    private Net_TaskStudents net_taskStudents;
    /**
     * Starts empty so the adapter has an object before the first reply arrives; it is replaced,
     * not changed in place, when the detail comes in.
     */
    private Data_TestDetailContent data_detail = new Data_TestDetailContent();

    private int id;
    private int type;

    @Override
    public void initView() {
        super.initView();
        // The error view is shown from the start; initHandlerLocal calls clickerror on every
        // reply.
        showError(R.drawable.main_error_norecord, "暂无报告");
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments must hold id and type. getInt returns 0 for a missing key, and a type that
        // matches neither TEST nor HOMEWORK makes refalsh request nothing.
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");
        net_taskDetail = new Net_TaskDetail(baseHandler);
        net_taskStudents = new Net_TaskStudents(baseHandler);
        datas.clear();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.activity_bg));
        adapter = new TaskDetailBriefAdapter(getActivity(), datas, data_detail, type, id);
        initAdapter(adapter);
        ptrClassicFrameLayout.setLoadMoreEnable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refalsh();
    }

    public void refalsh() {
        Timber.i("refalsh");
        // Both requests go out together, so their replies can arrive in either order; each case in
        // initHandlerLocal updates only its own part.
        if (type == TaskDetailActivity.TEST) {
            net_taskDetail.getTaskDetail(id, 1);
            net_taskStudents.getAllTaskStudents(id, 2);
        } else if (type == TaskDetailActivity.HOMEWORK) {
            net_taskDetail.getHomeWorkDetail(id, 1);
            net_taskStudents.getHomeWorkStudents(id, 2);
        }
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        clickerror();
        switch (msg.what) {
            case 1:
                Data_TestDetail data_testDetail = (Data_TestDetail) msg.obj;
                // data_detail now points to a new object, so it must be handed over again through
                // setData_detail. Without that, the adapter keeps the empty object it was given at
                // construction.
                data_detail = data_testDetail.data;
                adapter.setData_detail(data_detail);
                baseAdapter.notifyDataSetChanged();
                break;
            case 2:
                Data_TaskStudentDetail data_students = (Data_TaskStudentDetail) msg.obj;
                datas.clear();
                // Three empty entries go first, so the students take positions 3 onward; with two
                // students the list has five entries.
                for (int i = 0; i < 3; i++) {
                    Data_TaskStudentDetailContent content = new Data_TaskStudentDetailContent();
                    datas.add(content);
                }
                // data_students.data.data must not be null, or addAll throws.
                datas.addAll(data_students.data.data);
                baseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onloadMore() {

    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Pull-to-refresh only ends the refresh animation; reloading happens in onResume.
        ptrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void onItemClick(Data_Studentcontent data) {
        // Only a student whose select flag is set opens AnswerDetailActivity, and no extras are
        // passed.
        if (data.select) {
            Intent intent = new Intent(getActivity(), AnswerDetailActivity.class);
            getActivity().startActivity(intent);
        }
    }
}
