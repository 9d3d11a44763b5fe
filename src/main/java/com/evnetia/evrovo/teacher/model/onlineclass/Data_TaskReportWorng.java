/*
 * Response wrapper whose data field starts as an empty Data_TaskReportWorngS, so it is non-null on
 * a newly built object.
 */
package com.evnetia.evrovo.teacher.model.onlineclass;

import com.alibaba.fastjson.annotation.JSONField;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_TaskReportWorng extends BaseBean {
    @JSONField(name = "data")
    public Data_TaskReportWorngS data=new Data_TaskReportWorngS();
}
