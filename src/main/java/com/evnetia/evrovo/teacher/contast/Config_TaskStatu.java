/*
 * Defines class quiz status codes, which are not contiguous (-1, 0, 1, 5, 10), and their display
 * labels.
 */
package com.evnetia.evrovo.teacher.contast;

/**
 * 班级测验状态
 */
public class Config_TaskStatu {
    public static final int INVALID = -1;


    public static final int INCOMPLETE = 0;
    public static final int WAITING   = 1;
    public static final int COMPLETE  = 5;
    public static final int CLOSEING  = 10;

    /**
     * INVALID and CLOSEING both yield "已截止", so the label alone cannot tell the two apart; any
     * other code returns "error statue".
     */
    public static String getStatuStr(int statu) {
        String returnstr= "error statue";
        switch (statu) {
            case INVALID:
                returnstr = "已截止";
                break;
            case INCOMPLETE:
                returnstr = "未完成";
                break;
            case WAITING:
                returnstr = "待批改";
                break;
            case COMPLETE:
                returnstr = "已完成";
                break;
            case CLOSEING:
                returnstr = "已截止";
                break;
        }
        return returnstr;

    }

}
