/*
 * Notice-publishing screen where the teacher picks a class from a drop-down that opens under the
 * grade selector view. initLocalData turns the class rooms stored in SharePre_User into dialog
 * items and preselects the first one. A click on the selector builds a SingleStringSelectDialog
 * over those items, and the select callback writes the picked name back into the selector. The
 * selector's changeStatue runs once when the dialog opens and again from its dismiss listener, so
 * the two calls stay paired. The 发布 action in the title bar only shows a toast.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.classroom.Data_ClassRoomContent;
import com.evnetia.evrovo.teacher.view.layout.SelectRotateRelativeLayoutMatchWidth;

import java.util.ArrayList;
import java.util.List;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.model.dialog.StringSelectDialogData;
import evrovo.evnetia.com.lib_vk.widget.dialog.SingleStringSelectDialog;

public class NoticeActivity extends BaseFragmentActivity implements SingleStringSelectDialog.onSelect {
    private SelectRotateRelativeLayoutMatchWidth sl;
    private List<Data_ClassRoomContent> data_grades;
    private ArrayList<StringSelectDialogData> datas_grades = new ArrayList<>(0);
    private SingleStringSelectDialog singleStringSelectDialog;
    private String[] strs = {"高一", "高二", "高二", "高二", "高二"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_notice);

    }

    @Override
    public void initLocalView() {
        setTitleText("公告");
        setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("点击发布");
            }
        });
        sl = (SelectRotateRelativeLayoutMatchWidth) findViewById(R.id.notice_sl_grade);
        sl.setColor(R.color.gray_hint);


    }

    @Override
    public void initLocalData() {
        // When no class rooms are stored (null or an empty list), datas_grades stays empty and the
        // dialog later opens with no rows. Items are appended in stored order, so dialog position
        // i maps to class room i.
        data_grades = SharePre_User.getClass_rooms();
        if (data_grades != null && data_grades.size() > 0) {
            for (int i = 0; i < data_grades.size(); i++) {
                StringSelectDialogData d = new StringSelectDialogData();
                d.str = data_grades.get(i).name;
                if (i == 0) {
                    d.select = true;
                }
                datas_grades.add(d);
            }
        }

    }

    @Override
    public void initLocalListener() {
        sl.setOnClickListener(this);
    }
    @Override
    public void onClickId(int id) {
        super.onClickId(id);
        switch (id) {
            case R.id.notice_sl_grade:
                // The width is read before the dialog is built so the drop-down matches the
                // selector. For example, a 720 px wide selector gives a 720 px dialog, centred
                // below it with an offset of (0, 1).
                final int width = sl.getMeasuredWidth();
                sl.changeStatue();
                // A new dialog is created on every click, each one over the same datas_grades
                // list.
                singleStringSelectDialog = new SingleStringSelectDialog(this, datas_grades);
                singleStringSelectDialog.setOnSelect(this);
                singleStringSelectDialog.anchorView(sl).setViewWidth(width).alignCenter(true).offset(0, 1).gravity(Gravity.BOTTOM)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideTopExit()).dimEnabled(false).show();
                singleStringSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sl.changeStatue();
                    }
                });

                break;
        }
    }

    @Override
    public void select(int position) {
        // position indexes datas_grades, the list the dialog was built from, so the selector shows
        // the chosen class name.
        sl.setText(datas_grades.get(position).str);
    }
}
