/*
 * One task entry, shared by the unit groups, the incomplete-task page and the class entries; times
 * and tag stay as raw strings, and finished_student_total and all_student_total hold the finished
 * and overall student counts.
 */
package com.evnetia.evrovo.teacher.model.alltask;

public class Data_TaskDetail
{
    public int homework_type;
    public int task_id;
    public String task_name;
    public String task_publish_time;
    public String task_deadline_time;
    public String task_time_description;
    public String task_tag;
    public String task_current_time;
    public String task_unit_name;
    public int task_status;
    public int finished_student_total;
    public int all_student_total;
    public int task_type;
}
