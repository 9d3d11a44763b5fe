/*
 * A page of unit groups: BasePage counters plus a data list of Data_AllTaskWithUnit, preset empty
 * so it is never null after construction.
 */
package com.evnetia.evrovo.teacher.model.alltask;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.BasePage;

import java.util.ArrayList;

public class Data_AllTasks extends BasePage
{
    @JSONField(name = "data")
    public ArrayList<Data_AllTaskWithUnit> data;

    public Data_AllTasks()
    {
        data = new ArrayList<>(0);
    }
}
