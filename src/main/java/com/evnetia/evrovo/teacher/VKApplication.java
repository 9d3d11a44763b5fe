package com.evnetia.evrovo.teacher;

import android.app.Application;

import org.xutils.x;

/**
 * 程序入口：初始化xutils，之后所有x.app()都依赖它
 */
public class VKApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
