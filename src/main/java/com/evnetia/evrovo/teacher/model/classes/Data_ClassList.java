/*
 * Response wrapper for the class list, parsed by JsonResponseParser; its data key holds a
 * Data_ClassListPage with the paging counters and the class entries.
 */
package com.evnetia.evrovo.teacher.model.classes;

import com.alibaba.fastjson.annotation.JSONField;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_ClassList extends BaseBean {
    @JSONField(name = "data")
    public Data_ClassListPage data;
}
