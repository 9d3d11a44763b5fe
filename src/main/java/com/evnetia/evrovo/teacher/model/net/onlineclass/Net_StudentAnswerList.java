/*
 * Fetches one student's answer list for a test with GET to CLASS_TASK_STUDENT_DETAILLIST, keyed by
 * test_id and user_code. The reply parses into Data_TaskReportWorng, the same type
 * Net_TaskReportWorng uses, and rows is sent as -1 with no page key.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportWorng;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_StudentAnswerList extends NetVKBase {
    public Net_StudentAnswerList(Handler handler) {
        super(handler);
    }
    public void getStudentAnswerList(int testid,String stu_code,int what){
        HashMap<String,Object> mParameter=new HashMap<>(0);
        mParameter.put("test_id",testid);
        mParameter.put("user_code",stu_code);
        mParameter.put("rows",-1);
        requestReturnWhat(mParameter,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_STUDENT_DETAILLIST, Data_TaskReportWorng.class,what, HttpMethod.GET);
    }
}
