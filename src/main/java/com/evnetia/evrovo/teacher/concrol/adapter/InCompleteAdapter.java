/*
 * Shows unfinished tasks in a RecyclerView, one row per Data_TaskDetail, with name, unit name,
 * type, shortened publish time, status and completion progress. Each row carries its task as a
 * tag. A shared click listener reads that tag and starts OtherTaskActivity or TaskDetailActivity
 * for result with request code 2, passing the task id and a type constant chosen from the task and
 * homework type.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.tool.TextViewType;
import com.evnetia.evrovo.teacher.contast.Config_HomeworkType;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;
import com.evnetia.evrovo.teacher.contast.Config_TaskType;
import com.evnetia.evrovo.teacher.model.alltask.Data_TaskDetail;
import com.evnetia.evrovo.teacher.view.activity.OtherTaskActivity;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;

import java.util.ArrayList;

public class InCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Data_TaskDetail> datas;

    private LayoutInflater layoutInflater;

    private Activity context;

    public InCompleteAdapter( Activity context,ArrayList<Data_TaskDetail> datas) {
        this.datas = datas;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Inflated without a parent view, so the root's layout params come only from the layout
        // file.
        v=layoutInflater.inflate(R.layout.main_item_alltask_simpletask_incomplete,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        Data_TaskDetail data=datas.get(position);
        viewHolder.tv_titiltask.setText(data.task_name);
        // The tag is set on every bind, so a recycled row always opens the task it currently
        // shows.
        viewHolder.view.setTag(data);
        viewHolder.view.setOnClickListener(onClickListener_todetailactivity);
        viewHolder.tv_content.setText(data.task_unit_name);
        viewHolder.tv_tag.setText(Config_TaskType.getTypeStr(data.task_type));
        // Cuts the last three characters, so "12:30:45" becomes "12:30"; a time string shorter
        // than three characters throws.
        viewHolder.tv_time.setText(data.task_publish_time.substring(0,data.task_publish_time.length()-3));
        viewHolder.tv_statue.setText(Config_TaskStatu.getStatuStr(data.task_status));
        // INCOMPLETE and COMPLETE hide the status label.
        if (data.task_status==Config_TaskStatu.INCOMPLETE||data.task_status==Config_TaskStatu.COMPLETE){
            viewHolder.tv_statue.setVisibility(View.GONE);
        }else {
            viewHolder.tv_statue.setVisibility(View.VISIBLE);
            // Any other status is shown and styled by TextViewType according to the status value.
            TextViewType.setTextTye(context,viewHolder.tv_statue,data.task_status);
        }
        // Counts count as complete only if students exist: 25/25 shows "已全部完成", but 0/0 shows
        // "0/0已完成".
        if (data.finished_student_total==data.all_student_total&&data.all_student_total!=0){
            viewHolder.tv_progress.setText("已全部完成");
        }else {
            viewHolder.tv_progress.setText(data.finished_student_total+"/"+data.all_student_total+"已完成");
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        /**
         * Views are looked up once per holder, so rebinding only sets their content.
         */
        public TextView tv_titiltask,tv_time,tv_statue,tv_tag,tv_content,tv_progress;


        public ViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            tv_titiltask= (TextView) itemView.findViewById(R.id.simpletask_incomplete_tv_taskname);
            tv_time= (TextView) itemView.findViewById(R.id.simpletask_incomplete_tv_time);
            tv_tag=(TextView)itemView.findViewById(R.id.simpletask_incomplete_iv_type);
            tv_statue= (TextView) itemView.findViewById(R.id.simpletask_incomplete_tv_statue);
            tv_content=(TextView)itemView.findViewById(R.id.simpletask_incomplete_tv_danyuan);
            tv_progress= (TextView)itemView.findViewById(R.id.simpletask_incomplete_tv_progress);
        }
    }

    //简述转到详情页面
    private View.OnClickListener onClickListener_todetailactivity=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Data_TaskDetail set in onBindViewHolder.
            Data_TaskDetail ta= (Data_TaskDetail) view.getTag();
            Intent intent = null;
            int id=ta.task_id;
            int type=-1;
            // MATERIAL and NOTICE go to OtherTaskActivity, and TASK and INCLUDES homework go to
            // TaskDetailActivity with the task status as "test_status". Any other combination
            // leaves intent null, so no activity starts.
            if (ta.task_type == Config_TaskType.MATERIAL) {
                intent = new Intent(context, OtherTaskActivity.class);
                type = OtherTaskActivity.MATERIAL;
            } else if (ta.task_type == Config_TaskType.TASK) {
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
                } else if (ta.homework_type == Config_HomeworkType.UNKNOW) {
                    // Unknown homework only shows a toast and starts no activity.
                    Toast.makeText(context, "未知类型作业", Toast.LENGTH_SHORT).show();
                }
            }
            // id and type are added only once a target is chosen.
            if (intent != null) {
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                // The hosting Activity receives the outcome in onActivityResult with request code
                // 2.
                context.startActivityForResult(intent, 2);
            }
        }
    };

}
