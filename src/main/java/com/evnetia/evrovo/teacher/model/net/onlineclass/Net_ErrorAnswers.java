/*
 * Fetches the wrong answers for one question of a test by sending test_id and test_question_index
 * with GET to CLASS_TASK_WRONGCHART_DETAIL, parsing the reply as Data_ErrorAnswer; the test-wide
 * list at CLASS_TASK_WRONGCHART is read by Net_TaskReportWorng.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.subject.Data_ErrorAnswer;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_ErrorAnswers extends NetVKBase {
    public Net_ErrorAnswers(Handler handler) {
        super(handler);
    }
    public void getErrorAnswers(int testID,int questionIndex,int what){
        HashMap<String,Object>mParameter=new HashMap<>(0);
        mParameter.put("test_id",testID);
        mParameter.put("test_question_index",questionIndex);
        requestReturnWhat(mParameter,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_WRONGCHART_DETAIL, Data_ErrorAnswer.class,what, HttpMethod.GET);

    }
}
