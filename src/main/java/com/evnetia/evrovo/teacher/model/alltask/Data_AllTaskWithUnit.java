/*
 * Groups the tasks of one unit, identified by unit_id and unit_name, with the tasks read from the
 * JSON key task.
 */
package com.evnetia.evrovo.teacher.model.alltask;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class Data_AllTaskWithUnit
{
    public int unit_id;
    public String unit_name;
    @JSONField(name = "task")
    public ArrayList<Data_TaskDetail> task;

    public Data_AllTaskWithUnit()
    {
        // The empty preset keeps task non-null when a unit arrives without tasks.
        task = new ArrayList<>(0);
    }
}
