/*
 * Fills a ListView whose first row is a header and whose other rows are title/content entries, all
 * inflated from one layout and switched by visibility. What row 0 shows depends on the static
 * InfoDetailActivity.TYPE: an avatar with a title for personal info, or a full-width picture for
 * class info. In both cases data.content of that row is used as an image URL, not as text. getView
 * reuses views through a ViewHolder kept in the view's tag, so every branch sets the visibility of
 * all three sections it touches.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.my.InfoItemData;
import com.evnetia.evrovo.teacher.view.activity.InfoDetailActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.tools.ImageUtils;

/**
 * Holds the caller's list rather than a copy, so changes the caller makes appear after
 * notifyDataSetChanged.
 */
public class InfoAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private ArrayList<InfoItemData> datas;
    private Activity context;

    public InfoAdapter(Activity context, ArrayList<InfoItemData> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids do not stay attached to an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.main_item_myinfo, viewGroup, false);
            viewHolder.ll_headtype = (LinearLayout) convertView.findViewById(R.id.myinfo_ll_headtype);
            viewHolder.ll_imagetype = (LinearLayout) convertView.findViewById(R.id.myinfo_ll_imagetype);
            viewHolder.rl_normaltype = (RelativeLayout) convertView.findViewById(R.id.myinfo_rl_normaltype);
            viewHolder.rl_singleinfo = (RelativeLayout) convertView.findViewById(R.id.singleinfo_rl_content);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.myinfo_headtype_iv_right);
            viewHolder.iv_imagetype = (ImageView) convertView.findViewById(R.id.myinfo_imagetype_iv);
            viewHolder.iv_todetail = (ImageView) convertView.findViewById(R.id.singleinfo_iv_gotootheractivity);
            viewHolder.tv_headtype_title = (TextView) convertView.findViewById(R.id.myinfo_headtype_tv_title);
            viewHolder.tv_normaltype_title = (TextView) convertView.findViewById(R.id.singleinfo_tv_title);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.singleinfo_tv_content);
            // Runs only when a view is first inflated: the content block's width is forced to
            // WRAP_CONTENT, and reused views keep that setting.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewHolder.rl_singleinfo.getLayoutParams();
            p.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.rl_singleinfo.setLayoutParams(p);
            convertView.setTag(viewHolder);
        }
        // Read back from the tag on both paths, so a freshly inflated view and a recycled one are
        // bound the same way below.
        viewHolder = (ViewHolder) convertView.getTag();
        InfoItemData data = datas.get(position);
        if (position == 0) {
            if (InfoDetailActivity.TYPE == InfoDetailActivity.TYPE_MYINFO) {
                viewHolder.ll_headtype.setVisibility(View.VISIBLE);
                viewHolder.ll_imagetype.setVisibility(View.GONE);
                viewHolder.rl_normaltype.setVisibility(View.GONE);
                viewHolder.tv_headtype_title.setText(data.title);
                ImageUtils.getImageLoader().displayImage(data.content, viewHolder.iv, ImageUtils.getDisplayImageOptions());
            } else if (InfoDetailActivity.TYPE == InfoDetailActivity.TYPE_CLASSINFO) {
                // Stores the target view in a field so the anonymous listener below can copy it
                // when it is built.
                this.currentiamge = viewHolder.iv_imagetype;
                viewHolder.ll_imagetype.setVisibility(View.VISIBLE);
                viewHolder.ll_headtype.setVisibility(View.GONE);
                viewHolder.rl_normaltype.setVisibility(View.GONE);
                ImageUtils.getImageLoader().displayImage(data.content, viewHolder.iv_imagetype, ImageUtils.getDisplayImageOptions(), new ImageLoadingListener() {
                    // Copied once when the listener is created, so a later getView that reassigns
                    // currentiamge cannot redirect this callback to another row's ImageView.
                    private ImageView im = currentiamge;

                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                        // Resizes the ImageView from the loaded bitmap's dimensions only on
                        // success. After a failure or cancel the view keeps its previous size.
                        ImageUtils.setImageSizeFullwidth(context, im, bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        } else {
            viewHolder.ll_headtype.setVisibility(View.GONE);
            viewHolder.ll_imagetype.setVisibility(View.GONE);
            viewHolder.rl_normaltype.setVisibility(View.VISIBLE);
            viewHolder.tv_content.setText(data.content);
            viewHolder.tv_normaltype_title.setText(data.title);
            // The arrow to a detail screen shows only for rows flagged canclick.
            viewHolder.iv_todetail.setVisibility(data.canclick ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rl_normaltype, rl_singleinfo;
        LinearLayout ll_headtype, ll_imagetype;
        ImageView iv, iv_imagetype, iv_todetail;
        TextView tv_headtype_title, tv_normaltype_title, tv_content;
    }

    /**
     * Hand-off slot between getView and the image listener, overwritten each time row 0 is bound
     * in class-info mode.
     */
    private ImageView currentiamge;
}
