/*
 * Lists units in a RecyclerView, one row per Data_AllTaskWithUnit, and fills each row with one
 * inflated child view per task in that unit. Each child shows the task name, type, shortened
 * publish time, status and completion progress. Each child also carries its Data_TaskDetail as a
 * tag. A shared click listener reads that tag and starts OtherTaskActivity or TaskDetailActivity
 * for result with request code 2, passing the task id and a type constant.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.tool.TextViewType;
import com.evnetia.evrovo.teacher.contast.Config_HomeworkType;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;
import com.evnetia.evrovo.teacher.contast.Config_TaskType;
import com.evnetia.evrovo.teacher.model.alltask.Data_AllTaskWithUnit;
import com.evnetia.evrovo.teacher.model.alltask.Data_TaskDetail;
import com.evnetia.evrovo.teacher.view.activity.OtherTaskActivity;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;

import java.util.ArrayList;

public class AllTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Data_AllTaskWithUnit> datas;

    private LayoutInflater layoutInflater;

    private Activity context;

    public AllTaskAdapter( Activity context,ArrayList<Data_AllTaskWithUnit> datas) {
        this.datas = datas;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Inflated without a parent, so the ViewHolder sets the row's LayoutParams itself.
        v=layoutInflater.inflate(R.layout.main_item_alltask,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        Data_AllTaskWithUnit data=datas.get(position);
        viewHolder.tv_titileunit.setText(data.unit_name);
        // Recycled holders still hold the previous unit's task views, so they are cleared before
        // the new ones are added.
        viewHolder.ll_content.removeAllViews();
        for (int i = 0; i <data.task.size(); i++) {
            Data_TaskDetail taskDetail = data.task.get(i);
            RelativeLayout rl_simgle= (RelativeLayout) layoutInflater.inflate(R.layout.main_item_alltask_simpletask, null);

            //配置空间
            TextView tv_title = (TextView) rl_simgle.findViewById(R.id.simpletask_tv_taskname);
            tv_title.setText(taskDetail.task_name);
            TextView tv_type = (TextView) rl_simgle.findViewById(R.id.simpletask_iv_type);
            tv_type.setText(Config_TaskType.getTypeStr(taskDetail.task_type));
            TextView tv_time= (TextView) rl_simgle.findViewById(R.id.simpletask_tv_time);
            // Drops the last three characters, so "12:30:45" shows as "12:30"; a string shorter
            // than three characters throws.
            tv_time.setText(taskDetail.task_publish_time.substring(0,taskDetail.task_publish_time.length()-3));
            TextView tv_statue= (TextView) rl_simgle.findViewById(R.id.simpletask_tv_statue);
            tv_statue.setText(Config_TaskStatu.getStatuStr(taskDetail.task_status));
            // INCOMPLETE and COMPLETE have no status label.
            if (taskDetail.task_status==Config_TaskStatu.INCOMPLETE||taskDetail.task_status==Config_TaskStatu.COMPLETE){
                tv_statue.setVisibility(View.GONE);
            }else {
                tv_statue.setVisibility(View.VISIBLE);
                // Other statuses get their look from TextViewType according to the status value.
                TextViewType.setTextTye(context,tv_statue,taskDetail.task_status);
            }
            TextView tv_progress= (TextView) rl_simgle.findViewById(R.id.simpletask_tv_progress);
            // Equal counts mean finished only when there are students at all: 0/0 shows "0/0已完成",
            // while 30/30 shows "已全部完成".
            if (taskDetail.finished_student_total==taskDetail.all_student_total&&taskDetail.all_student_total!=0){
                tv_progress.setText("已全部完成");
            }else {
                tv_progress.setText(taskDetail.finished_student_total+"/"+taskDetail.all_student_total+"已完成");
            }

            viewHolder.ll_content.addView(rl_simgle);

            // The tag is what the click listener reads back to decide where to go.
            rl_simgle.setTag(taskDetail);
            rl_simgle.setOnClickListener(onClickListener_todetailactivity);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll;
        LinearLayout ll_content;
        TextView tv_titileunit;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item root must be a LinearLayout, or this cast fails.
            ll= (LinearLayout) itemView;
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(params);

            ll_content= (LinearLayout) ll.findViewById(R.id.alltask_ll);
            tv_titileunit= (TextView) ll.findViewById(R.id.alltask_head_title);
        }
    }

    //简述转到详情页面
    private View.OnClickListener onClickListener_todetailactivity=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // MATERIAL and NOTICE open OtherTaskActivity, while TASK and INCLUDES homework open
            // TaskDetailActivity with the task status as "test_status". Any other combination
            // leaves intent null, so nothing starts.
            Data_TaskDetail ta= (Data_TaskDetail) view.getTag();
                Intent intent = null;
                int id=ta.task_id;
                int type=-1;
            if (ta.task_type == Config_TaskType.MATERIAL) {
                intent = new Intent(context, OtherTaskActivity.class);
                type = OtherTaskActivity.MATERIAL;
            }else if (ta.task_type == Config_TaskType.TASK) {
                    intent = new Intent(context, TaskDetailActivity.class);
                    type = TaskDetailActivity.TEST;
                    intent.putExtra("test_status",ta.task_status);

                } else if (ta.task_type == Config_TaskType.HOMEWORK) {
                    if (ta.homework_type == Config_HomeworkType.INCLUDES) {
                        intent = new Intent(context, TaskDetailActivity.class);
                        intent.putExtra("test_status",ta.task_status);
                        type = TaskDetailActivity.HOMEWORK;
                    } else if (ta.homework_type == Config_HomeworkType.NOTICE) {
                        intent = new Intent(context, OtherTaskActivity.class);
                        type = OtherTaskActivity.NOTICE;
                    }else if (ta.homework_type == Config_HomeworkType.UNKNOW){
                        // Unknown homework shows a toast and starts nothing.
                        Toast.makeText(context,"未知类型作业",Toast.LENGTH_SHORT).show();
                    }
                }
                if (intent!=null){
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    // The hosting Activity receives the result with request code 2.
                    context.startActivityForResult(intent, 2);
                }
        }
    };


}
