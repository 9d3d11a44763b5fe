/*
 * Shows a test or homework task in two tabs, a brief page and a report page, both built from a
 * bundle that carries the task id and type from the intent. For a test whose status is WAITING or
 * CLOSEING, a correcting button is shown. Tapping it sends a request through Net_TestCorrecting,
 * and the code 1 reply hides the button, marks the task COMPLETE, refreshes both tabs and flags
 * the change. When that flag is set, finish notifies MainActivity and the caller.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_TestCorrecting;
import com.evnetia.evrovo.teacher.view.fragment.TaskDetailBriefFragment;
import com.evnetia.evrovo.teacher.view.fragment.TaskDetailReportFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.control.receiver.MainReceiver;
import evrovo.evnetia.com.lib_vk.contast.Config_Activity;

public class TaskDetailActivity extends BaseFragmentActivity{

    /**
     * These are the values of the type extra. Any other value except -1 leaves the title unset and
     * keeps the test tab titles.
     */
    public static int TEST = 4008;
    public static int HOMEWORK = 4009;
    /**
     * Static and public, so the status is shared across instances and readable without a reference
     * to this activity.
     */
    public static int task_status;
    private int id;
    public int type = TEST;
    private ViewPager viewPager;
    private SmartTabLayout smartTabLayout;
    private FragmentPagerItemAdapter adapter;
    private Button bt_correcting;// 批改按钮
    private Net_TestCorrecting net_testCorrecting;
    private boolean updateMainactivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drops the saved support-fragment state before super.onCreate would restore it, so the
        // pager builds fresh tab fragments with the current bundle instead of old instances.
        if (savedInstanceState != null) {
            final String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity_taskdetail);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        id = getIntent().getIntExtra("id",-1);
        type = getIntent().getIntExtra("type",-1);
        // The status extra is named test_status and is -1 when absent.
        task_status = getIntent().getIntExtra("test_status",-1);

        if (type==-1){
            showToast("任务类型出错");
            finish();
        }
        if (type==TEST){
            setTitleText("测试详情");
        }else if (type==HOMEWORK){
            setTitleText("作业详情");
        }

        viewPager = (ViewPager) findViewById(R.id.taskdetail_viewpage);
        smartTabLayout = (SmartTabLayout)
                findViewById(R.id.taskdetail_smarttablayout);

        bt_correcting = (Button) findViewById(R.id.taskdetail_correcting);
        // Correcting is offered only for tests in the WAITING or CLOSEING state, so homework never
        // shows the button from here.
        if (type==TEST&&(task_status==Config_TaskStatu.WAITING||
                task_status==Config_TaskStatu.CLOSEING)){
            bt_correcting.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        net_testCorrecting = new Net_TestCorrecting(baseHandler);

        int[] titles = {R.string.tast_detail,R.string.tast_report};
        if (type==HOMEWORK){
            titles = new int[]{R.string.homework_detail, R.string.homework_report};
        }
        // Both tabs receive the same bundle, and each reads the id and type on its own.
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        bundle.putInt("type",type);

        adapter = new
                FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(titles[0], TaskDetailBriefFragment.class,bundle)
                        .add(titles[1], TaskDetailReportFragment.class,bundle)
                        .create());

        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);
    }

    /**
     * getPage returns the fragment for a position. The catch covers a page that is absent or of
     * another class, so a failed refresh is only logged.
     */
    private void reflash(){//刷新详情和报告页
        try {
            ((TaskDetailBriefFragment)adapter.getPage(0)).refalsh();
            ((TaskDetailReportFragment)adapter.getPage(1)).refalsh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener(){
        bt_correcting.setOnClickListener(this);

    }

    @Override
    public void onClickId(int id) {
        super.onClickId(id);
        switch (id){
            case R.id.taskdetail_correcting:{
                // this.id is the task id, while the bare id is the clicked view's id. Request code
                // 1 routes the reply to case 1 of initHandlerLocal.
                net_testCorrecting.CorrectingTest(this.id,1);
                showWaittingDialog();
            }break;
        }
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what){
            case 1:{
                BaseBean baseBean = (BaseBean) msg.obj;
                showToast(baseBean.result_message);
                bt_correcting.setVisibility(View.GONE);
                // After correcting succeeds, task_status becomes COMPLETE and the button is hidden, so
                // the request can't be sent again from this screen.
                task_status = Config_TaskStatu.COMPLETE;
                reflash();
                hideWaittingDialog();
                updateMainactivity = true;
            } break;
        }
    }

    @Override
    public void finish() {
        // Only after a successful correction: broadcast TYPE_UPDATE to MainActivity and return
        // ACTIVITY_UPDATE_RESULT with the starting intent.
        if (updateMainactivity) {
            sentBaseBrodcase("com.evnetia.evrovo.teacher.MainActivity", MainReceiver.TYPE_UPDATE);
            setResult(Config_Activity.ACTIVITY_UPDATE_RESULT, getIntent());
        }
        super.finish();
    }
}
