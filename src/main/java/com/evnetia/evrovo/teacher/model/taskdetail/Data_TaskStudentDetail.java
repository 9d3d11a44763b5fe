/*
 * Response type xUtils builds through JsonResponseParser; data holds a paged list of per-student
 * task results.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_TaskStudentDetail extends BaseBean {
    @JSONField(name = "data")
    public Data_TaskStudentDetails  data;
}
