/*
 * Response type xUtils builds through JsonResponseParser; data holds one question with its answer
 * statistics.
 */
package com.evnetia.evrovo.teacher.model.subject;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class Data_ErrorAnswer extends BaseBean {
    public Data_SubjectData data;
}
