/*
 * Lists the students of a test or a homework with GET, all parsed into Data_TaskStudentDetail. A
 * test can be read page by page, or with rows=-1 and no page key, from CLASS_TASK_STUDENTS.
 * Homework goes to CLASS_HOMEWORK_STUDENTS with rows=-1 only.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetail;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_TaskStudents extends NetVKBase {
    public Net_TaskStudents(Handler handler) {
        super(handler);
    }

    /**
     * Both page and rows come from the caller; e.g. getTaskStudents(3, 2, 10, w) sends test_id=3,
     * rows=10, page=2.
     */
    public void getTaskStudents(int testId, int page, int rows, int what) {
        HashMap<String, Object> mParameter = new HashMap<>();
        mParameter.put("test_id", testId);
        mParameter.put("rows", rows);
        mParameter.put("page", page);
        requestReturnWhat(mParameter,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_STUDENTS, Data_TaskStudentDetail.class, what, HttpMethod.GET);
    }

    public void getAllTaskStudents(int testId, int what){
        HashMap<String, Object> mParameter = new HashMap<>();
        mParameter.put("test_id", testId);
        // No page key goes with rows -1 here, whereas the second overload in Net_TaskReportWorng
        // also sends page 1.
        mParameter.put("rows", -1);
        requestReturnWhat(mParameter,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_STUDENTS, Data_TaskStudentDetail.class, what, HttpMethod.GET);
    }

    public void getHomeWorkStudents(int taskId, int what){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("homework_id", taskId);
        paramsMap.put("rows", -1);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_STUDENTS, Data_TaskStudentDetail.class, what, HttpMethod.GET);
    }

}
