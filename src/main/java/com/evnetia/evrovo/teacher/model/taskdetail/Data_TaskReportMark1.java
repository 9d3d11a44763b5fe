/*
 * Pairs two report snapshots, read from the history and now JSON keys.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;

public class Data_TaskReportMark1 {
    @JSONField(name = "history")
    public Data_TaskReportMarkContent history;
    @JSONField(name = "now")
    public Data_TaskReportMarkContent now;
}
