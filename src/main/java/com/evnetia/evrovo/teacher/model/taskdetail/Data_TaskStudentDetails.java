/*
 * Paged per-student task results.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.BasePage;

import java.util.ArrayList;

public class Data_TaskStudentDetails extends BasePage{
    @JSONField(name = "data")
    public ArrayList<Data_TaskStudentDetailContent> data  =new ArrayList<>(0);
}
