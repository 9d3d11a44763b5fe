/*
 * Shows student-message threads in a RecyclerView as title, content, time and a count badge. Each
 * bind stores the message in the row's tag and attaches one shared listener. A tap shows a toast
 * with the content, then opens MessageStudentListActivity without passing any extras, so the
 * opened screen receives nothing about which row was tapped.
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
import android.widget.Toast;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;
import com.evnetia.evrovo.teacher.view.activity.MessageStudentListActivity;

import java.util.ArrayList;

public class MessageStudentAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_MessageContent> datas;

    public MessageStudentAdapter(Context context, ArrayList<Data_MessageContent> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so onBindViewHolder has to set the root's layout params itself.
        View v = layoutInflater.inflate(R.layout.main_item_stumsg, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Data_MessageContent data = datas.get(position);
        // The row is given full width and a content-wrapping height again on every bind, because
        // the inflated root has no params.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.rl_main.setLayoutParams(p);
        viewHolder.tv_title.setText(data.title);
        viewHolder.tv_content.setText(data.content);
        viewHolder.tv_time.setText(data.time);
        // The empty-string prefix turns the numeric count into text. Passing an int directly would
        // make setText treat it as a resource id.
        viewHolder.tv_count.setText("" + data.count);
        viewHolder.rl_main.setTag(data);
        viewHolder.rl_main.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Data_MessageContent data = (Data_MessageContent) v.getTag();
            Toast.makeText(context, "点击" + data.content, Toast.LENGTH_SHORT).show();
            // The Intent carries no extras, so the message in the tag is used only for the toast.
            Intent intent = new Intent(context,MessageStudentListActivity.class);
            context.startActivity(intent);
        }
    };

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        TextView tv_title, tv_content, tv_time,tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a RelativeLayout, matching the params type set during
            // binding.
            rl_main = (RelativeLayout) itemView;
            tv_title = (TextView) itemView.findViewById(R.id.stumsg_tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.stumsg_tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.stumsg_tv_time);
            tv_count = (TextView) itemView.findViewById(R.id.stumsg_tv_count);
        }
    }
}
