/*
 * Lists a classroom's tests eight per page, either unfiltered or narrowed by deadline and marking
 * status. Both calls send classroom_id, page and rows=8 with GET, but they go to different
 * endpoints and parse into different types, so a caller switching between them must handle
 * Data_AllTask and Data_AllInCompleteTask separately.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.alltask.Data_AllInCompleteTask;
import com.evnetia.evrovo.teacher.model.alltask.Data_AllTask;
import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_ClassTask extends NetVKBase {
    public Net_ClassTask(Handler handler) {
        super(handler);
    }

    /**
     * 没有筛选时所有作业的 信息
     * @param classroomid 班级ID
     * @param page 页码
     * @param what what
     */
    public void getClassTasks(int classroomid, int page, int what) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classroom_id",classroomid);
        paramsMap.put("page",page);
        // Page size is fixed here; callers pick only the page number.
        paramsMap.put("rows",8);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK, Data_AllTask.class, what, HttpMethod.GET);
    }

    /**
     *处理中的作业信息
     *@param classroomid 班级ID
     *@param page  页码
     *@param dealline 截止状态 （未/已）
     *@param taskstatue 阅卷状况 （已/未完成）
     *@param what  what
     */
    public void getClassTasksIn(int classroomid, int page,int dealline, int taskstatue,int what) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classroom_id",classroomid);
        //task_deadline可用参数值如下：0=未截止，1=已截止
        if(dealline!=-1) {
            paramsMap.put("task_deadline", dealline);
        }
        //task_status可用参数值如下1，阅卷未完成；2，阅卷已完成
        if(taskstatue!=-1) {
            paramsMap.put("task_status", taskstatue);
        }
        paramsMap.put("page",page);
        paramsMap.put("rows",8);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_INCOMPLE, Data_AllInCompleteTask.class,what, HttpMethod.GET);
    }
}
