/*
 * Response wrapper for the incomplete-task list: the @HttpResponse annotation tells xUtils to
 * parse the body with JsonResponseParser, and the page of tasks lands in data.
 */
package com.evnetia.evrovo.teacher.model.alltask;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_AllInCompleteTask extends BaseBean
{
    public Data_AllInCompleteTasks data;
}
