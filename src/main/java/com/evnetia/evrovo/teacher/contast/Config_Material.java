/*
 * Maps learning material type codes 0 to 2 to Chinese display labels.
 */
package com.evnetia.evrovo.teacher.contast;

/**
 * 学习资料类型
 */
public class Config_Material {

    public static final int TEXT   = 0;
    public static final int VIDEAL = 1;
    public static final int SOUND  = 2;

    /**
     * An unknown code falls through the switch and returns "error statue".
     */
    public static String getTypeStr(int type) {
        String returnstr= "error statue";
        switch (type) {
            case TEXT:
                returnstr = "文本";
                break;
            case VIDEAL:
                returnstr = "视频";
                break;
            case SOUND:
                returnstr = "音频";
                break;
        }
        return returnstr;

    }

}
