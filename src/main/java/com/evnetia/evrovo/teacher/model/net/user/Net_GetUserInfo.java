/*
 * Requests the current user's info from USER_INFO through requestDealBean, with an empty parameter
 * map and Data_UserInfo as the response type. It overrides returnBean to save the content in
 * SharePre_User before passing the bean on through sedBean.
 */
package com.evnetia.evrovo.teacher.model.net.user;

import android.os.Handler;

import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.user.Data_UserInfo;
import com.evnetia.evrovo.teacher.model.user.Data_UserInfoContent;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Net_GetUserInfo extends NetVKBase {

    public Net_GetUserInfo(Handler handler) {
        super(handler);
    }
    public void getUserInfo(int what) {
        HashMap<String,Object> params=new HashMap<>();
        requestDealBean(params, com.evnetia.evrovo.teacher.contast.VK_Config.USER_INFO, Data_UserInfo.class,what, HttpMethod.GET);
    }

    @Override
    public void returnBean(BaseBean bean) {
        // The cast throws ClassCastException for any other bean type; a null data field is handed
        // to setUserInfo as it is.
        Data_UserInfo data_userInfo= (Data_UserInfo) bean;
        Data_UserInfoContent data=data_userInfo.data;
        SharePre_User.setUserInfo(data);
        sedBean(data_userInfo);
    }
}
