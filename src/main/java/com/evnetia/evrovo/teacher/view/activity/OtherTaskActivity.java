/*
 * Detail screen for either a study material or a notice-style homework, chosen by the "type"
 * intent extra, with the item's "id" also read from the intent. initData fires two
 * Net_OtherTaskDetail requests on baseHandler: one for the header and one for the student
 * completion list. Replies arrive in initHandlerLocal. There, case 1 fills the header from
 * Data_Material, case 2 fills it from Data_Notice, and case 3 refills the adapter's list. In
 * material mode the count text becomes a 学习目录 link that opens a MaterDialog listing the material's
 * text and video names.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.SingleInfoAdapter;
import com.evnetia.evrovo.teacher.concrol.tool.TimeTool;
import com.evnetia.evrovo.teacher.contast.Config_Material;
import com.evnetia.evrovo.teacher.model.material.Data_Material;
import com.evnetia.evrovo.teacher.model.material.Data_MaterialMedeaList;
import com.evnetia.evrovo.teacher.model.net.material.Net_OtherTaskDetail;
import com.evnetia.evrovo.teacher.model.notice.Data_Notice;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetail;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetailContent;
import com.evnetia.evrovo.teacher.view.dialog.MaterDialog;

import java.util.ArrayList;
import java.util.List;

import evrovo.evnetia.com.lib_vk.activity.BaseScrollRefreshActivity;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;
import evrovo.evnetia.com.lib_vk.tools.Helper_Listview;
import evrovo.evnetia.com.lib_vk.widget.layout.HeadTitleLayout;

public class OtherTaskActivity extends BaseScrollRefreshActivity {
    private LinearLayout ll_head;
    private TextView tv_titlelocal,tv_content,tv_time,tv_questcount;
    private ListView listView;
    private SingleInfoAdapter adapter;
    private HeadTitleLayout headtitle_list;
    /**
     * Static, so the value is shared by every instance and holds whatever the most recently
     * created screen read from its intent.
     */
    public static int type;
    public static final int NOTICE = 8001 ;
    public static final int MATERIAL = 8002 ;
    private int id;
    private ArrayList<Data_TaskStudentDetailContent> datas = new ArrayList<>(0);
    private Net_OtherTaskDetail net_material;
    private Data_Material data_material = new Data_Material();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_otherdetail);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        showError(R.drawable.main_error_norecord,"没有材料详情");
         // A missing extra reads as -1. finish() does not end this method, so setup continues;
         // with type -1, initData matches neither constant and sends no request.
         id = getIntent().getIntExtra("id",-1);
        type =getIntent().getIntExtra("type",-1);
        if(id==-1||type==-1){
            showToast("参数错误");
            finish();
        }
        //禁止刷新
        mPtrFrame.setEnabled(false);
        ll_head = (LinearLayout) findViewById(R.id.videodetail_head);
        tv_titlelocal = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_title);
        tv_content = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_content);
        tv_time = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_time);
        tv_questcount = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_count);
        listView = (ListView) findViewById(R.id.videodetail_listview);
        listView.setFocusable(false);
        headtitle_list = (HeadTitleLayout) findViewById(R.id.videodetail_ht_listview);
        headtitle_list.setTitle("完成情况（0/0）");
        headtitle_list.setImageLeft(R.drawable.main_complete);

    }

    private void initData() {
        net_material = new Net_OtherTaskDetail(baseHandler);
        net_materialstu = new Net_OtherTaskDetail(baseHandler);
        // The numbers passed here, 1 or 2 for the header and 3 for the student list, are the same
        // msg.what values that initHandlerLocal switches on.
        if(type==MATERIAL){
            setTitleText("材料详情");
            net_material.getMaterial(id,1);
            net_materialstu.getMaterialStus(id,3);
        }else if(type==NOTICE){
            setTitleText("通知作业");
            net_material.getNotice(id,2);
            net_materialstu.getNoticeStu(id,3);


        }
        // The adapter is bound to the datas list itself, so case 3 only replaces that list's
        // contents and calls notifyDataSetChanged instead of building a new adapter.
        datas.clear();
        adapter = new SingleInfoAdapter(this,datas);
        listView.setAdapter(adapter);
        Helper_Listview.setListViewHeightBasedOnChildren(listView);
        listView.setLayoutAnimation(AnimationController.getAnimationController());
    }




    /**
     * Second request object, used only for the student completion list (code 3).
     */
    private Net_OtherTaskDetail net_materialstu;

    @Override
    protected void onResume() {
        super.onResume();
        mScrollView.smoothScrollTo(0, 20);
    }


    @Override
    public void onClickId(int id) {
        super.onClickId(id);
        switch (id){
            case R.id.taskdetail_brief_head_tv_count:
              List<String> data_videos = new ArrayList<>(0);
                List<String> data_reads = new ArrayList<>(0);
                // Reads data_material as set by case 1; before that reply it is the empty
                // Data_Material from the field initialiser. In notice mode case 2 hides this view.
                // Media of any other type are skipped.
                for(Data_MaterialMedeaList media : data_material.data.media_list){
                    if (media.media_type == Config_Material.TEXT) {
                        data_reads.add(media.media_name);
                    }
                    if (media.media_type == Config_Material.VIDEAL) {
                        data_videos.add(media.media_name);
                    }
                }
                // If the material has neither text nor video media, only a toast is shown and no
                // dialog opens.
                if (data_reads.size() == 0 && data_videos.size() == 0) {
                    showToast("参数为空");
                    return;
                }
                MaterDialog materDialog = new MaterDialog(this, data_videos, data_reads);

                materDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what){
            case 1:
                data_material = (Data_Material)msg.obj;
                tv_titlelocal.setText(data_material.data.material_name);
                tv_content.setText(data_material.data.material_description);
                // Worked example: 12 finished out of 30 students gives "12/30", which the list
                // header shows as 完成情况（12/30）.
                String finishedOfTotal = data_material.data.finished_student_total+"/"+data_material.data.all_student_total;
                //设置drawableLeft


                tv_questcount.setText("学习目录");
                tv_questcount.setTextColor(ContextCompat.getColor(this,R.color.activity_head_bg));
                Drawable drawable= ContextCompat.getDrawable(this,R.drawable.main_locat);
                // setCompoundDrawables draws the drawable at its own bounds, so they are set to
                // its minimum size first; with empty bounds the icon would not show.
                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_questcount.setCompoundDrawables(drawable,null,null,null);
                headtitle_list.setTitle("完成情况（"+finishedOfTotal+"）");
                tv_time.setText("发布时间"+data_material.data.material_publish_time);
               clickerror();
                break;
            case 2:
               Data_Notice data_notice = (Data_Notice)msg.obj;
                tv_titlelocal.setText(data_notice.data.homework_title);
                tv_content.setText(data_notice.data.homework_description);
                // The deadline, formatted by TimeTool, takes the place of the publish time shown
                // in material mode. The count view is hidden, so its click case in onClickId
                // cannot be reached in notice mode.
                tv_time.setText(TimeTool.getDealTimeforVk(null,data_notice.data.homework_deadline));
                String b = data_notice.data.finished_student_total+"/"+data_notice.data.all_student_total;
                tv_questcount.setVisibility(View.GONE);
                headtitle_list.setTitle("完成情况（"+b+"）");
                clickerror();
                break;
            case 3:
                clickerror();
                Data_TaskStudentDetail data_stus = (Data_TaskStudentDetail)msg.obj;
                // Clearing before addAll makes a repeated reply replace the rows instead of
                // appending them. The height helper then runs again because the row count has
                // changed.
                datas.clear();
                datas.addAll(data_stus.data.data);
                adapter.notifyDataSetChanged();
                Helper_Listview.setListViewHeightBasedOnChildren(listView);
                mScrollView.smoothScrollTo(0, 20);
                break;
        }
    }

    private void initListener() {
        tv_questcount.setOnClickListener(this);
    }
}
