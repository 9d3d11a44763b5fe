/*
 * Shows learning feedback in the list screen provided by BaseRecycleListViewActivity.
 * initLocalData builds seven sample entries, with counts i + 7 running from 7 to 13, and passes
 * their adapter to initAdapter. The right-hand title button is registered with an empty click
 * handler.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.view.View;

import com.evnetia.evrovo.teacher.concrol.adapter.MessageStudentAdapter;
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseRecycleListViewActivity;

public class MessageStudentActivity extends BaseRecycleListViewActivity {
    private ArrayList<Data_MessageContent> datas = new ArrayList<>(0);
    private MessageStudentAdapter adapter;

    public void onCreate(Bundle savedInstanceState) {
        // No layout is set here; onCreate only defers to the base class.
        super.onCreate(savedInstanceState);
    }

    public void initLocalView() {
        super.initLocalView();
        setTitleText("学习反馈");
        setRightText("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void initLocalData() {
        super.initLocalData();
        for (int i = 0; i < 7; i++) {
            Data_MessageContent data = new Data_MessageContent();
            data.title = "我是标题" + i;
            data.content = "我是内容" + i;
            data.time = "2018.3.3" + i;
            data.count = i + 7;
            datas.add(data);
        }
        adapter = new MessageStudentAdapter(this, datas);
        // The adapter is handed to the base class, which owns the list view.
        initAdapter(adapter);
    }

    public void initLocalListener() {
        super.initLocalListener();
    }
}
