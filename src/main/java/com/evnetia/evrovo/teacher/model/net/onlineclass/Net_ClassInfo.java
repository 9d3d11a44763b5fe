/*
 * Loads one classroom's details by sending classroom_id with GET to CLASS_INFO and parsing the
 * reply as Data_ClassInfo; Net_ChangeClassname writes to that same endpoint with PUT.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_ClassInfo;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_ClassInfo extends NetVKBase {
    public Net_ClassInfo(Handler handler) {
        super(handler);
    }
    public  void getClassInfo(int  classroomid,int what){
        HashMap<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("classroom_id",classroomid);
        requestReturnWhat(paramsMap,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_INFO, Data_ClassInfo.class,what, HttpMethod.GET);
    }
}
