/*
 * One student's answer result: time taken as text, level and accuracy.
 */
package com.evnetia.evrovo.teacher.model.taskstudentdetail;

import java.math.BigDecimal;

public class Data_StudentAnswerDetailCon {
    public String cost_time;

    public int level;

    public BigDecimal accuracy;

}
