/*
 * Classroom list response; its data field holds a Data_ClassRoomPage.
 */
package com.evnetia.evrovo.teacher.model.classroom;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Data_ClassRoom extends BaseBean {
    public Data_ClassRoomPage data;
}
