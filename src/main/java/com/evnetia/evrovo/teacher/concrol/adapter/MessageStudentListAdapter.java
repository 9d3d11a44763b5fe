/*
 * Lists Data_MessageStudentListContent entries in a RecyclerView, each row showing an avatar,
 * title, content, time and a count. The ViewHolder caches the row's views once, and
 * onBindViewHolder fills them from the entry at the position and tags the row with it. A single
 * shared click listener starts MessageDetialActivity from the adapter's context. The backing list
 * is kept by reference, so getItemCount follows its current size.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.message.Data_MessageStudentListContent;
import com.evnetia.evrovo.teacher.view.activity.MessageDetialActivity;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.tools.ImageUtils;
import evrovo.evnetia.com.lib_vk.widget.imageview.CircleImageView;

public class MessageStudentListAdapter extends RecyclerView.Adapter {

    /**
     * Also used to start the detail activity, and the intent sets no FLAG_ACTIVITY_NEW_TASK, so
     * this should be an Activity context.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_MessageStudentListContent> datas;

    public MessageStudentListAdapter(Context context, ArrayList<Data_MessageStudentListContent> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are dropped; the params are
        // set again on each bind.
        View v = layoutInflater.inflate(R.layout.main_item_stumsglist, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Data_MessageStudentListContent data = datas.get(position);
        // Full width and content height, since the parent-less inflation applied no layout params.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.rl_main.setLayoutParams(p);

        viewHolder.tv_name.setText(data.title);
        viewHolder.tv_content.setText(data.content);
        viewHolder.tv_time.setText(data.time);
        // If re_count is an int, passing it alone would pick setText(int) and treat it as a string
        // resource id; appending "" forces the text overload.
        viewHolder.tv_count.setText(data.re_count + "");

        ImageUtils.getImageLoader().displayImage(data.headurl, viewHolder.circleImageView, ImageUtils.getDisplayImageOptions());
        // Tagging the row with its entry lets the shared listener find what was tapped.
        viewHolder.rl_main.setTag(data);

        viewHolder.rl_main.setOnClickListener(onClickListener);
    }

    /**
     * Shared by every row; any tap opens the same detail screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Data_MessageStudentListContent message = (Data_MessageStudentListContent) view.getTag();
            // 跳转到详情界面。

            Intent intent = new Intent(context, MessageDetialActivity.class);
            context.startActivity(intent);
        }
    };

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The root is cast to RelativeLayout, so the row layout's root element must be one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        CircleImageView circleImageView;
        TextView tv_name, tv_content, tv_time, tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView;
            circleImageView = (CircleImageView) itemView.findViewById(R.id.stumsglist_iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.stumsglist_tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.stumsglist_tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.stumsglist_tv_time);
            tv_count = (TextView) itemView.findViewById(R.id.stumsglist_tv_recount);
        }
    }

}
