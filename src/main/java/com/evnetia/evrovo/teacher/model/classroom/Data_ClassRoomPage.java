/*
 * A Serializable page of classroom entries with BasePage counters; unlike the other page types,
 * data has no constructor preset and stays null until it is filled.
 */
package com.evnetia.evrovo.teacher.model.classroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.BasePage;

import java.io.Serializable;
import java.util.ArrayList;

public class Data_ClassRoomPage extends BasePage implements Serializable {
    @JSONField(name = "data")
    public ArrayList<Data_ClassRoomContent> data;
}
