/*
 * Checks with Robolectric that the WeChat callback activity is declared at the app package plus
 * .wxapi.WXEntryActivity, that it is exported, and that it finishes itself once launched.
 */
package com.evnetia.evrovo.teacher.wxapi;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weixinCallbackIsDeclaredAndCloses() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // 微信按 包名.wxapi.WXEntryActivity 回调，必须能从外部启动
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
        // An empty Intent carries no callback data, yet the activity must still finish.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(entry.isFinishing());
    }
}
