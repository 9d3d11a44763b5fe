/*
 * Paged list of student entries, each with test status and accuracy.
 */
package com.evnetia.evrovo.teacher.model.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.BasePage;

import java.util.ArrayList;

public class Data_StudentsContent extends BasePage {
    @JSONField(format = "data")
     public ArrayList<Data_Studentcontent> data;
}
