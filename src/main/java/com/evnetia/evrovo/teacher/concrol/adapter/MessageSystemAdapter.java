/*
 * Displays Data_Message groups, each as one vertical LinearLayout row that holds a header text
 * followed by one inflated sub-row per Data_MessageContent in the group's data list.
 * onBindViewHolder clears and rebuilds the sub-rows on every bind. Each sub-row carries its entry
 * as a tag, so one shared click listener can show a short toast with that entry's content.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.message.Data_Message;
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;

import java.util.ArrayList;

public class MessageSystemAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_Message> datas;

    public MessageSystemAdapter(Context context, ArrayList<Data_Message> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.main_item_sysmessage, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Data_Message data = datas.get(position);
        // A null data list throws NullPointerException at ds.size(); an empty list leaves the row
        // with only its header.
        ArrayList<Data_MessageContent> ds = data.data;
        // The header view receives the group's title.
        viewHolder.tv_messagetime.setText(data.title);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflation without a parent leaves no layout params, so full width and content height are
        // set here.
        viewHolder.ll_main.setLayoutParams(p);
        // A recycled holder still has the rows of its last group: keep only the header.
        viewHolder.ll_main.removeViews(1, viewHolder.ll_main.getChildCount() - 1);
        // Removal keeps only child 0, so the row layout must start with the header as its only
        // child. Example: a holder that last showed 5 sub-rows, bound to a group of 3, drops to
        // the header and then gains 3 newly inflated sub-rows; sub-rows are never reused.
        for (int i = 0; i < ds.size(); i++) {
            LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.main_item_sysmessagecontent, null);
            TextView tv_title = (TextView) ll.findViewById(R.id.sysmessagecontent_tv_title);
            TextView tv_time = (TextView) ll.findViewById(R.id.sysmessagecontent_tv_time);
            tv_title.setText(ds.get(i).content);
            tv_time.setText(ds.get(i).time);
            // The tag carries the entry so the shared listener knows which message was tapped.
            ll.setTag(ds.get(i));
            ll.setOnClickListener(onClickListener);
            viewHolder.ll_main.addView(ll);
        }
    }


    /**
     * Reads the tagged entry and shows its content after a fixed prefix in a short toast.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Data_MessageContent message = (Data_MessageContent) view.getTag();
            Toast.makeText(context, "点击" + message.content, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Only the header is cached; sub-row views are looked up each time a sub-row is inflated in
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main;
        TextView tv_messagetime;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = (LinearLayout) itemView;
            tv_messagetime = (TextView) itemView.findViewById(R.id.systemmessage_tv_time);
        }
    }

}
