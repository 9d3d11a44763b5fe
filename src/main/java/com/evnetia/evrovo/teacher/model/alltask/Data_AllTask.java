/*
 * Response wrapper for all tasks, parsed through xUtils with JsonResponseParser; the JSON data key
 * holds a page whose entries group tasks by unit.
 */
package com.evnetia.evrovo.teacher.model.alltask;

import com.alibaba.fastjson.annotation.JSONField;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_AllTask extends BaseBean {
    @JSONField(name = "data")
    public Data_AllTasks data;
}
