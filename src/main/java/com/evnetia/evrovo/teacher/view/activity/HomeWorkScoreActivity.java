/*
 * Shows one student's homework image, loaded from the "image" URL extra through ImageUtils, and
 * lets the teacher score it. The score button opens a ScoreDialog with this activity registered as
 * its ScoreDialogIn. The chosen score comes back through select and is posted with
 * Net_HomeWork.putScore under code 1. Case 1 only shows a toast and leaves the screen open, so
 * another score can be given.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.net.homework.Net_HomeWork;
import com.evnetia.evrovo.teacher.view.dialog.ScoreDialog;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.tools.ImageUtils;

/**
 * 单个显示作业
 */
public class HomeWorkScoreActivity extends BaseFragmentActivity implements ScoreDialog.ScoreDialogIn {
    private TextView tv_name;
    private ImageView iv_content;
    private String image, username;
    private Button bt_score;
    private Net_HomeWork net_homeWork;
    private int homeworkid;
    private String userid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_homeworkscore);
    }

    @Override
    public void initLocalView() {
        super.initLocalView();
        homeworkid = getIntent().getIntExtra("homeworkid", -1);
        userid = getIntent().getStringExtra("userid");
        username = getIntent().getStringExtra("username");
        image = getIntent().getStringExtra("image");
        // A missing or empty image closes the screen; finish() does not end this method, so the
        // views below are still looked up.
        if (image == null || image.equals("")) {
            showToast("无作业内容");
            finish();
        }
        tv_name = (TextView) findViewById(R.id.homeworkscore_tv_name);
        iv_content = (ImageView) findViewById(R.id.homeworkscore_iv_content);
        bt_score = (Button) findViewById(R.id.homeworkscore_bt_score);
    }

    @Override
    public void initLocalData() {
        super.initLocalData();
        net_homeWork = new Net_HomeWork(baseHandler);
        ImageUtils.getImageLoader().displayImage(image, iv_content,
                ImageUtils.getDisplayImageOptions());

    }

    @Override
    public void initLocalListener() {
        super.initLocalListener();
        bt_score.setOnClickListener(this);
    }

    @Override
    public void onClickId(int id) {
        super.onClickId(id);
        switch (id) {
            case R.id.homeworkscore_bt_score:
                ScoreDialog scoreDialog = new ScoreDialog(this);
                scoreDialog.setScoreDialogIn(this);
                scoreDialog.show();
                // The dialog closes only through its own controls, not by a tap outside it.
                scoreDialog.setCanceledOnTouchOutside(false);
                break;
        }
    }

    @Override
    public void select(int score) {
        // The score arrives from ScoreDialog; the 1 pairs the reply with case 1 below.
        net_homeWork.putScore(homeworkid, userid, score, 1);
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                showToast("评分成功");
                break;
        }
    }
}
