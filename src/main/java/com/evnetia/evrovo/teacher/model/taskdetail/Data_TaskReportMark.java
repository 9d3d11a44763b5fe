/*
 * Wrapper whose data key maps to the history and now report figures.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Data_TaskReportMark  extends BaseBean{
    @JSONField(name = "data")
    public Data_TaskReportMark1 data;
}
