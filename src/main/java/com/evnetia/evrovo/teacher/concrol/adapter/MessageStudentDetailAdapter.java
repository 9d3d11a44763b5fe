/*
 * Shows a list of Data_MessageContent entries in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates the row, and the ViewHolder caches its avatar and three text views
 * once. onBindViewHolder then fills those views from the entry at the given position and attaches
 * that entry to the row as its tag. The list given to the constructor is kept by reference, so the
 * row count follows its current size.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.tools.ImageUtils;
import evrovo.evnetia.com.lib_vk.widget.imageview.CircleImageView;

public class MessageStudentDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference, so edits the caller makes to this list reach the adapter once it is
     * notified.
     */
    private ArrayList<Data_MessageContent> datas;

    public MessageStudentDetailAdapter(Context context, ArrayList<Data_MessageContent> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the layout_ attributes of the row's root are not applied;
        // onBindViewHolder sets layout params on every bind to make up for it.
        View v = layoutInflater.inflate(R.layout.main_layout_msgdetail, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Data_MessageContent data = datas.get(position);
        // Forces full width and content height, because the parent-less inflation above left the
        // row without usable layout params.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.rl_main.setLayoutParams(p);
        viewHolder.tv_name.setText(data.title);
        viewHolder.tv_content.setText(data.content);
        viewHolder.tv_time.setText(data.time);
        // Loads the avatar through the shared image loader with its default display options;
        // headurl is passed on unchanged.
        ImageUtils.getImageLoader().displayImage(data.headurl, viewHolder.circleImageView, ImageUtils.getDisplayImageOptions());
        // The tag lets the single shared click listener recover the entry for the tapped row
        // without tracking its position.
        viewHolder.rl_main.setTag(data);

        viewHolder.rl_main.setOnClickListener(onClickListener);
    }


    /**
     * One instance serves every row and identifies the row only through its tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Data_MessageContent message = (Data_MessageContent) view.getTag();
        }
    };

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The root view itself is cast to RelativeLayout, so the row layout's root element must be a
     * RelativeLayout or construction throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        CircleImageView circleImageView;
        TextView tv_name, tv_content, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView;
            circleImageView = (CircleImageView) itemView.findViewById(R.id.msgdetail_iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.msgdetail_tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.msgdetail_tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.msgdetail_tv_time);
        }
    }

}
