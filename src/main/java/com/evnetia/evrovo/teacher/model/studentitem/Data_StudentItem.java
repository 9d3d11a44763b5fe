/*
 * Response type that xUtils builds through JsonResponseParser; its data field holds the paged
 * student list.
 */
package com.evnetia.evrovo.teacher.model.studentitem;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_StudentItem extends BaseBean {
    public Data_StudentItem1 data;
}
