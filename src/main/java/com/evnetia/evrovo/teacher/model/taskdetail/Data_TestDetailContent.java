/*
 * Summary of a test or homework: completion counts, question total, accuracy, average score,
 * titles and deadlines.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

public class Data_TestDetailContent {
    @JSONField(name = "finished_student_total")
    public int finished_student_total;
    @JSONField(name = "all_student_total")
    public int all_student_total;
    @JSONField(name = "question_total")
    public int question_total;
    @JSONField(name = "accuracy")
    public BigDecimal accuracy;
   public BigDecimal average_score;
   public String homework_title;
   public String homework_description;
    @JSONField(name = "test_name")
   public String test_name;
    /**
     * Deadlines stay as the raw JSON strings.
     */
    public String homework_deadline;
    @JSONField(name = "test_deadline")
   public String test_deadline;
}
