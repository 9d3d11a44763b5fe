/*
 * Response type xUtils builds through JsonResponseParser; data holds one student's time taken,
 * level and accuracy.
 */
package com.evnetia.evrovo.teacher.model.taskstudentdetail;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_StudentAnswerDetail extends BaseBean {
    public Data_StudentAnswerDetailCon data;
}
