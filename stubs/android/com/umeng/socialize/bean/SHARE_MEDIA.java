// Stand-in for umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not rebuilt: share service stand-in).
package com.umeng.socialize.bean;

/**
 * 分享平台
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
