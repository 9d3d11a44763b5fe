/*
 * Checks that the user name and password are non-empty and reports the first empty one through
 * sendErrorMessage. Otherwise it sends both as request parameters to USER_LOGIN with
 * HttpMethod.GET and parses the reply as Data_UserLogin.
 */
package com.evnetia.evrovo.teacher.model.net.user;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.user.Data_UserLogin;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.contast.Config_SysMessage;

public class Net_UserLogin extends NetVKBase {
    public void login(String username,String password,int what) {

        // equals is called on the arguments, so a null one throws NullPointerException instead of
        // producing an error message.
        if(username.equals("")){
            sendErrorMessage("账号不能为空！", Config_SysMessage.LOCAL_ERROR_DATA);
        }else if(password.equals("")){
            sendErrorMessage("密码不能为空！", Config_SysMessage.LOCAL_ERROR_DATA);
        }
        else{
            HashMap<String,Object> params=new HashMap<>();
            params.put("username",username);
            params.put("password",password);
            requestReturnWhat(params,com.evnetia.evrovo.teacher.contast.VK_Config.USER_LOGIN,Data_UserLogin.class,what,HttpMethod.GET);
        }
    }

    public Net_UserLogin(Handler handler) {
        super(handler);
    }
}
