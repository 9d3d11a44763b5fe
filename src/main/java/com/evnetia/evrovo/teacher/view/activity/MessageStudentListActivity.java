/*
 * Shows a list of learning-feedback entries in the list screen provided by
 * BaseRecycleListViewActivity. initLocalData builds seven sample entries and passes their adapter
 * to initAdapter; unlike the other message lists, no title button is added.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;

import com.evnetia.evrovo.teacher.concrol.adapter.MessageStudentListAdapter;
import com.evnetia.evrovo.teacher.model.message.Data_MessageStudentListContent;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseRecycleListViewActivity;

public class MessageStudentListActivity extends BaseRecycleListViewActivity {
    private ArrayList<Data_MessageStudentListContent> datas = new ArrayList<>(0);
    private MessageStudentListAdapter adapter;

    public void onCreate(Bundle savedInstanceState) {
        // No layout is set here; onCreate only defers to the base class.
        super.onCreate(savedInstanceState);
    }

    public void initLocalView() {
        super.initLocalView();
        setTitleText("学习反馈");
    }

    public void initLocalData() {
        super.initLocalData();
        for (int i = 0; i < 7; i++) {
            Data_MessageStudentListContent data = new Data_MessageStudentListContent();
            data.title = "我是标题" + i;
            data.content = "我是内容"+i;
            data.time = "2018.3.3" + i;
            // re_count is i + 3, so the seven entries run from 3 to 9.
            data.re_count = i+3;
            datas.add(data);
        }
        adapter = new MessageStudentListAdapter(this, datas);
        initAdapter(adapter);
    }

    public void initLocalListener() {
        super.initLocalListener();
    }
}
