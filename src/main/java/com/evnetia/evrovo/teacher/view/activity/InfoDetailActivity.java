/*
 * Shows a tappable list of either the signed-in teacher's profile or one classroom's details,
 * chosen by the "type" intent extra. onResume rebuilds the rows on each visit: profile rows come
 * at once from stored user info, while class rows come later, when the class-info reply reaches
 * initHandlerLocal. onItemClick opens name editing, the student list, invite sharing or the photo
 * picker. A picked photo goes through onActivityResult to be cropped into a new file. TYPE is
 * shared by all instances, so every method reads whichever value was stored last.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.InfoAdapter;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.contast.VK_Config;
import com.evnetia.evrovo.teacher.model.my.InfoItemData;
import com.evnetia.evrovo.teacher.model.net.onlineclass.Net_ClassInfo;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_ClassInfo;
import com.evnetia.evrovo.teacher.model.user.Data_UserInfoContent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.control.share.Share;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;
import evrovo.evnetia.com.lib_vk.tools.Helper_CropPhoto;
import evrovo.evnetia.com.lib_vk.tools.Helper_Permission;
import evrovo.evnetia.com.lib_vk.tools.Helper_SdCard;

public class InfoDetailActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    /**
     * This is static, so the type read by the latest instance applies to every instance of this
     * screen; each instance reads its own again when it resumes.
     */
    public static int TYPE = 1;
    /**
     * Values of the "type" extra that pick the profile list (0) or the class list (1).
     */
    public static int TYPE_MYINFO = 0;
    public static int TYPE_CLASSINFO = 1;
    private ListView listView;
    private ArrayList<InfoItemData> datas = new ArrayList<>(0);
    private InfoAdapter adapter;
    private Uri uri_result;
    private static final int RESULT_IMAGE = 1;//图库
    private String tag = "InfoDetailActivity";

    //我的信息
    private String head = "头像";
    private String studentname = "姓名";
    private String school = "学校";
    private String discripline = "学科";
    /**
     * Parallel to the strings from the stored user info: titles[i] labels the i-th value and
     * canclick[i] flags that row, so the three must stay in the same order.
     */
    private String titles[] = {head, studentname, school, discripline};
    private boolean canclick[] = {true, true, false, false};
    private Data_UserInfoContent userInfoContent;

    //班级信息
    private String classname = "课堂名称";
    private String classteacher = "课堂老师";
    private String classstudents = "课堂学生";
    private String invitation = "邀请码";
    private String createtime = "创建时间";
    /**
     * Same pairing for class rows; head is reused as the first label, but onItemClick gives it no
     * action in class mode.
     */
    private String titles_classinfo[] = {head, classname, classteacher, classstudents, invitation, createtime};
    private boolean canclick_classinfo[] = {true, true, false, true, true, false};
    private Net_ClassInfo net_classInfo;
    private int classroomid;
    private Data_ClassInfo data_classinfo;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_myinfoddetail);
    }

    public void initLocalView() {
        super.initLocalView();
        listView = (ListView) findViewById(R.id.myinfo_listview);
    }

    public void initLocalData() {
        super.initLocalData();

        TYPE = getIntent().getIntExtra("type", -1);
        if (TYPE == -1) {
            showToast("参数错误");
            // finish() does not leave this method, so the adapter below is still created and set
            // even when the extra is missing; onResume uses it.
            finish();
        }
        // The adapter is given datas itself, so later clear and add calls only need
        // notifyDataSetChanged to show.
        adapter = new InfoAdapter(this, datas);
        listView.setAdapter(adapter);
    }

    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so values changed in EditNameInfoActivity are read
        // again; the list is emptied first so old rows do not stay.
        TYPE = getIntent().getIntExtra("type", -1);
        datas.clear();
        if (TYPE == TYPE_MYINFO) {
            setTitleText("个人中心");
            listView.setPadding(0, (int) getResources().getDimension(R.dimen.space_10), 0, 0);
            userInfoContent = SharePre_User.getUserInfo();
            String containt[] = userInfoContent.getStrings();
            for (int i = 0; i < containt.length; i++) {
                InfoItemData itemData = new InfoItemData();
                itemData.title = titles[i];
                itemData.content = containt[i];
                itemData.right_iv_url = containt[i];
                itemData.canclick = canclick[i];
                datas.add(itemData);
            }
        } else if (TYPE == TYPE_CLASSINFO) {
            setTitleText("课堂资料");
            classroomid = getIntent().getIntExtra("classroomid", -1);
            // Class rows are not filled here; the list stays empty until case 1 of
            // initHandlerLocal receives the Data_ClassInfo reply.
            net_classInfo = new Net_ClassInfo(baseHandler);
            net_classInfo.getClassInfo(classroomid, 1);
        }
        // In profile mode this shows the rows just built; in class mode it shows the emptied list
        // until the reply comes.
        adapter.notifyDataSetChanged();
        listView.setLayoutAnimation(AnimationController.getAnimationController());
    }

    public void initLocalListener() {
        super.initLocalListener();
        listView.setOnItemClickListener(this);
    }

    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what) {
            case 1:
                // Kept in a field so onItemClick can later read classroom_name and invite_code
                // from it.
                data_classinfo = (Data_ClassInfo) msg.obj;
                String[] contents = data_classinfo.data.getStrings();
                datas.clear();
                // titles_classinfo[i] labels contents[i], so the server order must match titles_classinfo.
                for (int i = 0; i < contents.length; i++) {
                    InfoItemData itemData = new InfoItemData();
                    itemData.title = titles_classinfo[i];
                    itemData.content = contents[i];
                    itemData.canclick = canclick_classinfo[i];
                    datas.add(itemData);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are told apart by their title text, not by position; canclick is not consulted
        // here.
        InfoItemData itemData = datas.get(position);
        if (TYPE == TYPE_MYINFO) {
            if (itemData.title.equals(head)) {
                // 没有相机权限时，授权后在 onRequestPermissionsResult 中打开选图
                if (Helper_Permission.getPermissionCamera(this))
                    MultiImageSelector.create().single().start(this, RESULT_IMAGE);
            } else if (itemData.title.equals(studentname)) {
                Intent intent = new Intent(InfoDetailActivity.this, EditNameInfoActivity.class);
                intent.putExtra("type", EditNameInfoActivity.TYPE_MYNAME);
                startActivity(intent);
            }
        } else if (TYPE == TYPE_CLASSINFO) {
            if (itemData.title.equals(classname)) {
                Intent intent = new Intent(InfoDetailActivity.this, EditNameInfoActivity.class);
                intent.putExtra("type", EditNameInfoActivity.TYPE_CLASSNAME);
                intent.putExtra("classname", data_classinfo.data.classroom_name);
                intent.putExtra("classroomid", classroomid);
                startActivity(intent);
            } else if (itemData.title.equals(classstudents)) {
                Intent intent = new Intent(InfoDetailActivity.this, StudentSelectionActivity.class);
                intent.putExtra("type", StudentSelectionActivity.TYPE_DELETESTUDENT);
                intent.putExtra("classroomid", classroomid);
                startActivity(intent);
            } else if (itemData.title.equals(invitation)) {
                // The share link is built by VK_Config from the class invite code.
                new Share(this).shareHaveUrl(VK_Config.getShareYQMUrl(data_classinfo.data.invite_code));
            }
        }
    }

    /**
     * 选取照片
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission result is read, and the request code is not checked. A
        // cancelled request has no results and does nothing.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MultiImageSelector.create()
                    .single()
                    .start(this, RESULT_IMAGE);
        } else {
            showSingleDialog("获取相机权限被拒绝，需要您在权限管理中设置权限");
        }
    }


    /**
     * 调用图片选取界面(图库、相机)
     * 这里是调用的开源代码 MultiImageSelector
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picker is started in single mode, so only the first path is taken.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    String resultPath = list.get(0);
                    if (resultPath != null) {
                        Uri uri_photo = Uri.fromFile(new File(resultPath));
                        Helper_SdCard.createFolder(VK_Config.VK_CROP_PHOTO);
                        // The output name is the current time in milliseconds plus ".png", so each
                        // crop writes a new file instead of replacing the previous one.
                        File file_outPut = Helper_SdCard.createFile(VK_Config.VK_CROP_PHOTO + "/" + System.currentTimeMillis() + ".png");
                        if (file_outPut != null) {
                            // Kept in a field because the crop result arrives in a later
                            // onActivityResult call.
                            uri_result = Uri.fromFile(file_outPut);
                            Helper_CropPhoto.crop(uri_photo, this, uri_result);
                        }
                    }

                }
                break;
            case 10001:
                // Case 10001 only logs uri_result; the catch also covers uri_result being null, as
                // when nothing was cropped in this instance.
                try {
                    Log.v(tag, uri_result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every result, whatever its request code, is also passed to UMShareAPI so share flows
        // started from this screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    public void finish() {
        super.finish();
    }

}
