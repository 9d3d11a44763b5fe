/*
 * Checks a password change locally and sends it to USER_ED_PASSWORD with HttpMethod.PUT, parsing
 * the reply as BaseBean. A failed check calls sendErrorMessage with LOCAL_ERROR_DATA and sends
 * nothing.
 */
package com.evnetia.evrovo.teacher.model.net.user;

import android.os.Handler;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.contast.Config_SysMessage;

public class Net_ChangePassword extends NetVKBase {
    public void changepassword(String oldpassword,String newpassword, int what) {

        // The checks run in order and only the first failure is reported, so with both fields
        // empty only the old-password message goes out; a null argument throws
        // NullPointerException from equals.
        if(oldpassword.equals("")){
            sendErrorMessage("原密码不能为空！", Config_SysMessage.LOCAL_ERROR_DATA);
        }else if(newpassword.equals("")){
            sendErrorMessage("新密码不能为空！", Config_SysMessage.LOCAL_ERROR_DATA);
        }else if(newpassword.length()<6){
            sendErrorMessage("新密码不能少于6位数", Config_SysMessage.LOCAL_ERROR_DATA);
        }
        else{
            HashMap<String,Object> params=new HashMap<>();
            params.put("old_password",oldpassword);
            params.put("new_password",newpassword);
            requestReturnWhat(params,com.evnetia.evrovo.teacher.contast.VK_Config.USER_ED_PASSWORD, BaseBean.class,what, HttpMethod.PUT);
        }
    }

    public Net_ChangePassword(Handler handler) {
        super(handler);
    }
}
