/*
 * A task summary carried as a BaseBean, with fastjson mapping each field to its JSON key.
 */
package com.evnetia.evrovo.teacher.model.classes;

import com.alibaba.fastjson.annotation.JSONField;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Data_TaskContent extends BaseBean {
    @JSONField(name = "task_id")
    public int task_id;
    @JSONField(name = "task_name")
    public String task_name;
    @JSONField(name = "task_publish_time")
    public String task_publish_time;
    @JSONField(name = "task_deadline_time")
    public String task_deadline_time;
    @JSONField(name = "task_time_description")
    public String task_time_description;
    @JSONField(name = "task_tag")
    public String task_tag;
    @JSONField(name = "task_status")
    public int task_status;
    /**
     * The Java field is finish_student_total but the JSON key is finished_student_total, so
     * renaming the field is harmless, while changing the annotation breaks the mapping.
     */
    @JSONField(name = "finished_student_total")
    public int finish_student_total;
    @JSONField(name = "all_student_total")
    public int all_student_total;
    @JSONField(name = "task_type")
    public int task_type;
}
