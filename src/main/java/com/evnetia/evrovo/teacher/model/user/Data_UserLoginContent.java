/*
 * Holds the authorization value read from the JSON key of that name.
 */
package com.evnetia.evrovo.teacher.model.user;

import com.alibaba.fastjson.annotation.JSONField;

public class Data_UserLoginContent {
    @JSONField(name = "authorization")
    public String authorization;
}
