/*
 * Display data for one question marker; only index and total carry @JSONField names, while the
 * answer status, the main question number and the type map by field name.
 */
package com.evnetia.evrovo.teacher.model.layout;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TextRoundBackgroundData implements Serializable
{
    public enum ENUM{type_normal,type_sing,type_nosing}


    @JSONField(name = "index")
    public int index;  //第几个小题的时候 index
    @JSONField(name = "total")
    public int total;  //一共几个小题
    /**
     * question_answer_status;  试题正确与错误的情况
     */
    public int question_answer_status;
    public int question_index;  //第几大题
    /**
     * Starts as type_normal, so a new marker has the normal type unless a caller changes it.
     */
    public ENUM type=ENUM.type_normal;
}
