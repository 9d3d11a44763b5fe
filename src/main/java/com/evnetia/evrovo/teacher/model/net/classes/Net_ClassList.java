package com.evnetia.evrovo.teacher.model.net.classes;

import android.os.Handler;

import com.evnetia.evrovo.teacher.contast.VK_Config;
import com.evnetia.evrovo.teacher.model.classes.Data_ClassList;
import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_ClassList extends NetVKBase {
    public Net_ClassList(Handler handler) {
        super(handler);
    }

    /**
     * 首页课堂列表
     * @param page 页码
     * @param rows 每页条数
     * @param what what
     */
    public void getClassList(int page, int rows, int what) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("rows", rows);
        requestReturnWhat(paramsMap, VK_Config.CLASS_WELCOME, Data_ClassList.class, what, HttpMethod.GET);
    }
}
