/*
 * Shows one message thread in a pull-to-refresh list with a reply bar below it. The list is filled
 * with seven locally generated sample entries, wrapped in RecyclerAdapterWithHF and handed to the
 * RecyclerView. Pulling down calls onRefresh, the load-more trigger calls onloadMore, and the
 * reply button is handled in onClickId.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.MessageStudentDetailAdapter;
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.OnLoadMoreListener;
import in.srain.cube.views.ptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

public class MessageDetialActivity extends BaseFragmentActivity {
    private Button bt_reply;
    private EditText et_reply;

    public MessageStudentDetailAdapter adapter;
    public RecyclerAdapterWithHF baseAdapter;
    public PtrClassicFrameLayout ptrClassicFrameLayout;
    public RecyclerView mRecyclerView;

    private ArrayList<Data_MessageContent> datas = new ArrayList<>(0);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_msgdetail);
    }

    public void initLocalView() {
        super.initLocalView();
        setTitleText("消息详情");

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.msgdetail_ptrfl);
        mRecyclerView = (RecyclerView) findViewById(R.id.msgdetail_recyclerview);
        // A RecyclerView lays out nothing without a layout manager, so one is set before the
        // adapter is attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout ll_reply = (LinearLayout) findViewById(R.id.msgdetail_ll_raply);
        // The reply field and button are looked up inside the reply bar layout rather than the
        // whole window.
        et_reply = (EditText) ll_reply.findViewById(R.id.reply_et);
        bt_reply = (Button) ll_reply.findViewById(R.id.reply_bt_commit);
    }

    public void initLocalData() {
        super.initLocalData();
        // Each sample count is i + 7, giving 7 for the first entry and 13 for the seventh.
        for (int i = 0; i < 7; i++) {
            Data_MessageContent data = new Data_MessageContent();
            data.title = "我是标题" + i;
            data.content = "我是内容" + i;
            data.time = "2018.3.3" + i;
            data.count = i + 7;
            datas.add(data);
        }
        adapter = new MessageStudentDetailAdapter(this, datas);
        // The RecyclerView is given this wrapper rather than the item adapter itself.
        baseAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(baseAdapter);
    }

    public void initLocalListener() {
        super.initLocalListener();
        // Only onRefreshBegin is overridden; PtrDefaultHandler keeps deciding when a pull may
        // start.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                onloadMore();
            }
        });

        bt_reply.setOnClickListener(this);
    }

    public void onRefresh() {
    }

    public void onloadMore() {
    }

    public void onClickId(int id) {
        super.onClickId(id);
        switch (id) {
            case R.id.reply_bt_commit:
                // Only a toast is shown; the text in et_reply is not read.
                showToast("回复");
                break;
        }
    }
}
