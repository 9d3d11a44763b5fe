/*
 * Per-task report figures, which toStrings turns into four display strings.
 */
package com.evnetia.evrovo.teacher.model.taskdetail;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;
import com.evnetia.evrovo.teacher.view.fragment.TaskDetailReportFragment;

import java.math.BigDecimal;
import java.text.NumberFormat;

import evrovo.evnetia.com.lib_vk.tools.Helper_String;

public class Data_TaskReportMarkContent {
    @JSONField(name = "all_student_total")
    public int all_student_total;
    @JSONField(name = "finished_student_total")
    public int  finished_student_total;
    @JSONField(name = "average_accuracy")
    public BigDecimal average_accuracy;
    @JSONField(name = "highest_score")
    public Number highest_score;
    @JSONField(name = "lowest_score")
    public Number  lowest_score;

    /**
     * Returns the finished/all count, the accuracy text, then the highest and lowest scores with 分
     * appended; for example, 12 finished of 30 gives "12/30" as the first string.
     */
    public String[] toStrings(){
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);  //保留2位小数
        // The accuracy format follows the static TaskDetailReportFragment.type as read at call
        // time, so set that first: HOMEWORK uses getPercentagel and any other value uses
        // getFormatPercentage; a null score prints as "null分".
        return new String[]{
                finished_student_total +"/"+ all_student_total,
                TaskDetailReportFragment.type==TaskDetailActivity.HOMEWORK?Helper_String.getPercentagel(average_accuracy)+"":Helper_String.getFormatPercentage(average_accuracy),
                highest_score+"分",
                lowest_score+"分"
                };

    }

}
