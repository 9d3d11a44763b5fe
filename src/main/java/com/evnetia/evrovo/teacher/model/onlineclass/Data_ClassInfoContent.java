/*
 * Class details mapped from JSON keys by fastjson @JSONField; getStrings returns some of them in a
 * fixed-order array.
 */
package com.evnetia.evrovo.teacher.model.onlineclass;

import com.alibaba.fastjson.annotation.JSONField;

public class Data_ClassInfoContent {


    @JSONField(name = "background_image")
    public String background_image;

    @JSONField(name = "classroom_name")
    public String classroom_name;

    @JSONField(name = "teacher_name")
    public String teacher_name;

    @JSONField(name = "class_new_name")
    public String class_new_name;

    /**
     * This field is filled from the key all_student_total, not from a key named student_total.
     */
    @JSONField(name = "all_student_total")
    public int student_total;

    @JSONField(name = "create_time")
    public String create_time;

    @JSONField(name = "invite_code")
    public String invite_code;

    /**
     * The order is image, classroom name, teacher, student count, invite code, create time.
     * class_new_name is left out, a count of 25 becomes "25", and null fields stay null.
     */
    public String[] getStrings(){
        return new String[]{background_image,classroom_name,teacher_name,student_total+"",invite_code,create_time};
    }


}
