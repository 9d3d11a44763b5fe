/*
 * Response wrapper for one student's homework detail, parsed by JsonResponseParser, with the
 * content in data.
 */
package com.evnetia.evrovo.teacher.model.homework;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_StuHomeworkDetail extends BaseBean
{
    public Data_StuHomeworkDetailCon data;
}
