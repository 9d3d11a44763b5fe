/*
 * Renames a classroom by sending classroom_id and the new classroom_name with HTTP PUT to
 * CLASS_INFO, the endpoint Net_ClassInfo reads with GET; the reply is parsed as a BaseBean, and
 * what is passed through unchanged.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Net_ChangeClassname extends NetVKBase {
    public Net_ChangeClassname(Handler handler) {
        super(handler);
    }
    public void changeClassname(int classid,String newname,int what){
        HashMap<String,Object>parameter=new HashMap<>();
        parameter.put("classroom_id",classid);
        parameter.put("classroom_name",newname);
        requestReturnWhat(parameter,
                com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_INFO, BaseBean.class,what, HttpMethod.PUT);
    }
}
