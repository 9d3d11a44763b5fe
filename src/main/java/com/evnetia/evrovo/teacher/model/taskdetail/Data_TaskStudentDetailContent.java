/*
 * Student entry extended with test accuracy and status, plus homework status, material status and
 * score.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.studentitem.StudentItemData;

import java.math.BigDecimal;

public class Data_TaskStudentDetailContent extends StudentItemData {
    @JSONField(name = "test_accuracy")
    public BigDecimal test_accuracy;
    @JSONField(name = "test_status")
    public int  test_status;

    public int homework_status;
    public String material_status;
    public BigDecimal homework_score;
    /**
     * Starts false; fastjson sets it only if the JSON has a select key.
     */
    public boolean select =false;
}
