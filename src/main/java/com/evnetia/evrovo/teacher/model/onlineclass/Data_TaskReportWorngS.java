/*
 * Paged payload built on BasePage that holds its own list under a nested data key; the list starts
 * empty with capacity 0.
 */
package com.evnetia.evrovo.teacher.model.onlineclass;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.BasePage;
import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;

import java.util.ArrayList;

public class Data_TaskReportWorngS extends BasePage{
    @JSONField(name = "data")
    public ArrayList<TextRoundBackgroundData> data=new ArrayList<>(0);
}
