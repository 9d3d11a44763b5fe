/*
 * Shows one student's results on one task: the student code, name and task id come from the
 * intent, two network requests are started, and their replies arrive through the base handler. The
 * reply with what 1 fills the accuracy arc, time used and ranking. The reply with what 2 fills a
 * five-column grid of answer items and their count. The two replies may come in either order, and
 * each ends with clickerror.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.TextRoundBackgroundAdapter;
import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_StudentAnswerList;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_StudentTaskDetail;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportWorng;
import com.evnetia.evrovo.teacher.model.taskstudentdetail.Data_StudentAnswerDetail;
import com.evnetia.evrovo.teacher.model.taskstudentdetail.Data_StudentAnswerDetailCon;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseScrollRefreshActivity;
import evrovo.evnetia.com.lib_vk.tools.Helper_TextView;
import evrovo.evnetia.com.lib_vk.widget.progress.ArcProgress;

public class AnswerDetailActivity extends BaseScrollRefreshActivity implements TextRoundBackgroundAdapter.TextRoundBackgroundAdapterInte {


    public String stu_code;
    public int id;
    private String stu_name;
    private RecyclerView recyclerView;
    private ArcProgress progressView;
    private TextView tv_answersweet, tv_time, tv_ranking;
    private TextRoundBackgroundAdapter textRoundBackgroundAdapter;
    private ArrayList<TextRoundBackgroundData> datas_textround = new ArrayList<>(0);
    private Net_StudentTaskDetail net_studentTaskDetail;
    private Net_StudentAnswerList net_studentAnswerList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_answerdetail);
        initView();
        initData();
        initListener();
        // The no-record placeholder is shown after the requests are started in initData.
        showError(R.drawable.main_error_norecord, "暂无数据");
    }

    private void initView() {
        // Pull-to-refresh is switched off; data is loaded once from initData.
        mPtrFrame.setEnabled(false);
        stu_code = getIntent().getStringExtra("stu_code");
        stu_name = getIntent().getStringExtra("stu_name");
        id = getIntent().getIntExtra("id", -1);
        setTitleText(stu_name + "答题详情");
        // finish does not stop onCreate, so the requests in initData still go out with the bad
        // arguments.
        if (id == -1 || stu_code == null) {
            showToast("参数错误");
            finish();
        }


        recyclerView = (RecyclerView) findViewById(R.id.answerdetail_recycleview);
        progressView = (ArcProgress) findViewById(R.id.answerdetail_progressview);
        // No value ("参数为空") until case 1 brings the student's accuracy; case 2 may come first.
        progressView.setProgressPingfen(null);
        tv_time = (TextView) findViewById(R.id.answerdetail_tv_time);
        tv_ranking = (TextView) findViewById(R.id.answerdetail_tv_ranking);
        tv_answersweet = (TextView) findViewById(R.id.answerdetail_tv_answersheets);
    }

    private void initData() {
        net_studentTaskDetail = new Net_StudentTaskDetail(baseHandler);
        net_studentAnswerList = new Net_StudentAnswerList(baseHandler);
        // The last argument is the msg.what code the reply is delivered under in initHandlerLocal.
        net_studentTaskDetail.getStudentTaskDetail(id, stu_code, 1);//上面的饼状图
        net_studentAnswerList.getStudentAnswerList(id, stu_code, 2);
        datas_textround.clear();
        // The adapter keeps this same list object; case 2 clears and refills it rather than
        // replacing it, so the adapter sees the new items.
        textRoundBackgroundAdapter = new TextRoundBackgroundAdapter(this, datas_textround, true);
        // Five items per row: 12 answers fill rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(textRoundBackgroundAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        recyclerView.setFocusable(false);
    }

    private void initListener() {

    }


    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                // The cast relies on request 1 delivering a Data_StudentAnswerDetail; another type
                // would throw ClassCastException.
                Data_StudentAnswerDetail data_studentAnswerDetail = (Data_StudentAnswerDetail) msg.obj;
                Data_StudentAnswerDetailCon content = data_studentAnswerDetail.data;
                progressView.setProgressPercent(content.accuracy);
                tv_time.setText(content.cost_time);
                // For level 3 the text is 第3名, and the "3" is handed to the helper to be coloured
                // blue_improtant.
                tv_ranking.setText("第" + content.level + "名");
                Helper_TextView.changeTextSimpleColor(tv_ranking
                        , ContextCompat.getColor(this, R.color.blue_improtant), "" + content.level);
                clickerror();
                break;
            case 2:
                Data_TaskReportWorng data_taskReportWorng = (Data_TaskReportWorng) msg.obj;
                datas_textround.clear();
                datas_textround.addAll(data_taskReportWorng.data.data);
                // The count is the number of items received, so 20 items show (20题).
                tv_answersweet.setText("(" + datas_textround.size() + "题" + ")");
                textRoundBackgroundAdapter.notifyDataSetChanged();
                clickerror();
                break;
        }
    }

    @Override
    public void itemClick(TextRoundBackgroundData data, int position) {

    }


}
