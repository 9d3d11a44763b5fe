/*
 * Response type xUtils builds through JsonResponseParser; data is an unpaged list of students with
 * their test status and accuracy, unlike Data_Students.
 */
package com.evnetia.evrovo.teacher.model.user;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_Student extends BaseBean {
    @JSONField(name = "data")
     public  ArrayList<Data_Studentcontent> data;
}
