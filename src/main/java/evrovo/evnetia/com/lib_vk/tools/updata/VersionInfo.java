/*
 * A Serializable holder for the server's version data, passed from UpdateManager to UpdateService
 * as an intent extra.
 */
package evrovo.evnetia.com.lib_vk.tools.updata;

import java.io.Serializable;

/**
 * 版本更新数据结构
 */
public class VersionInfo implements Serializable {
    public  String versionName;
    public  String versionCode;
    public  String upDateLog;
    public  String downloadURL;
    public  String apkName;
}
