/*
 * Loads the detail of either a test or a homework, both parsed into Data_TestDetail. The two
 * methods differ only in the id key, test_id or homework_id, and in the endpoint.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TestDetail;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_TaskDetail extends NetVKBase {
    public Net_TaskDetail(Handler handler) {
        super(handler);
    }

    /**
     * @param taskId 测试ID
     * @param what what
     */
    public void getTaskDetail(int taskId, int what) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("test_id", taskId);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_DETAIL, Data_TestDetail.class, what, HttpMethod.GET);
    }
    /**
     * taskId is sent under homework_id here, so callers must pass a homework id, not a test id.
     */
    public void getHomeWorkDetail(int taskId, int what){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("homework_id", taskId);
        requestReturnWhat(paramsMap, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_DETAIL, Data_TestDetail.class, what, HttpMethod.GET);
    }


}
