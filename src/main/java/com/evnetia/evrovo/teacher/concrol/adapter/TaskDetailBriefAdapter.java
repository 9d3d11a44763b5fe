/*
 * Fills one RecyclerView list for a test or homework detail screen, where every row is inflated
 * from the same layout that holds four sections and binding shows just one of them. Position 0 is
 * the header, 1 the average accuracy or average score block, 2 the completion count title, and
 * every later position a student row; type picks TEST or HOMEWORK fields throughout. The first
 * three rows read the shared data_detail object, while student rows read datas at the same
 * position, so the row count equals datas.size() and entries 0 to 2 of datas are never shown as
 * students. Tapping a graded student opens an answer or homework detail screen, passing the id
 * given at construction.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.tool.TextViewType;
import com.evnetia.evrovo.teacher.concrol.tool.TimeTool;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetailContent;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TestDetailContent;
import com.evnetia.evrovo.teacher.view.activity.AnswerDetailActivity;
import com.evnetia.evrovo.teacher.view.activity.HomeWorkDetial;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;

import java.util.ArrayList;

import org.xutils.x;

import evrovo.evnetia.com.lib_vk.tools.Helper_String;
import evrovo.evnetia.com.lib_vk.tools.ImageUtils;
import evrovo.evnetia.com.lib_vk.widget.imageview.CircleImageView;
import evrovo.evnetia.com.lib_vk.widget.layout.HeadTitleLayout;
import evrovo.evnetia.com.lib_vk.widget.progress.ArcProgress;

public class TaskDetailBriefAdapter  extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_TaskStudentDetailContent> datas;//学生数据
    private Data_TestDetailContent data_detail;//测试数据
    private int type = 0;//是测试还是作业
    /**
     * Passed unchanged as the test id or homework id extra when a graded student row is clicked.
     */
    private int id = 0;

    public TaskDetailBriefAdapter(Context context , ArrayList<Data_TaskStudentDetailContent> datas, Data_TestDetailContent data_detail ,int type,int id){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.data_detail = data_detail;
        this.type = type;
        this.id = id;
    }

    /**
     * Replaces the object read by rows 0 to 2 without notifying the adapter, so rows already on
     * screen keep their old values until the caller refreshes them or they are bound again.
     */
    public void setData_detail(Data_TestDetailContent data_detail) {
        this.data_detail = data_detail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflated root's layout_ attributes are not applied, since there
        // is no parent to build layout params from.
        View v = layoutInflater.inflate(R.layout.main_fragment_taskdetail_brief,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A recycled holder may still show the section of the position it was last bound to, so
        // all four sections are hidden before the one for this position is made visible.
        viewHolder.ll_head.setVisibility(View.GONE);
        viewHolder.ll_progress.setVisibility(View.GONE);
        viewHolder.ll_titlelist.setVisibility(View.GONE);
        viewHolder.rl_student.setVisibility(View.GONE);

        if (position == 0){//主头部
            viewHolder.ll_head.setVisibility(View.VISIBLE);
            //设置头布局的试题名，时间，及题数
            if (type == TaskDetailActivity.TEST){//测试的头部赋值
                viewHolder.tv_title.setText(data_detail.test_name);
                // Tests carry no description, so the content line is hidden in the test header.
                viewHolder.tv_content.setVisibility(View.GONE);
                viewHolder.tv_time.setText(TimeTool.getDealTimeforVk(null,data_detail.test_deadline));
                // For question_total 10 this reads 题数：10.
                String count = "题数：" +data_detail.question_total;
                viewHolder.tv_questcount.setText(count);
            }else if (type == TaskDetailActivity.HOMEWORK){//作业赋值
                viewHolder.tv_title.setText(data_detail.homework_title);
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                viewHolder.tv_content.setText(data_detail.homework_description);
                viewHolder.tv_time.setText(TimeTool.getDealTimeforVk(null,data_detail.homework_deadline));
                // Homework has no question count, so that view is hidden.
                viewHolder.tv_questcount.setVisibility(View.GONE);
            }

        }else if (position == 1){//进度条
            // Replaces the default title set in the ViewHolder constructor; any type other than
            // TEST gets the score title.
            viewHolder.headtitle_progress.setTitle(type == TaskDetailActivity.TEST?"平均正确率":"平均评分");
            viewHolder.ll_progress.setVisibility(View.VISIBLE);
            if (type == TaskDetailActivity.TEST){
                // task_status is a static field on TaskDetailActivity. When it is WAITING, the
                // ll_smallerror block replaces the arc for both tests and homework.
                if (TaskDetailActivity.task_status == Config_TaskStatu.WAITING){
                    viewHolder.ll_smallerror.setVisibility(View.VISIBLE);
                    viewHolder.progressView.setVisibility(View.GONE);
                }else {
                    viewHolder.ll_smallerror.setVisibility(View.GONE);
                    viewHolder.progressView.setVisibility(View.VISIBLE);
                    viewHolder.progressView.setProgressPercent(data_detail.accuracy);
                }
            }else if(type == TaskDetailActivity.HOMEWORK){
                if (TaskDetailActivity.task_status == Config_TaskStatu.WAITING){
                    viewHolder.ll_smallerror.setVisibility(View.VISIBLE);
                    viewHolder.progressView.setVisibility(View.GONE);
                }else {
                    viewHolder.ll_smallerror.setVisibility(View.GONE);
                    viewHolder.progressView.setVisibility(View.VISIBLE);
                    // Homework shows the average score instead of a percentage, and the arc label
                    // is changed to match.
                    viewHolder.progressView.setProgressPingfen(data_detail.average_score);
                    viewHolder.progressView.setLable("评分");
                }
            }

        }else if (position == 2){//完成情况title
            viewHolder.ll_titlelist.setVisibility(View.VISIBLE);
            // For finished_student_total 3 and all_student_total 9 the title reads 完成情况（3/9）,
            // replacing the placeholder set in the ViewHolder constructor.
            viewHolder.headtitle_list.setTitle("完成情况（"+data_detail.finished_student_total+"/"+data_detail.all_student_total+"）");
        }else {//学生列表
            // The adapter position is used directly as the index into datas, so the student for
            // row 3 is datas.get(3).
            final Data_TaskStudentDetailContent data = datas.get(position);

            viewHolder.rl_student.setVisibility(View.VISIBLE);
            viewHolder.tv_stuname.setText(data.user_name);
            // Only a null image URL hides the avatar; any other value is handed to the image
            // loader.
            if (data.user_image != null){//有图片
                viewHolder.iv_stuleft.setVisibility(View.VISIBLE);
                ImageUtils.getImageLoader().displayImage(data.user_image ,viewHolder.iv_stuleft , ImageUtils.getDisplayImageOptions());
            }else {//没有图片
                viewHolder.iv_stuleft.setVisibility(View.GONE);
            }

            if (type == TaskDetailActivity.TEST){//测试
                // The status text and its colour are set first. For COMPLETE, the text is then
                // replaced by the accuracy, but the colour chosen for that status stays.
                viewHolder.tv_stucontent.setText(Config_TaskStatu.getStatuStr(data.test_status));
                TextViewType.setTextColor(context , viewHolder.tv_stucontent , data.test_status);
                if (data.test_status == Config_TaskStatu.COMPLETE){//已批改 显示正确率
                    viewHolder.tv_stucontent.setText("正确率"+ Helper_String.getFormatPercentage(data.test_accuracy));
                    viewHolder.iv_stutootheractivity.setVisibility(View.VISIBLE);
                    // The student is stored as the row tag because one shared listener serves all
                    // rows and reads the student back from the clicked view.
                    viewHolder.rl_student.setTag(data);
                    viewHolder.rl_student.setOnClickListener(onClickListener);
                }else {//未批改显示状态
                    viewHolder.iv_stutootheractivity.setVisibility(View.GONE);
                    // Ungraded test rows get no click action; clearing the listener stops a
                    // recycled row from keeping the one set for a graded student.
                    viewHolder.rl_student.setOnClickListener(null);
                }


            }else if (type == TaskDetailActivity.HOMEWORK){//作业
                viewHolder.tv_stucontent.setText(Config_TaskStatu.getStatuStr(data.homework_status));
                TextViewType.setTextColor(context , viewHolder.tv_stucontent , data.homework_status);
                if (data.homework_status == Config_TaskStatu.COMPLETE){//已批改 显示分数
                    // For homework_score 85 the row shows 85分.
                    viewHolder.tv_stucontent.setText(data.homework_score+"分");
                    viewHolder.iv_stutootheractivity.setVisibility(View.VISIBLE);
                    viewHolder.rl_student.setTag(data);
                    viewHolder.rl_student.setOnClickListener(onClickListener);
                }else {//未批改显示状态
                    viewHolder.iv_stutootheractivity.setVisibility(View.GONE);
                    // WAITING gets a toast listener. Other ungraded statuses clear any listener
                    // left on a recycled row from a graded student.
                    if(data.homework_status == Config_TaskStatu.WAITING){
                        viewHolder.rl_student.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // x.app() supplies the application context, so the toast does not
                                // rely on the adapter's context.
                                Toast.makeText(x.app(),"请到网页端批改",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else {
                        viewHolder.rl_student.setOnClickListener(null);
                    }

                }

            }


        }




    }

    @Override
    public int getItemCount() {
        // Counts every entry of datas, including the three positions that show the header,
        // progress and title rather than a student.
        return datas.size();
    }

    /**
     * Looks up the views of all four sections once per inflated row, so binding only switches
     * their visibility and content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_taskdetail;
        private LinearLayout ll_head;
        //头部的标题等信息
        private TextView tv_title;
        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_questcount;

        private LinearLayout ll_progress;
        private LinearLayout ll_smallerror;
        private HeadTitleLayout headtitle_progress;
        private ArcProgress progressView;

        private LinearLayout ll_titlelist;
        private HeadTitleLayout headtitle_list;

        //学生item
        private RelativeLayout rl_student;
        private ImageView iv_stutootheractivity;
        private CircleImageView iv_stuleft;
        private TextView tv_stuname ;
        private TextView tv_stucontent;

        public ViewHolder(View itemView) {
            super(itemView);
            //head 头信息
            ll_head = (LinearLayout) itemView.findViewById(R.id.taskdetail_brief_head);
            tv_title = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_title);
            tv_content = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_content);
            tv_time = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_time);
            tv_questcount = (TextView) ll_head.findViewById(R.id.taskdetail_brief_head_tv_count);

            ll_progress = (LinearLayout) itemView.findViewById(R.id.taskdetail_brief_ll_progress);
            ll_smallerror = (LinearLayout) itemView.findViewById(R.id.taskdetail_brief_error);
            headtitle_progress = (HeadTitleLayout) itemView.findViewById(R.id.taskdetail_brief_title_correctrate);
            // Default title and icon; onBindViewHolder sets the title again for row 1 according to
            // type.
            headtitle_progress.setTitle("平均正确率");
            headtitle_progress.setImageLeft(R.drawable.main_avg_rightprogress);
            progressView = (ArcProgress) itemView.findViewById(R.id.taskdetail_brief_progressview);

            ll_titlelist = (LinearLayout) itemView.findViewById(R.id.taskdetail_brief_ll_title_list);
            headtitle_list = (HeadTitleLayout) itemView.findViewById(R.id.taskdetail_brief_title_list);
            // Placeholder count that row 2 overwrites with the real totals on bind.
            headtitle_list.setTitle("完成情况（3/9）");
            headtitle_list.setImageLeft(R.drawable.main_complete);

            rl_student = (RelativeLayout) itemView.findViewById(R.id.taskdetail_brief_studentinfo);
            iv_stutootheractivity = (ImageView) rl_student.findViewById(R.id.singleinfo_iv_gotootheractivity);
            iv_stuleft = (CircleImageView) rl_student.findViewById(R.id.singleinfo_iv_left);
            tv_stuname = (TextView) rl_student.findViewById(R.id.singleinfo_tv_title);
            tv_stucontent = (TextView) rl_student.findViewById(R.id.singleinfo_tv_content);
        }
    }

    //简要情况跳转具体情况
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is set only on rows whose status is COMPLETE, the same rows this listener is
            // attached to, so it holds the clicked student.
            Data_TaskStudentDetailContent student = (Data_TaskStudentDetailContent) v.getTag();
            if (type == TaskDetailActivity.TEST){//是测试
                Intent intent = new Intent(context, AnswerDetailActivity.class);//跳转答案详情
                // Test details are opened with stu_code, stu_name and id extras; the receiving
                // activity must read these same keys.
                intent.putExtra("stu_code",student.user_code);
                intent.putExtra("stu_name",student.user_name);
                intent.putExtra("id",id);
                context.startActivity(intent);
            }else if (type == TaskDetailActivity.HOMEWORK){
                Intent intent = new Intent(context, HomeWorkDetial.class);//作业详情
                // Homework uses a different set of keys: homeworkid, userid and username.
                intent.putExtra("homeworkid",id);
                intent.putExtra("userid",student.user_code);
                intent.putExtra("username",student.user_name);
                context.startActivity(intent);
            }

        }
    };
}
