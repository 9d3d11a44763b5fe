/*
 * Renders Data_Studentcontent entries in a RecyclerView using the single-info row layout: name,
 * test-status text, a selection marker and an optional avatar. Each row is tagged with its entry.
 * A shared click listener hands the tapped entry to the OnClick callback registered through
 * setOnClick. Until a callback is set, taps do nothing.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.user.Data_Studentcontent;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.tools.ImageUtils;

public class SingleInfoRcAdapter extends RecyclerView.Adapter {


    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_Studentcontent> datas;
    /**
     * Null until setOnClick is called; the listener reads it at tap time, so it can be set or
     * replaced after rows are bound.
     */
    private OnClick onClick;

    public SingleInfoRcAdapter(Context context, ArrayList<Data_Studentcontent> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root's layout_ attributes are not applied and no
        // params are set on bind.
        View v = layoutInflater.inflate(R.layout.main_layout_singleinfo, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Data_Studentcontent data = datas.get(position);
        viewHolder.tv_content.setText(data.user_test_status);
        viewHolder.tv_title.setText(data.user_name);

        // Visibility is set on every bind so a recycled row never keeps the previous student's
        // marker.
        viewHolder.iv_tootheractivity.setVisibility(data.select ? View.VISIBLE : View.GONE);
        // A null image hides the avatar; any non-null value shows it and is passed to the loader.
        if (data.user_image != null) {
            viewHolder.iv_left.setVisibility(View.VISIBLE);
            ImageUtils.getImageLoader().displayImage(data.user_image, viewHolder.iv_left, ImageUtils.getDisplayImageOptions());
        } else {
            viewHolder.iv_left.setVisibility(View.GONE);
        }

        // The tag is the entry itself rather than its position, so the callback receives the
        // object that was bound to that row.
        viewHolder.rl.setTag(data);
        viewHolder.rl.setOnClickListener(onClickListener);
    }

    /**
     * One instance for all rows; it does nothing when no callback is registered.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Data_Studentcontent d = (Data_Studentcontent) view.getTag();
            if (onClick != null) {
                onClick.onItemClick(d);
            }
        }
    };

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The root is cast to RelativeLayout. Here the avatar is held as a plain ImageView, while
     * SingleInfoAdapter casts it to CircleImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_tootheractivity;
        TextView tv_title, tv_content;
        ImageView iv_left;
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            rl = (RelativeLayout) itemView;
            iv_tootheractivity = (ImageView) itemView.findViewById(R.id.singleinfo_iv_gotootheractivity);
            iv_left = (ImageView) itemView.findViewById(R.id.singleinfo_iv_left);
            tv_title = (TextView) itemView.findViewById(R.id.singleinfo_tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.singleinfo_tv_content);
        }
    }


    /**
     * Passing null stops taps from being delivered.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the entry bound to the tapped row.
     */
    public interface OnClick {
        void onItemClick(Data_Studentcontent student);
    }
}
