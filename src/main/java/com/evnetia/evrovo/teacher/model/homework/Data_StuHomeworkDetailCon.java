/*
 * One student's homework result: a BigDecimal score, which keeps decimal values exact, plus
 * comment, remark, name and file strings.
 */
package com.evnetia.evrovo.teacher.model.homework;

import java.math.BigDecimal;

public class Data_StuHomeworkDetailCon
{
    public BigDecimal homework_score;
    public String homework_comment;
    public String homework_remark;
    public String homework_name;
    public String homework_file;
}
