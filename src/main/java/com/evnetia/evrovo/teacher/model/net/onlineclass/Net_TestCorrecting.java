/*
 * Sends test_id with HTTP PUT to CLASS_TASK_DETAIL, the endpoint Net_TaskDetail reads with GET,
 * and parses the reply as a BaseBean; the caller's what value is passed through unchanged.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Net_TestCorrecting extends NetVKBase {
    public Net_TestCorrecting(Handler handler) {
        super(handler);
    }

    public void CorrectingTest(int testId,int what){
        HashMap<String, Object> mParameter = new HashMap<>(0);
        mParameter.put("test_id", testId);
        requestReturnWhat(mParameter, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_DETAIL,
                BaseBean.class,what, HttpMethod.PUT);
    }
}
