/*
 * Shows system messages grouped into sections, in the list screen provided by
 * BaseRecycleListViewActivity. initLocalData builds seven sample groups, each holding four
 * entries, and passes the list of groups to MessageSystemAdapter through initAdapter. The
 * right-hand title button only shows a toast.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.view.View;

import com.evnetia.evrovo.teacher.concrol.adapter.MessageSystemAdapter;
import com.evnetia.evrovo.teacher.model.message.Data_Message;
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseRecycleListViewActivity;

public class MessageSysActivity extends BaseRecycleListViewActivity {
    private ArrayList<Data_Message> datas = new ArrayList<>(0);
    private MessageSystemAdapter adapter;

    public void onCreate(Bundle savedInstanceState) {
        // No layout is set here; onCreate only defers to the base class.
        super.onCreate(savedInstanceState);
    }

    public void initLocalView() {
        super.initLocalView();
        setTitleText("系统消息");
        setRightText("清空", new View.OnClickListener() {
            public void onClick(View v) {
                showToast("点击清空");
            }
        });
    }

    public void initLocalData() {
        super.initLocalData();
        for (int i = 0; i < 7; i++) {
            Data_Message data = new Data_Message();
            // Each group's title serves as its section heading; its entries go into the group's
            // own data list.
            data.title = "我是时间段" + i;
            for (int j = 0; j < 4; j++) {
                Data_MessageContent content = new Data_MessageContent();
                content.content = "我是内容" + j;
                content.time = "2018.3.3." + j;
                // Four entries per group across seven groups gives 28 entries; their title and
                // count are left unset.
                data.data.add(content);
            }
            datas.add(data);
        }
        adapter = new MessageSystemAdapter(this, datas);
        initAdapter(adapter);
    }

    public void initLocalListener() {
        super.initLocalListener();
    }
}
