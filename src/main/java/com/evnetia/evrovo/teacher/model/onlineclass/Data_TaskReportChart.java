/*
 * Task report chart response in which the JSON key data becomes a list of
 * Data_TaskReportChatContent entries, each pairing a range string with a total count.
 */
package com.evnetia.evrovo.teacher.model.onlineclass;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_TaskReportChart extends BaseBean {
    @JSONField(name = "data")
    public ArrayList<Data_TaskReportChatContent> data;

}
