/*
 * Shows school messages in a RecyclerView as title, content and time rows. Binding stores each
 * message in its row's tag, and a single shared click listener reads it back to show a toast with
 * the message content. The row views are found once when each ViewHolder is created.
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
import com.evnetia.evrovo.teacher.model.message.Data_MessageContent;

import java.util.ArrayList;

public class MessageSchoolAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_MessageContent> datas;

    public MessageSchoolAdapter(Context context, ArrayList<Data_MessageContent> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item's root gets no layout params from the
        // RecyclerView. onBindViewHolder supplies them instead.
        View v = layoutInflater.inflate(R.layout.main_item_schoolmessage,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Data_MessageContent data = datas.get(position);
        // A new params object on every bind gives the row full width and a height that wraps its
        // content.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.ll_main.setLayoutParams(p);
        viewHolder.tv_title.setText(data.title);
        viewHolder.tv_content.setText(data.content);
        viewHolder.tv_time.setText(data.time);
        // The message is read back in onClick, because one listener is shared by all rows.
        viewHolder.ll_main.setTag(data);
        viewHolder.ll_main.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Data_MessageContent data = (Data_MessageContent) v.getTag();
            Toast.makeText(context,"点击"+data.content,Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        TextView tv_title, tv_content, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a LinearLayout for this cast to succeed.
            ll_main = (LinearLayout) itemView;
            tv_title = (TextView) itemView.findViewById(R.id.schoolmessage_title);
            tv_content = (TextView) itemView.findViewById(R.id.schoolmessage_content);
            tv_time = (TextView) itemView.findViewById(R.id.schoolmessage_time);
        }
    }
}
