/*
 * Two fixed integer codes, 1001 and 1002, grouped as activity return states.
 */
package evrovo.evnetia.com.lib_vk.contast;

/**
 * activity基本配置
 */
public class Config_Activity {
    //返回状态
    public final static int ACTIVITY_OK_RESULT = 1001;
    public final static int ACTIVITY_UPDATE_RESULT = 1002;
}
