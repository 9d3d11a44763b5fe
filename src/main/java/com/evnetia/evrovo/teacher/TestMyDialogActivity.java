package com.evnetia.evrovo.teacher;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evnetia.evrovo.teacher.view.dialog.LoadFujianDialog;
import com.evnetia.evrovo.teacher.view.dialog.MaterDialog;
import com.evnetia.evrovo.teacher.view.dialog.ScoreDialog;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.flyco.dialog.listener.OnBtnClickL;

import java.util.ArrayList;
import java.util.Arrays;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.model.dialog.StringSelectDialogData;
import evrovo.evnetia.com.lib_vk.widget.dialog.SingleStringSelectDialog;
import evrovo.evnetia.com.lib_vk.widget.dialog.VKNormalDialog;

/**
 * 测试各个dialog：每个按钮弹出一种
 */
public class TestMyDialogActivity extends BaseFragmentActivity {

    private String[] names = {"VKNormalDialog", "ScoreDialog", "MaterDialog", "LoadFujianDialog", "SingleStringSelectDialog"};
    private Button[] buttons = new Button[names.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Dialog");
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < names.length; i++) {
            buttons[i] = new Button(this);
            buttons[i].setText(names[i]);
            buttons[i].setTag(i);
            buttons[i].setOnClickListener(this);
            ll.addView(buttons[i]);
        }
        rl_content.addView(ll);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        switch ((Integer) v.getTag()) {
            case 0:
                final VKNormalDialog vkNormalDialog = new VKNormalDialog(this);
                vkNormalDialog.content("这是一个VKNormalDialog")
                        .title("提示")
                        .btnNum(1)
                        .btnText("确定")
                        .show();
                vkNormalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        vkNormalDialog.dismiss();
                    }
                });
                break;
            case 1:
                new ScoreDialog(this).show();
                break;
            case 2:
                new MaterDialog(this, Arrays.asList("视频资料一", "视频资料二"), Arrays.asList("阅读资料一")).show();
                break;
            case 3:
                LoadFujianDialog loadFujianDialog = new LoadFujianDialog(this);
                loadFujianDialog.show();
                loadFujianDialog.setTitle("下载附件");
                loadFujianDialog.setProgressBarTotal(100);
                loadFujianDialog.setProgress(40);
                break;
            case 4:
                ArrayList<StringSelectDialogData> datas = new ArrayList<>(0);
                for (String str : new String[]{"选项一", "选项二", "选项三"}) {
                    StringSelectDialogData data = new StringSelectDialogData();
                    data.str = str;
                    datas.add(data);
                }
                new SingleStringSelectDialog(this, datas)
                        .anchorView(v)
                        .gravity(Gravity.BOTTOM)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideTopExit())
                        .dimEnabled(false)
                        .show();
                break;
        }
    }
}
