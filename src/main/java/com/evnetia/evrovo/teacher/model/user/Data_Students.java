/*
 * Response type xUtils builds through JsonResponseParser; data holds the paged student list with
 * test results.
 */
package com.evnetia.evrovo.teacher.model.user;

import com.alibaba.fastjson.annotation.JSONField;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_Students extends BaseBean {
    @JSONField(name = "data")
     public Data_StudentsContent  data;
}
