/*
 * Feeds a ListView with one row per Data_TaskStudentDetailContent: the student's name, a
 * homework-status text, an optional avatar, and a marker shown when the entry is selected. getView
 * follows the convertView pattern. A new row is inflated and its views cached in a ViewHolder
 * stored as the row's tag, while a recycled row reuses that holder. Each view's state is set on
 * every call, in both branches, so a recycled row does not show its previous entry's values.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.tool.TextViewType;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetailContent;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.tools.ImageUtils;
import evrovo.evnetia.com.lib_vk.widget.imageview.CircleImageView;

public class SingleInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<Data_TaskStudentDetailContent> datas;

    public SingleInfoAdapter(Context context, ArrayList<Data_TaskStudentDetailContent> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Whether the row is new or recycled, the holder is re-read from the tag below, so the
        // rest of getView works the same for both.
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.main_layout_singleinfo, null);
            viewHolder.iv_tootheractivity = (ImageView) view.findViewById(R.id.singleinfo_iv_gotootheractivity);
            viewHolder.iv_left = (CircleImageView) view.findViewById(R.id.singleinfo_iv_left);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.singleinfo_tv_title);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.singleinfo_tv_content);
            view.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) view.getTag();
        Data_TaskStudentDetailContent data = datas.get(i);

        // Status 1 gets fixed text and colour here; any other value is turned into text by
        // Config_TaskStatu.getStatuStr and handed with the view to TextViewType. Both branches
        // touch the text view, so a recycled row's old status text is always replaced.
        if (data.homework_status == 1) {//标识已经完成
            viewHolder.tv_content.setText("已完成");
            viewHolder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.blue_improtant));
        } else {
            viewHolder.tv_content.setText(Config_TaskStatu.getStatuStr(data.homework_status));//这个是作业的状态
            TextViewType.setTextColor(context, viewHolder.tv_content, data.homework_status);
        }

        viewHolder.tv_title.setText(data.user_name);
        // The marker's visibility follows select on every call, so recycling cannot carry it over.
        viewHolder.iv_tootheractivity.setVisibility(data.select ? View.VISIBLE : View.GONE);
        // Only null hides the avatar; any non-null value, even an empty one, shows the view and is
        // passed to the loader.
        if (data.user_image != null) {
            viewHolder.iv_left.setVisibility(View.VISIBLE);
            //显示图片
            ImageUtils.getImageLoader().displayImage(data.user_image, viewHolder.iv_left, ImageUtils.getDisplayImageOptions());
        } else {
            viewHolder.iv_left.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * A plain holder kept as the row's tag, filled only when a row is first inflated.
     */
    class ViewHolder {
        ImageView iv_tootheractivity;
        TextView tv_title, tv_content;
        CircleImageView iv_left;
    }

}
