package com.evnetia.evrovo.teacher.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evnetia.evrovo.teacher.contast.VK_Config;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.control.share.Share;

/**
 * 测试分享：点击按钮弹出分享面板
 */
public class TestShare extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("分享");
        Button bt = new Button(this);
        bt.setText("分享");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share share = new Share(TestShare.this);
                share.setBaseView(rl_base);
                share.shareHaveUrl(VK_Config.getShareYQMUrl("test"), "VK100分享");
            }
        });
        rl_content.addView(bt);
    }
}
