/*
 * Two string fields that fastjson maps to the JSON keys rrr and rrr2.
 */
package com.evnetia.evrovo.teacher.test.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Data_test2 {

    @JSONField(name = "rrr")
    public String rrr;
    @JSONField(name = "rrr2")
    public String rrr2;
}
