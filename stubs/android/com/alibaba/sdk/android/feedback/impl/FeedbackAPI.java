// Stand-in for alibaba feedback's com.alibaba.sdk.android.feedback.impl.FeedbackAPI (not rebuilt: feedback service stand-in).
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;
import android.content.Intent;

import org.xutils.x;

public class FeedbackAPI {

    /**
     * 打开反馈页面；用 x.app()（应用启动时 x.Ext.init）作为 Context
     */
    public static void openFeedbackActivity() {
        Context context = x.app();
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
