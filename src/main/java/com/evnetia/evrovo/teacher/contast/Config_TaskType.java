/*
 * Maps class task type codes 1 to 3 to Chinese display labels.
 */
package com.evnetia.evrovo.teacher.contast;

/**
 * 班级任务类型
 */
public class Config_TaskType {

    public static final int HOMEWORK   = 1;
    public static final int TASK = 2;
    public static final int MATERIAL = 3;

    /**
     * Code 0 or anything above 3 falls through the switch and returns "error statue".
     */
    public static String getTypeStr(int type) {
        String returnstr= "error statue";
        switch (type) {
            case HOMEWORK:
                returnstr = "作业";
                break;
            case TASK:
                returnstr = "测试";
                break;
            case MATERIAL:
                returnstr = "材料";
                break;

        }
        return returnstr;

    }

}
