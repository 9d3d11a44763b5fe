/*
 * Maps homework type codes 0 to 2 to Chinese display labels.
 */
package com.evnetia.evrovo.teacher.contast;

/**
 * 作业类型
 */
public class Config_HomeworkType {
    public static final int UNKNOW               = 0;
    public static final int NOTICE               = 1;
    public static final int INCLUDES               = 2;

    /**
     * Any code other than 0, 1 or 2 falls through the switch and returns "error statue".
     */
    public static String getTypeStr(int type) {
        String returnstr= "error statue";
        switch (type) {
            case UNKNOW:
                returnstr = "未知";
                break;
            case NOTICE:
                returnstr = "通知";
                break;
            case INCLUDES:
                returnstr = "附件";
                break;
        }
        return returnstr;

    }

}
