/*
 * Shows a rounded dialog listing two groups of strings passed to the constructor, one under a
 * video section and one under a read section. onCreateView finds the section and content
 * containers, and setUiBeforShow then hides both sections, shows each one only if its list has
 * entries, and adds one inflated row per string.
 */
package com.evnetia.evrovo.teacher.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.evnetia.evrovo.teacher.R;

import java.util.List;

public class MaterDialog extends BaseDialog<ScoreDialog> {


    private LinearLayout ll_video;
    private LinearLayout ll_videocontent;
    private LinearLayout ll_read;
    private LinearLayout ll_readcontent;
    private List<String> datas_videos;
    private List<String> datas_reads;
    private TextView mTvExit;

    /**
     * Both lists must be non-null, since setUiBeforShow calls size() on each; an empty list keeps
     * its section hidden.
     */
    public MaterDialog(Context context, List<String> datas_videos, List<String> datas_reads) {
        super(context);
        this.datas_videos = datas_videos;
        this.datas_reads = datas_reads;


    }

    @Override
    public View onCreateView() {


        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.main_layout_materdialog, null);

        ll_video = (LinearLayout) inflate.findViewById(R.id.materdialog_ll_video);
        ll_videocontent = (LinearLayout) inflate.findViewById(R.id.materdialog_ll_video_content);
        ll_read = (LinearLayout) inflate.findViewById(R.id.materdialog_ll_read);
        ll_readcontent = (LinearLayout) inflate.findViewById(R.id.materdialog_ll_read_content);
        mTvExit = (TextView) inflate.findViewById(R.id.tv_exit);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    /**
     * Uses views found in onCreateView, so it must run after it; the exit text only dismisses the
     * dialog.
     */
    @Override
    public void setUiBeforShow() {

        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both sections start hidden so one with no entries stays out of the layout; e.g. two
        // videos and no reads shows only the video section, with two rows.
        ll_video.setVisibility(View.GONE);
        ll_read.setVisibility(View.GONE);
        if (datas_videos.size() != 0) {
            ll_video.setVisibility(View.VISIBLE);
            for (String data : datas_videos) {
                // Each string gets a fresh row from the text-with-left-drawable layout, with its
                // text set on the row's TextView, appended in list order.
                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.main_layout_textleftdrawable, null);
                TextView tv = (TextView) rl.findViewById(R.id.textleftdrawable_tv);
                tv.setText(data);
                ll_videocontent.addView(rl);
            }

        }
        if (datas_reads.size() != 0) {
            ll_read.setVisibility(View.VISIBLE);
            for (String data : datas_reads) {
                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.main_layout_textleftdrawable, null);
                TextView tv = (TextView) rl.findViewById(R.id.textleftdrawable_tv);
                tv.setText(data);
                ll_readcontent.addView(rl);
            }

        }


    }
}
