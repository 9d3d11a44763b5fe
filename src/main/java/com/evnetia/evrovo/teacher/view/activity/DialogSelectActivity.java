/*
 * A screen with a single dropdown bar whose mode comes from the intent extra "type". For the grade
 * mode it sets the title, adds a save button that only shows a toast, and fills a three-grade list
 * with the first entry marked. Tapping the bar opens a popup over that list, and the chosen
 * entry's text is written into the bar.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.view.layout.SelectRotateRelativeLayoutMatchWidth;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.model.dialog.StringSelectDialogData;
import evrovo.evnetia.com.lib_vk.widget.dialog.SingleStringSelectDialog;

public class DialogSelectActivity extends BaseFragmentActivity implements SingleStringSelectDialog.onSelect {


    /**
     * Both fields are static and not final, so TYPE holds the last screen's mode across instances
     * and stays set after this one closes.
     */
    public static int TYPE = 0;
    public static int TYPE_SELECT_GRAGE = 0;


    private SelectRotateRelativeLayoutMatchWidth rl_select;
    private SingleStringSelectDialog singleStringSelectDialog;

    private ArrayList<StringSelectDialogData> datas = new ArrayList<>(0);
    private String[] strs = new String[]{"高一", "高二", "高三"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_selecting);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        rl_select = (SelectRotateRelativeLayoutMatchWidth) findViewById(R.id.selecting_rl_select);


    }

    private void initData() {
        TYPE = getIntent().getIntExtra("type", -1);
        // A missing extra gives -1; finish does not end initData, which then clears datas and
        // matches no mode.
        if (TYPE == -1) {
            showToast("参数错误");
            finish();
        }
        datas.clear();
        // Only type 0 fills datas; any other value leaves the list empty for the popup.
        if (TYPE == TYPE_SELECT_GRAGE) {
            setTitleText("筛选年级");
            setRightText("保存", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("点击保存");
                }
            });
            for (int i = 0; i < strs.length; i++) {
                StringSelectDialogData item = new StringSelectDialogData();
                item.str = strs[i];
                if (i == 0)
                    item.select = true;
                else
                    item.select = false;
                datas.add(item);
            }
        }
    }

    private void initListener() {
        rl_select.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selecting_rl_select:
                // changeStatue here and again on dismiss pair up, so the bar returns to its
                // starting state when the popup closes.
                rl_select.changeStatue();
                singleStringSelectDialog = new SingleStringSelectDialog(this, datas);
                singleStringSelectDialog.setOnSelect(this);
                singleStringSelectDialog.anchorView(rl_select)
                        .offset(0, 1f)
                        .gravity(Gravity.BOTTOM)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideTopExit())
                        .dimEnabled(false)
                        .show();
                singleStringSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        rl_select.changeStatue();
                    }
                });
                break;
        }
    }

    //点击--选择--回调函数
    @Override
    public void select(int position) {
        // position indexes datas, so picking row 1 of the grade list writes 高二 into the bar.
        rl_select.setText(datas.get(position).str);
    }

}
