/*
 * A minimal Serializable classroom entry: name and id, read from the same-named JSON keys.
 */
package com.evnetia.evrovo.teacher.model.classroom;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Data_ClassRoomContent implements Serializable {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "id")
    public int id;
}
