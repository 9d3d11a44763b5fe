/*
 * One chart entry read from range and total; progress has no JSON key annotation and starts at 0.
 */
package com.evnetia.evrovo.teacher.model.onlineclass;

import com.alibaba.fastjson.annotation.JSONField;

public class Data_TaskReportChatContent {
    @JSONField(name = "range")
    public String range;
    @JSONField(name = "total")
    public int total;

    public float progress=0;
}
