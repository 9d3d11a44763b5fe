/*
 * Fetches chart data for a test or a homework with GET, parsing both into Data_TaskReportChart;
 * each method sends a single id under test_id or homework_id to its own endpoint.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportChart;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_TaskReportChart extends NetVKBase {
    public Net_TaskReportChart(Handler handler) {
        super(handler);
    }
    public void getTaskPortCharts(int taskId,int what){
        HashMap<String,Object>paramsMap=new HashMap<>();
        paramsMap.put("test_id",taskId);
        requestReturnWhat(paramsMap,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_TASK_CHART, Data_TaskReportChart.class,what, HttpMethod.GET);
    }
    public void getHomeWorkPortCharts(int taskId,int what){
        HashMap<String,Object>paramsMap=new HashMap<>();
        // Despite the parameter name, the value goes out as homework_id to CLASS_HOMEWORK_CHART.
        paramsMap.put("homework_id",taskId);
        requestReturnWhat(paramsMap,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_CHART, Data_TaskReportChart.class,what, HttpMethod.GET);
    }
}
