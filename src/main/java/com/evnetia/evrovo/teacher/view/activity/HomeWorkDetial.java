/*
 * Shows one student's result for one homework: it requests the detail under code 1 when data setup
 * runs, then uses the reply to fill a score arc, the teacher's remark and an answer button. The
 * remark area switches between a "暂无点评" placeholder and an editable box, and the edit icon in the
 * second header brings up the box. Leaving by the back arrow or the back key calls savechange,
 * which posts the remark under code 2 only if the box is showing and its text differs from the
 * loaded remark. The answer button downloads the attached file into the enclosure folder while a
 * progress dialog is shown.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.contast.VK_Config;
import com.evnetia.evrovo.teacher.model.homework.Data_StuHomeworkDetail;
import com.evnetia.evrovo.teacher.model.net.homework.Net_HomeWork;
import com.evnetia.evrovo.teacher.view.dialog.LoadFujianDialog;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.tools.Helper_SdCard;
import evrovo.evnetia.com.lib_vk.widget.layout.HeadTitleLayout;
import evrovo.evnetia.com.lib_vk.widget.progress.ArcProgress;

public class HomeWorkDetial extends BaseFragmentActivity {
    private Button bt_answer;
    private String userid;
    private int homeworkid;
    private HeadTitleLayout head1, head2;
    private Net_HomeWork net_homeWork;
    private ArcProgress progressView;
    private EditText et_comment;
    private LinearLayout ll_nocomment, ll_nocommit;
    private Data_StuHomeworkDetail homeworkDetail;
    private String username;
    LoadFujianDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_homeworkdetail);
    }

    @Override
    public void initLocalView() {
        super.initLocalView();
        homeworkid = getIntent().getIntExtra("homeworkid", -1);
        userid = getIntent().getStringExtra("userid");
        username = getIntent().getStringExtra("username");
        setTitleText(username + "的作业详情");
        head1 = (HeadTitleLayout) findViewById(R.id.homeworkdetail_head1);
        head2 = (HeadTitleLayout) findViewById(R.id.homeworkdetail_head2);
        progressView = (ArcProgress) findViewById(R.id.homeworkdetail_progressview);
        et_comment = (EditText) findViewById(R.id.homeworkdetail_et_Comment);
        ll_nocomment = (LinearLayout) findViewById(R.id.homeworkdetail_error2);
        ll_nocommit = (LinearLayout) findViewById(R.id.homeworkdetail_error);
        // Both placeholders contain the same smallerror_iv and smallerror_tv ids, so each lookup
        // runs inside its own container rather than in the whole window.
        ImageView iv_errorcommit = (ImageView) ll_nocommit
                .findViewById(R.id.smallerror_iv);
        TextView tv_nocommit = (TextView) ll_nocommit
                .findViewById(R.id.smallerror_tv);
        iv_errorcommit.setImageResource(R.drawable.main_error_nocommit);
        tv_nocommit.setText("暂未提交");

        ImageView iv_nocomment = (ImageView) ll_nocomment
                .findViewById(R.id.smallerror_iv);
        TextView tv_nocomment = (TextView) ll_nocomment
                .findViewById(R.id.smallerror_tv);
        iv_nocomment.setImageResource(R.drawable.main_error_norecord);
        tv_nocomment.setText("暂无点评");
        bt_answer = (Button) findViewById(R.id.homeworkdetail_bt_lookaswer);
        // The answer button shows once case 1 has loaded a detail with an attachment.
        bt_answer.setVisibility(View.GONE);
        head1.setTitle("个人评分");
        head1.setImageLeft(R.drawable.main_comment_blue);
        head2.setTitle("我的点评");
        head2.setImageLeft(R.drawable.main_comment);
        head2.setImageRight(R.drawable.main_edit_blue, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swaps the placeholder for the edit box; once the box is visible, savechange
                // treats its text as a comment to save.
                ll_nocomment.setVisibility(View.GONE);
                et_comment.setVisibility(View.VISIBLE);
                et_comment.requestFocus();

            }
        });
        // head2 is made clickable only in case 1, after the detail has loaded.
        head2.setClickable(false);
        setBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves before finishing, so an edited remark is posted on the way out.
                savechange();
                finish();
            }
        });
        getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void initLocalData() {
        super.initLocalData();
        net_homeWork = new Net_HomeWork(baseHandler);
        // Code 1 ties the detail reply to case 1 of initHandlerLocal.
        net_homeWork.getDetail(homeworkid, userid, 1);

    }

    @Override
    public void initLocalListener() {
        super.initLocalListener();
        bt_answer.setOnClickListener(this);
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                // A detail reply hides the "暂未提交" placeholder and shows the score arc.
                progressView.setVisibility(View.VISIBLE);
                ll_nocommit.setVisibility(View.GONE);
                homeworkDetail = (Data_StuHomeworkDetail) msg.obj;
                progressView
                        .setProgressPingfen(homeworkDetail.data.homework_score);
                progressView.setLable("评分");
                // The box always receives the loaded remark, and savechange compares against that
                // remark to decide whether anything changed.
                et_comment.setText(homeworkDetail.data.homework_remark);
                if (homeworkDetail.data.homework_remark == null
                        || homeworkDetail.data.homework_remark.equals("")) {
                    // 显示无点评的状态
                    ll_nocomment.setVisibility(View.VISIBLE);
                    et_comment.setVisibility(View.GONE);
                } else {
                    et_comment.setVisibility(View.VISIBLE);
                    ll_nocomment.setVisibility(View.GONE);
                }
                if (homeworkDetail.data.homework_file == null
                        || homeworkDetail.data.homework_file.equals("")) {
                    bt_answer.setVisibility(View.GONE);
                } else {
                    bt_answer.setVisibility(View.VISIBLE);
                }
                head2.setClickable(true);
                break;
            case 2:
                showToast("保存点评成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickId(int id) {
        super.onClickId(id);
        switch (id) {
            case R.id.homeworkdetail_bt_lookaswer:
                // Reads the attachment URL from the loaded detail; the button shows only once case 1
                // has found one.
                downloadFile(homeworkDetail.data.homework_file);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and posts the remark box as it stands.
        savechange();
    }


    private void savechange() {
        try {
            String comment = et_comment.getText().toString();
            // 存储点评
            if (et_comment.getVisibility() == View.VISIBLE
                    && !comment.equals(homeworkDetail.data.homework_remark)) {
                // Example: the loaded remark is "Good" and the user opens the box and leaves
                // "Good", so nothing is sent; changing it to "Good work" sends it under code 2,
                // which case 2 answers with a toast.
                net_homeWork.putComment(homeworkid, userid, comment, 2);
            }
        } catch (Exception e) {
            // If the detail never arrived, homeworkDetail is still null, and the resulting
            // exception is caught here, so nothing is sent.
            e.printStackTrace();
        }
    }

    private void downloadFile(String url) {
        // The file name is the last path segment: "files/hw/answer.pdf" splits into "files", "hw"
        // and "answer.pdf" and is saved as VK_ENCLOSURE/answer.pdf.
        String segments[] = url.split("/");
        // Creates the enclosure folder and the target file before the download starts, so the save
        // path exists.
        Helper_SdCard.createFolder(VK_Config.VK_ENCLOSURE);
        Helper_SdCard.createFile(VK_Config.VK_ENCLOSURE
                + File.separator + segments[segments.length - 1]);
        progressDialog = new LoadFujianDialog(this);
        progressDialog.show();
        progressDialog.setTitle("下载" + segments[segments.length - 1]);
        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(VK_Config.VK_ENCLOSURE
                + File.separator + segments[segments.length - 1]);
        // xUtils GET request that writes the response to the save path and reports progress
        // through the callbacks below.
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                showToast("下载成功");
                progressDialog.dismiss();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                showToast("下载失败，请检查网络和SD卡");
                progressDialog.dismiss();
                // After a failed download the button is hidden, so the attachment cannot be
                // fetched again from this screen.
                bt_answer.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // total and current are byte counts reported by xUtils; current is narrowed to int
                // for the dialog.
                progressDialog.setProgressBarTotal(total);
                progressDialog.setProgress((int) current);

            }
        });

    }


}
