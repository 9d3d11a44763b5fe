/*
 * Fetches score reports for a test or a homework with GET, parsing both into Data_TaskReportMark.
 * getMarks sends test_id to CLASS_TASK_REPORT, and getHomeWorkMarks sends homework_id to
 * CLASS_HOMEWORK_REPORT. Neither sends paging keys, unlike the student-list calls in this package.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskReportMark;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_TaskReportMark extends NetVKBase {
    public Net_TaskReportMark(Handler handler) {
        super(handler);
    }

    public void getMarks(int taskid, int what) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("test_id", taskid);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_REPORT, Data_TaskReportMark.class, what, HttpMethod.GET);
    }
    public void getHomeWorkMarks(int homeworkid, int what) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("homework_id", homeworkid);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_REPORT, Data_TaskReportMark.class, what, HttpMethod.GET);
    }
}
