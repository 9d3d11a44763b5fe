/*
 * One class as listed: id, name, discipline string, background, student and task counts, and a
 * task_list of Data_TaskDetail, with fastjson mapping each field to the same-named key.
 */
package com.evnetia.evrovo.teacher.model.classes;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.alltask.Data_TaskDetail;

import java.util.ArrayList;

public class Data_ClassListContent {
    @JSONField(name = "classroom_id")
    public int classroom_id;
    @JSONField(name = "classroom_name")
    public String classroom_name;
    @JSONField(name = "classroom_student_total")
    public int classroom_student_total;
    @JSONField(name = "classroom_discipline")
    public String classroom_discipline;
    @JSONField(name = "classroom_task_total")
    public int classroom_task_total;
    @JSONField(name = "task_list")
    public ArrayList<Data_TaskDetail> task_list;
    @JSONField(name = "classroom_background")
    public String classroom_background;

    public Data_ClassListContent() {
        // Presetting task_list to an empty list means a class without tasks still yields a
        // non-null list to iterate.
        task_list = new ArrayList<>(0);
    }
}
