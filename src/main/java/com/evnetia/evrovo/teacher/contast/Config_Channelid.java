/*
 * Holds release channel identifier strings, all sharing one prefix and differing only in their
 * suffix.
 */
package com.evnetia.evrovo.teacher.contast;

public class Config_Channelid {
    //发布渠道
    public static final String CHANNELID_OFFICIAL = "VK100T_OFFICIAL";

    public static final String CHANNELID_ANZHI = "VK100T_ANZHI";
    public static final String CHANNELID_BD = "VK100T_BD";
    public static final String CHANNELID_360 = "VK100T_360";
}
