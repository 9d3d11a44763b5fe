/*
 * Shows the signed-in teacher's profile header and a three-row menu: feedback, account and
 * security, and settings. initView inflates the layout into the base content area, and initData
 * builds the menu rows and a slide-in row animation. Each onResume reloads the avatar, name,
 * school and subject from the stored user info through upData. Row taps reach onItemClick and
 * header taps reach onClick; the feedback row first checks camera permission, and when that check
 * answers false, onRequestPermissionsResult decides whether feedback opens.
 */
package com.evnetia.evrovo.teacher.view.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.MainMyAdapter;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.my.MyListViewItemData;
import com.evnetia.evrovo.teacher.model.user.Data_UserInfoContent;
import com.evnetia.evrovo.teacher.view.activity.CountAndSafeActivity;
import com.evnetia.evrovo.teacher.view.activity.InfoDetailActivity;
import com.evnetia.evrovo.teacher.view.activity.SettingActivity;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.fragment.BaseErrorFragment;
import evrovo.evnetia.com.lib_vk.tools.Helper_Listview;
import evrovo.evnetia.com.lib_vk.tools.Helper_Permission;
import evrovo.evnetia.com.lib_vk.tools.ImageUtils;
import evrovo.evnetia.com.lib_vk.widget.imageview.CircleImageView;

public class MyFragment extends BaseErrorFragment implements AdapterView.OnItemClickListener {
    private LinearLayout ll_head;
    private ListView lv_content;
    private CircleImageView iv_head;
    private TextView tv_name, tv_school, tv_subject;

    private MainMyAdapter adapter;
    /**
     * Menu rows in display order; a row's index here is the position that onItemClick switches on.
     */
    private ArrayList<MyListViewItemData> datas = new ArrayList<>(0);
    private LayoutAnimationController mLac;
    /**
     * Set only in onResume, so a call to upData before the fragment first resumes does nothing.
     */
    private boolean iscreat = false;
    @Override
    public void initView() {
        super.initView();
        ll_content.addView(baseLayoutInflater.inflate(R.layout.main_fragment_myinfo, null));
        lv_content = (ListView) findViewById(R.id.my_listview);
        ll_head = (LinearLayout) findViewById(R.id.my_lv_head);
        iv_head = (CircleImageView) findViewById(R.id.my_iv_head);
        tv_name = (TextView) findViewById(R.id.my_tv_name);
        tv_school = (TextView) findViewById(R.id.my_tv_school);
        tv_subject = (TextView) findViewById(R.id.my_tv_subject);
    }

    @Override
    public void initData() {
        super.initData();
        // titles and srcs are paired by index and must have the same length. Their order fixes
        // positions 0, 1 and 2 in onItemClick, so reordering rows here means changing that switch
        // too.
        String[] titles = new String[]{"意见反馈", "账户与安全", "设置"};
        int[] srcs = new int[]{R.drawable.main_message_blue, R.drawable.main_lock_green, R.drawable.main_set};
        // Cleared first so that a repeated initData does not append a second copy of the three
        // rows.
        datas.clear();
        for (int i = 0; i < titles.length; i++) {
            MyListViewItemData data = new MyListViewItemData();
            data.title = titles[i];
            data.src = srcs[i];
            datas.add(data);
        }
        adapter = new MainMyAdapter(getActivity(), datas);
        lv_content.setAdapter(adapter);
        // Runs after setAdapter, once the list has its rows.
        Helper_Listview.setListViewHeightBasedOnChildren(lv_content);
        // Each row starts two of its own widths to the right and slides to its place, with x going
        // from 2f to 0 and no vertical movement.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                , 2f, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF
                , 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(550);
        // The 0.12 delay is a fraction of the 550 ms duration, so each row starts about 66 ms
        // after the one before it, giving a staggered entrance.
        mLac = new LayoutAnimationController(animation, 0.12f);
        mLac.setInterpolator(new DecelerateInterpolator());
        lv_content.setLayoutAnimation(mLac);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before upData, so the profile is read again from stored user info every
        // time the fragment resumes.
        iscreat = true;
        upData();
    }

    public void upData() {
        if (iscreat) {
            Data_UserInfoContent data_userInfoContent = SharePre_User.getUserInfo();
            // The avatar is loaded only for a non-null, non-empty URL; otherwise the view keeps
            // whatever image it already shows. The three text fields are set regardless, even when
            // their values are null.
            if (data_userInfoContent.user_image != null && !data_userInfoContent.user_image.equals("")) {
                ImageUtils.getImageLoader().displayImage(data_userInfoContent.user_image, iv_head, ImageUtils.getDisplayImageOptions());
            }
            tv_school.setText(data_userInfoContent.school_name);
            tv_name.setText(data_userInfoContent.user_real_name);
            tv_subject.setText(data_userInfoContent.discipline);
        }
    }

    @Override
    public void initListner() {
        super.initListner();
        lv_content.setOnItemClickListener(this);
        // The header uses the fragment itself as its click listener, so its taps land in onClick.
        ll_head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_lv_head:
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                // The type extra selects the TYPE_MYINFO mode of InfoDetailActivity.
                intent.putExtra("type", InfoDetailActivity.TYPE_MYINFO);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // When the permission helper returns true, the feedback screen opens at once. When
                // it returns false, nothing opens here and the grant result handled in
                // onRequestPermissionsResult decides.
                if (Helper_Permission.getPermissionCamera(this))
                    FeedbackAPI.openFeedbackActivity();
                break;
            case 1:
                Intent intent1 = new Intent(getActivity(), CountAndSafeActivity.class);
                // Started through the hosting activity with request code 2, so the result goes to
                // the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent1, 2);
                break;
            case 2:
                Intent intent3 = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent3);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result arriving here is treated as the camera request from row 0, and
        // only the first grant result is checked. A cancelled request has no results and does
        // nothing.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            FeedbackAPI.openFeedbackActivity();
        } else {
            // Shown on denial; the message asks the user to grant camera permission in the system
            // permission settings.
            showSingleDialog("获取相机权限被拒绝，需要您在权限管理中设置权限");
        }
    }
}
