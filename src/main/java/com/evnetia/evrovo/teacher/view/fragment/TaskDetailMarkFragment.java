/*
 * Holds one page of mark summaries and shows them in a TaskMarkLayout, accepting data through
 * setData before or after its view exists.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.layout.TaskMarkData;
import com.evnetia.evrovo.teacher.view.layout.TaskMarkLayout;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.fragment.BaseErrorFragment;

public class TaskDetailMarkFragment extends BaseErrorFragment {
    private TaskMarkLayout taskMarkLayout;


    /**
     * The fragment's own copy of the marks, kept until the layout is created.
     */
    private ArrayList<TaskMarkData> datas_marks = new ArrayList<>(0);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        ll_content.addView(baseLayoutInflater.inflate(R.layout.main_fragment_task_mark, null));
        taskMarkLayout = (TaskMarkLayout) findViewById(R.id.task_mark_tmlayout);

    }

    @Override
    public void initData() {
        super.initData();
        // Pushes any marks that arrived through setData before the view existed.
        taskMarkLayout.setDatas(datas_marks);
    }

    public void setData(ArrayList<TaskMarkData> datas_marks) {
        // The caller's list is copied, not kept, and null clears the marks. The layout is updated
        // only once initView has created it.
        this.datas_marks.clear();
        if (datas_marks != null) {
            this.datas_marks.addAll(datas_marks);
        }
        if (taskMarkLayout != null)
            taskMarkLayout.setDatas(this.datas_marks);
    }
}
