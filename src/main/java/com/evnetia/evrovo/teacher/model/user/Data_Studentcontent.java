/*
 * Student entry with test status as a string and accuracy as an integer.
 */
package com.evnetia.evrovo.teacher.model.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.studentitem.StudentItemData;

public class Data_Studentcontent extends StudentItemData {
    /**
     * Filled from the user_real_name key rather than user_name.
     */
    @JSONField(name = "user_real_name")
    public String user_name;
    @JSONField(name = "test_status")
    //是否完成测试
    public String user_test_status;
    //正确率 %
    @JSONField(name = "test_accuracy")
    public int  user_test_accuracy;
}
