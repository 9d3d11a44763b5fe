/*
 * Shows a checkable list of StudentItemData entries, each with an avatar, a name and a check box
 * that mirrors the entry's select flag. Tapping a row flips that flag directly in the list, tells
 * the optional InteStudentAdapter listener, and then rebinds every row with notifyDataSetChanged
 * so the boxes redraw from the data. The check box only displays state. The caller's list, held
 * here by reference, is where the selection lives.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.studentitem.StudentItemData;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.tools.ImageUtils;
import evrovo.evnetia.com.lib_vk.widget.imageview.CircleImageView;

public class StudentSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "StudentSelectAdapter";
    private LayoutInflater layoutInflater;
    private ArrayList<StudentItemData> datas;
    /**
     * Null until setSelectionListener is called; checked on each tap.
     */
    private InteStudentAdapter selectionListener;

    public StudentSelectAdapter(Context context, ArrayList<StudentItemData> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        // Builds the click listener once, so a single instance serves every row.
        initListener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.main_item_studentselect, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentItemData data = datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.user_name);
        // With a null user_image the loader shows its empty-address image, so iv_head drops the
        // last student's picture.
        if (data.user_image != null) {
            ImageUtils.getImageLoader().displayImage(data.user_image, viewHolder.iv_head, ImageUtils.getDisplayImageOptions());
        } else {
            ImageUtils.getImageLoader().displayImage(null, viewHolder.iv_head, ImageUtils.getDisplayImageOptions());
        }
        // Set on every bind so a recycled row always shows the check box and never the delete
        // icon.
        viewHolder.cb.setVisibility(View.VISIBLE);
        viewHolder.iv_delete.setVisibility(View.GONE);

        // The position is the tag and the handler indexes datas with it. After the list changes,
        // rows must be rebound, or a stale position flips the wrong entry or throws
        // IndexOutOfBoundsException.
        viewHolder.rl_content.setTag(position);
        viewHolder.rl_content.setOnClickListener(onClickListener_select);

        // Checked state comes only from data.select and is reapplied on each bind.
        viewHolder.cb.setChecked(data.select);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private View.OnClickListener onClickListener_select;

    private void initListener() {
        onClickListener_select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping row 2 whose select is false sets it to true, fires addOrUnAdd,
                // and the full rebind then shows that row's box as checked.
                int position = (int) v.getTag();
                datas.get(position).select = !datas.get(position).select;
                if (selectionListener != null) {
                    // The listener gets no arguments, so it must work out the selection from the
                    // list itself; it runs before the redraw.
                    selectionListener.addOrUnAdd();//通知学生数量监听
                }
                // Rebinds every row rather than only the tapped one.
                notifyDataSetChanged();
            }
        };
    }

    public void setSelectionListener(InteStudentAdapter listener) {
        this.selectionListener = listener;
    }

    /**
     * Called with no arguments after each flip of a select flag.
     */
    public interface InteStudentAdapter {
        void addOrUnAdd();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_content;
        CircleImageView iv_head;
        ImageView iv_delete;
        TextView tv_name;
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);

            // The root is cast to RelativeLayout, so the row layout's root element must be one.
            rl_content = (RelativeLayout) itemView;

            iv_head = (CircleImageView) itemView.findViewById(R.id.studentselect_iv_head);
            iv_delete = (ImageView) itemView.findViewById(R.id.studentselect_iv_delete);
            tv_name = (TextView) itemView.findViewById(R.id.studentselect_tv_studentname);
            cb = (CheckBox) itemView.findViewById(R.id.studentselect_cb_select);
        }
    }

}
