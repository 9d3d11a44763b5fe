package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.my.MyListViewItemData;

import java.util.ArrayList;

/**
 * “我的”页面的菜单列表：每行一个图标和标题
 */
public class MainMyAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<MyListViewItemData> datas;

    public MainMyAdapter(Context context, ArrayList<MyListViewItemData> datas) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.main_layout_singleinfo, null);
            viewHolder.iv_left = (ImageView) view.findViewById(R.id.singleinfo_iv_left);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.singleinfo_tv_title);
            view.findViewById(R.id.singleinfo_tv_content).setVisibility(View.GONE);
            view.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) view.getTag();
        MyListViewItemData data = datas.get(i);
        viewHolder.iv_left.setVisibility(View.VISIBLE);
        viewHolder.iv_left.setImageResource(data.src);
        viewHolder.tv_title.setText(data.title);
        return view;
    }

    class ViewHolder {
        ImageView iv_left;
        TextView tv_title;
    }
}
