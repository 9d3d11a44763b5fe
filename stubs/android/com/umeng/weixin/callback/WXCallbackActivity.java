// Stand-in for umeng's com.umeng.weixin.callback.WXCallbackActivity (not rebuilt: weixin callback stand-in).
// No weixin client calls back here, so the screen closes itself at once and shows nothing.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
