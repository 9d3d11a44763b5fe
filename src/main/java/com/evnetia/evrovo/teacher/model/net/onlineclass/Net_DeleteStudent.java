/*
 * Removes students from a classroom by sending classroom_id and a list of user codes with HTTP
 * DELETE to CLASSROOM_STUDENT, parsing the reply as BaseBean.
 */
package com.evnetia.evrovo.teacher.model.net.onlineclass;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Net_DeleteStudent extends NetVKBase {
    public Net_DeleteStudent(Handler handler) {
        super(handler);
    }
    public void deleteStudent(String classroom_id, ArrayList<String>user_codes,int what){
        HashMap<String,Object> parameter=new HashMap();
        // classroom_id arrives as a String here, while the other classroom ids in this package are
        // ints.
        parameter.put("classroom_id",classroom_id);
        // The ArrayList object itself is stored; how it is encoded is left to the base request
        // code.
        parameter.put("remove_user_code",user_codes);
        requestReturnWhat(parameter,
                com.evnetia.evrovo.teacher.contast.VK_Config.CLASSROOM_STUDENT, BaseBean.class,what, HttpMethod.DELETE);
    }
}
