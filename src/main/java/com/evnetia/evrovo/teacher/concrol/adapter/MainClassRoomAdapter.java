/*
 * Binds one classroom card per list entry in a RecyclerView: a background image, the name, the
 * subject, the student and task counts, and one row per task rebuilt on every bind. Clicks are
 * handled by four listener fields shared by all cards. Each bind stores the card's
 * Data_ClassListContent, or the row's Data_TaskDetail, in the clicked view's tag, and the listener
 * casts it back to build an Intent. Task rows are routed to OtherTaskActivity or
 * TaskDetailActivity by task type and, for homework, by homework type. Two of the listeners start
 * activities for a result, so the hosting Activity's onActivityResult handles what they return.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import com.evnetia.evrovo.teacher.contast.Config_HomeworkType;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;
import com.evnetia.evrovo.teacher.contast.Config_TaskType;
import com.evnetia.evrovo.teacher.model.alltask.Data_TaskDetail;
import com.evnetia.evrovo.teacher.model.classes.Data_ClassListContent;
import com.evnetia.evrovo.teacher.view.activity.AllTaskActivity;
import com.evnetia.evrovo.teacher.view.activity.InfoDetailActivity;
import com.evnetia.evrovo.teacher.view.activity.OtherTaskActivity;
import com.evnetia.evrovo.teacher.view.activity.StudentSelectionActivity;
import com.evnetia.evrovo.teacher.view.activity.TaskDetailActivity;

import java.util.ArrayList;

import timber.log.Timber;

import evrovo.evnetia.com.lib_vk.tools.Helper_TextView;
import evrovo.evnetia.com.lib_vk.tools.ImageUtils;

public class MainClassRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * The empty-list initializer is always replaced by the constructor's argument, which is kept
     * by reference.
     */
    private ArrayList<Data_ClassListContent> datas = new ArrayList<>(0);


    public MainClassRoomAdapter(Activity context, ArrayList<Data_ClassListContent> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder always returns a ChildViewHolder.
        ChildViewHolder viewHolder = ((ChildViewHolder) holder);
        Data_ClassListContent data = datas.get(position);
        // The background is loaded only for a non-null, non-empty URL. Otherwise the loader shows
        // its empty-address image, so a recycled card drops the last classroom's background.
        if (data.classroom_background != null && !data.classroom_background.equals("")) {
            ImageUtils.getImageLoader().displayImage(data.classroom_background, viewHolder.iv_classbg, ImageUtils.getDisplayImageOptions());
        } else {
            ImageUtils.getImageLoader().displayImage(null, viewHolder.iv_classbg, ImageUtils.getDisplayImageOptions());
        }
        viewHolder.tv_classname.setText(data.classroom_name);
        viewHolder.tv_subject.setText(data.classroom_discipline);
        // Each count gets a fixed Chinese unit suffix appended to the number.
        viewHolder.tv_peoplecount.setText(data.classroom_student_total + "人");
        viewHolder.tv_taskcount.setText(data.classroom_task_total + "条任务");
        // Applied after setText, passing the task count as a string, so it works on the text just
        // set in the line above.
        Helper_TextView.changeTextSimpleColor(viewHolder.tv_taskcount, ContextCompat.getColor(context, R.color.blue_improtant), "" + data.classroom_task_total);
        // Task rows are cleared before rebuilding, so a recycled card does not keep another
        // classroom's tasks, even when task_list is null.
        viewHolder.ll_tasks.removeAllViews();
        if (data.task_list != null) {
            for (Data_TaskDetail task : data.task_list) {
                // Each bind inflates fresh task rows with no parent. Rows are never recycled, so
                // the cost grows with the number of tasks on a card.
                RelativeLayout rl_inner = (RelativeLayout) inflater.inflate(R.layout.main_layout_mainclassroom_innertask, null);
                RelativeLayout rl_innerclick = (RelativeLayout) rl_inner.findViewById(R.id.layout_mainclassroom_inner_rl);
                TextView tv_taskname = (TextView) rl_inner.findViewById(R.id.layout_mainclassroom_inner_tv_taskname);
                TextView tv_taskprogress = (TextView) rl_inner.findViewById(R.id.layout_mainclassroom_inner_tv_taskprogress);
                TextView tv_tag = (TextView) rl_inner.findViewById(R.id.layout_mainclassroom_inner_iv_type);
                TextView tv_deadline = (TextView) rl_inner.findViewById(R.id.layout_mainclassroom_inner_tv_deadline);
                TextView tv_status = (TextView) rl_inner.findViewById(R.id.layout_mainclassroom_inner_tv_status);
                tv_taskname.setText(task.task_name);
                // A task reads as fully done only when there are students and all of them
                // finished. For example, 5/5 shows the all-done text, while 0/0 and 3/5 show the
                // fraction, as "0/0" and "3/5".
                if (task.finished_student_total == task.all_student_total && task.all_student_total != 0) {
                    tv_taskprogress.setText("已全部完成");
                } else {
                    tv_taskprogress.setText(task.finished_student_total + "/" + task.all_student_total + "已完成");
                }
                tv_tag.setText(Config_TaskType.getTypeStr(task.task_type));
                // publish time shown without its last three characters
                tv_deadline.setText(task.task_publish_time.substring(0, task.task_publish_time.length() - 3));
                tv_status.setText(Config_TaskStatu.getStatuStr(task.task_status));

                // INCOMPLETE and COMPLETE hide the label. Any other status is styled by TextViewType.
                if (task.task_status == Config_TaskStatu.INCOMPLETE || task.task_status == Config_TaskStatu.COMPLETE) {
                    tv_status.setVisibility(View.GONE);
                } else {
                    tv_status.setVisibility(View.VISIBLE);
                    TextViewType.setTextTye(context, tv_status, task.task_status);
                }

                // The shared listener has no other way to know which task was tapped, so the task
                // object travels in the view's tag.
                rl_innerclick.setTag(task);
                rl_innerclick.setOnClickListener(toTaskDetailActivityListener);
                viewHolder.ll_tasks.addView(rl_inner);
            }
        }
        // All four card controls carry the same classroom object. The add icon and the add area
        // both lead to the add-student screen.
        viewHolder.rl_head.setTag(data);
        viewHolder.iv_addstudent.setTag(data);
        viewHolder.rl_all.setTag(data);
        viewHolder.rl_add.setTag(data);
        viewHolder.rl_all.setOnClickListener(toAllTaskActivityListener);
        viewHolder.iv_addstudent.setOnClickListener(toAddStudentActivityListener);
        viewHolder.rl_head.setOnClickListener(toInfoActivityListener);
        viewHolder.rl_add.setOnClickListener(toAddStudentActivityListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params from XML are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.main_item_mainclassroom, null);
        return new ChildViewHolder(v);
    }

    private class ChildViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_tasks;
        LinearLayout ll_main;
        RelativeLayout rl_head;
        RelativeLayout rl_add;
        RelativeLayout rl_all;
        ImageView iv_addstudent;
        ImageView iv_classbg;
        private TextView tv_classname;
        private TextView tv_subject;
        private TextView tv_peoplecount;
        private TextView tv_taskcount;

        ChildViewHolder(View v) {
            super(v);
            // The item layout's root must be a LinearLayout, or this cast fails when the holder is
            // created.
            ll_main = (LinearLayout) v;
            ll_tasks = (LinearLayout) v.findViewById(R.id.item_classroom_ll_tasks);
            rl_head = (RelativeLayout) v.findViewById(R.id.item_classroom_rl_main);
            rl_add = (RelativeLayout) v.findViewById(R.id.item_classroom_rl_add);
            rl_all = (RelativeLayout) v.findViewById(R.id.item_classroom_rl_alltask);
            iv_addstudent = (ImageView) v.findViewById(R.id.item_classroom_iv_add);
            iv_classbg = (ImageView) v.findViewById(R.id.item_classroom_iv_classroom);
            tv_classname = (TextView) v.findViewById(R.id.item_classroom_tv_classroomname);
            tv_subject = (TextView) v.findViewById(R.id.item_classroom_tv_subject);
            tv_peoplecount = (TextView) v.findViewById(R.id.item_classroom_tv_peoplecount);
            tv_taskcount = (TextView) v.findViewById(R.id.item_classroom_tv_taskcount);
        }
    }

    private View.OnClickListener toAllTaskActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.i("click to AllTaskActivity");
            Data_ClassListContent data = (Data_ClassListContent) v.getTag();
            Intent intent = new Intent(context, AllTaskActivity.class);
            intent.putExtra("id", data.classroom_id);
            context.startActivity(intent);
        }
    };

    private View.OnClickListener toAddStudentActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.i("click to StudentSelectionActivity");
            Data_ClassListContent data = (Data_ClassListContent) v.getTag();
            Intent intent = new Intent(context, StudentSelectionActivity.class);
            intent.putExtra("type", StudentSelectionActivity.TYPE_ADDSTUDENT);
            intent.putExtra("classroomid", data.classroom_id);
            // Uses request code 2, the same code as the class-info screen, so the host cannot tell
            // the two results apart by code.
            context.startActivityForResult(intent, 2);
        }
    };

    private View.OnClickListener toInfoActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.i("click to InfoDetailActivity");
            Data_ClassListContent data = (Data_ClassListContent) v.getTag();
            Intent intent = new Intent(context, InfoDetailActivity.class);
            // Here the "type" extra carries InfoDetailActivity.TYPE_CLASSINFO. InfoAdapter reads a
            // matching static TYPE to choose its header layout.
            intent.putExtra("type", InfoDetailActivity.TYPE_CLASSINFO);
            intent.putExtra("classroomid", data.classroom_id);
            context.startActivityForResult(intent, 2);
        }
    };

    private View.OnClickListener toTaskDetailActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.i("click to TaskDetailActivity");
            Data_TaskDetail ta = (Data_TaskDetail) v.getTag();
            // Stays null for any type combination not matched below, and then no activity is
            // started.
            Intent intent = null;
            int id = ta.task_id;
            // The -1 default is never sent, because type is set together with every non-null
            // intent.
            int type = -1;
            if (ta.task_type == Config_TaskType.MATERIAL) {
                intent = new Intent(context, OtherTaskActivity.class);
                type = OtherTaskActivity.MATERIAL;
            } else if (ta.task_type == Config_TaskType.TASK) {
                intent = new Intent(context, TaskDetailActivity.class);
                type = TaskDetailActivity.TEST;
                // Only test tasks and homework that includes questions pass test_status. Material
                // and notice screens get only the id and the type.
                intent.putExtra("test_status", ta.task_status);
            } else if (ta.task_type == Config_TaskType.HOMEWORK) {
                if (ta.homework_type == Config_HomeworkType.INCLUDES) {
                    intent = new Intent(context, TaskDetailActivity.class);
                    intent.putExtra("test_status", ta.task_status);
                    type = TaskDetailActivity.HOMEWORK;
                } else if (ta.homework_type == Config_HomeworkType.NOTICE) {
                    intent = new Intent(context, OtherTaskActivity.class);
                    type = OtherTaskActivity.NOTICE;
                } else if (ta.homework_type == Config_HomeworkType.UNKNOW) {
                    // Unknown homework shows a toast and leaves intent null, so nothing is
                    // launched.
                    Toast.makeText(context, "未知类型作业", Toast.LENGTH_SHORT).show();
                }
            }
            if (intent != null) {
                intent.putExtra("id", id);
                // The same "type" key here holds OtherTaskActivity or TaskDetailActivity
                // constants, not the classroom-screen constants used above.
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        }
    };
}
