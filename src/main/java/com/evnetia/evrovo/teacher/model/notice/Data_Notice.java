/*
 * Response type that JsonResponseParser builds through the xUtils @HttpResponse annotation, with
 * the payload held in data.
 */
package com.evnetia.evrovo.teacher.model.notice;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_Notice extends BaseBean {
    public Data_NoticeContent data;
}
