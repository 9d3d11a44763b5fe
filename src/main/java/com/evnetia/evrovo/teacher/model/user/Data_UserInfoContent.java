/*
 * A user's profile: code, account name, real name, school, discipline and image.
 */
package com.evnetia.evrovo.teacher.model.user;

import com.alibaba.fastjson.annotation.JSONField;

public class Data_UserInfoContent {

    @JSONField(name = "user_code")
    public String  user_code;

    @JSONField(name = "account_name")
     public String account_name;

    @JSONField(name = "user_real_name")
     public String  user_real_name;

    @JSONField(name = "school_name")
     public String school_name;

    @JSONField(name = "discipline")
    public String discipline;

    @JSONField(name = "user_image")
     public String user_image;

    /**
     * Returns image, real name, school and discipline in that fixed order; account name and code
     * are left out.
     */
    public String[] getStrings(){
        return  new String[]{user_image,user_real_name,school_name,discipline};
    }

}
