/*
 * Sends a new user name to USER_INFO with HttpMethod.PUT, the same URL constant Net_GetUserInfo
 * reads with GET, after refusing an empty name locally through sendErrorMessage.
 */
package com.evnetia.evrovo.teacher.model.net.user;

import android.os.Handler;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.contast.Config_SysMessage;

public class Net_ChangeUsername extends NetVKBase {
    public Net_ChangeUsername(Handler handler) {
        super(handler);
    }
    public void changeUsername(String name, int what) {

        // Only the exact empty string is refused, so a name made of spaces is sent; null throws
        // NullPointerException.
        if(name.equals("")){
            sendErrorMessage("名字不能为空", Config_SysMessage.LOCAL_ERROR_DATA);
        } else{
            HashMap<String,Object> params=new HashMap<>();
            params.put("user_name",name);
            requestReturnWhat(params,com.evnetia.evrovo.teacher.contast.VK_Config.USER_INFO, BaseBean.class,what, HttpMethod.PUT);
        }
    }

}
