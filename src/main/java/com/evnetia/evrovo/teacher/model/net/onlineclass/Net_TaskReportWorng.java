/*
 * Fetches the wrong-answer chart rows for a test with GET to CLASS_TASK_WRONGCHART, parsed into
 * Data_TaskReportWorng. The two overloads build the same request and differ only in where page and
 * rows come from.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportWorng;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_TaskReportWorng extends NetVKBase {

    public Net_TaskReportWorng(Handler handler) {
        super(handler);
    }

    /**
     * The caller chooses both page and rows for paged loading.
     */
    public void getTaskReportWorng(int testId, int page, int rows, int what) {
        HashMap<String, Object> mParameter = new HashMap<>();
        mParameter.put("test_id", testId);
        mParameter.put("page", page);
        mParameter.put("rows", rows);
        requestReturnWhat(mParameter,
                com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_WRONGCHART, Data_TaskReportWorng.class, what, HttpMethod.GET);
    }

    public void getTaskReportWorng(int testId, int what) {
        HashMap<String, Object> mParameter = new HashMap<>();
        mParameter.put("test_id", testId);
        // Fixed to rows -1 and page 1; e.g. getTaskReportWorng(7, w) sends test_id=7, rows=-1,
        // page=1.
        mParameter.put("rows", -1);
        mParameter.put("page", 1);
        requestReturnWhat(mParameter,
                com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_WRONGCHART, Data_TaskReportWorng.class, what, HttpMethod.GET);
    }

}
