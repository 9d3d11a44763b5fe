// Stand-in for umeng share's com.umeng.socialize.UMShareAPI (not rebuilt: share service stand-in).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * 没有第三方客户端返回结果，不做处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
