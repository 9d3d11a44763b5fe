/*
 * One page of incomplete tasks, with the paging counters from BasePage plus a flat list of task
 * details.
 */
package com.evnetia.evrovo.teacher.model.alltask;

import com.evnetia.evrovo.teacher.model.BasePage;

import java.util.ArrayList;

public class Data_AllInCompleteTasks extends BasePage
{
    public ArrayList<Data_TaskDetail> data;

    public Data_AllInCompleteTasks()
    {
        // The list starts empty rather than null, so callers can iterate it even when the JSON has
        // no data key.
        data = new ArrayList<>(0);
    }
}
