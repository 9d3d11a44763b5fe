/*
 * Fetches one student's answer detail for a test by sending test_id and user_code with GET to
 * CLASS_TASK_STUDENT_DETAIL, parsing into Data_StudentAnswerDetail; unlike Net_StudentAnswerList
 * it sends no rows value and uses a different endpoint and result type.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.taskstudentdetail.Data_StudentAnswerDetail;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_StudentTaskDetail extends NetVKBase {

    public Net_StudentTaskDetail(Handler handler) {
        super(handler);

    }
    public void getStudentTaskDetail(int testId,String user_code,int what){
        HashMap<String,Object> mParameter=new HashMap<>(0);
        mParameter.put("test_id",testId);
        mParameter.put("user_code",user_code);
        requestReturnWhat(mParameter,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_STUDENT_DETAIL, Data_StudentAnswerDetail.class,what, HttpMethod.GET);
    }
}
