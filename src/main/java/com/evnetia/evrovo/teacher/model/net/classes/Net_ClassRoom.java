/*
 * Fetches the classroom list and stores it through SharePre_User: getClassRoomList builds the
 * parameters and hands them to the inherited requestDealBean with the CLASSROOM endpoint,
 * Data_ClassRoom as the target type and GET, and returnBean writes the list from the resulting
 * bean through setClass_rooms.
 */
package com.evnetia.evrovo.teacher.model.net.classes;

import android.os.Handler;

import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.classroom.Data_ClassRoom;
import com.evnetia.evrovo.teacher.model.classroom.Data_ClassRoomContent;
import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Net_ClassRoom extends NetVKBase {
    public Net_ClassRoom(Handler handler) {
        super(handler);
    }

    public void getClassRoomList(int code) {
        HashMap<String, Object> paramsApp = new HashMap<>();
        paramsApp.put("rows", -1);

        // The caller's code is passed through unchanged to requestDealBean, along with these
        // parameters.
        requestDealBean(paramsApp, com.evnetia.evrovo.teacher.contast.VK_Config.CLASSROOM, Data_ClassRoom.class, code, HttpMethod.GET);
    }

    @Override
    public void returnBean(BaseBean baseBean) {
        // The cast assumes the bean is the Data_ClassRoom requested in getClassRoomList; a bean of
        // a different type would throw ClassCastException here.
        Data_ClassRoom bean = (Data_ClassRoom) baseBean;
        ArrayList<Data_ClassRoomContent> list = bean.data.data;
        SharePre_User.setClass_rooms(list);
    }
}
