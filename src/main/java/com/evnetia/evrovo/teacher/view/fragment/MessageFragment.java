/*
 * Shows three fixed message entries in a scrolling layout, for the system, class and student rows,
 * each opening its own activity when tapped. initView inflates the layout, finds the three rows,
 * then looks up the same five child views inside each row into parallel arrays indexed like rls.
 * initListner routes row clicks to this fragment's onClick, which maps the row id to an activity.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.view.activity.MessageSchoolActivity;
import com.evnetia.evrovo.teacher.view.activity.MessageStudentActivity;
import com.evnetia.evrovo.teacher.view.activity.MessageSysActivity;

import evrovo.evnetia.com.lib_vk.fragment.BaseScrollRefreshFragment;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;

public class MessageFragment extends BaseScrollRefreshFragment {


    /**
     * Indexes 0, 1 and 2 hold the system, class and student rows; every per-row array below uses
     * the same index.
     */
    private RelativeLayout[] rls = new RelativeLayout[3];
    private ImageView[] iv_lefts;
    private ImageView[] iv_points;
    private TextView[] tv_titles;
    private TextView[] tv_times;
    private TextView[] tv_contents;
    /**
     * Child view ids shared by all three rows, in the order left icon, point, title, time,
     * content; the loop reads them by position 0 to 4, so reordering this array mixes up the
     * views.
     */
    private int[] id_contents = new int[]{
            R.id.message_main_iv_left,
            R.id.message_main_iv_point,
            R.id.message_main_tv_title,
            R.id.message_main_tv_time,
            R.id.message_main_tv_content

    };
    /**
     * Becomes true on the first onResume; until then upData returns at once.
     */
    private boolean iscreat = false;
    private LinearLayout ll_main;

    @Override
    public void initView() {
        super.initView();


        // The layout is added before the lookups below, which search for views it contains.
        mScrollView.addView(baseLayoutInflater.inflate(R.layout.main_fragment_message, null));

        ll_main = (LinearLayout) findViewById(R.id.message_ll_main);
        rls[0] = (RelativeLayout) findViewById(R.id.message_main_rl_system);
        rls[1] = (RelativeLayout) findViewById(R.id.message_main_rl_class);
        rls[2] = (RelativeLayout) findViewById(R.id.message_main_rl_student);

        iv_lefts = new ImageView[rls.length];
        iv_points = new ImageView[rls.length];
        tv_titles = new TextView[rls.length];
        tv_times = new TextView[rls.length];
        tv_contents = new TextView[rls.length];
        // 这是获取每项的控件

        for (int i = 0; i < rls.length; i++) {
            // Searching inside rls[i] rather than the whole fragment is what keeps the three rows
            // apart, since they reuse the same child ids.
            iv_lefts[i] = (ImageView) rls[i].findViewById(id_contents[0]);
            iv_points[i] = (ImageView) rls[i].findViewById(id_contents[1]);
            tv_titles[i] = (TextView) rls[i].findViewById(id_contents[2]);
            tv_times[i] = (TextView) rls[i].findViewById(id_contents[3]);
            tv_contents[i] = (TextView) rls[i].findViewById(id_contents[4]);

        }
        // Icons and titles are assigned by index, so they must match the row order in rls.
        iv_lefts[0].setImageResource(R.drawable.main_message_system);
        iv_lefts[1].setImageResource(R.drawable.main_message_school);
        iv_lefts[2].setImageResource(R.drawable.main_message_student);
        tv_titles[0].setText("系统消息");
        tv_titles[1].setText("学校通知");
        tv_titles[2].setText("学习反馈");
        ll_main.setLayoutAnimation(AnimationController.getAnimationController());
    }

    @Override
    public void onResume() {
        super.onResume();
        iscreat = true;
        upData();
    }

    public void upData() {
        if (!iscreat) {
            return;
        }

    }

    @Override
    public void initListner() {

        // Relies on rls having been filled by initView.
        for (int i = 0; i < rls.length; i++) {
            rls[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;

        switch (v.getId()) {
            case R.id.message_main_rl_system:
                intent = new Intent(getActivity(), MessageSysActivity.class);
                break;
            case R.id.message_main_rl_class:
                intent = new Intent(getActivity(), MessageSchoolActivity.class);

                break;
            case R.id.message_main_rl_student:
                intent = new Intent(getActivity(), MessageStudentActivity.class);
                break;
            default:
                break;
        }
        // An id outside the three rows leaves intent null, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

}
