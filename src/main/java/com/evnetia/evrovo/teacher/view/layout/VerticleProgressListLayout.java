/*
 * Inflates a layout holding six VerticleProgress bars and fills them from a list. Item i sets bar
 * i's top text to its total followed by the suffix, its bottom text to its range and its progress
 * value, and then makes that bar visible.
 */
package com.evnetia.evrovo.teacher.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportChatContent;

import java.util.ArrayList;

/**
 * 过程详情list列表，下方挂6个VerticleProgress
 *
 */
public class VerticleProgressListLayout extends LinearLayout {
	private LayoutInflater layoutInflater;
	private VerticleProgress[] vps;
	private int[] vpsid={
			R.id.vp,
			R.id.vp2,
			R.id.vp3,
			R.id.vp4, 
			R.id.vp5, 
			R.id.vp6
	};
	
	public VerticleProgressListLayout(Context context) {
		super(context);
		init();
	}

	public VerticleProgressListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public VerticleProgressListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init(){
		layoutInflater=LayoutInflater.from(getContext());
		LinearLayout ll=(LinearLayout) layoutInflater.inflate(R.layout.test_activity_verticleprogress, null);
		//获取所有VerticleProgress
		vps=new VerticleProgress[vpsid.length];
		for(int i=0;i<vpsid.length;i++){
			//findview
			vps[i]=(VerticleProgress)ll.findViewById(vpsid[i]);
		}
		addView(ll);
	}
	/**
	 * 按数据依次填充各VerticleProgress并显示
	 */
	public void setData(ArrayList<Data_TaskReportChatContent> datas){
		// Only the first six items are used. Bars past the end of the list are left untouched, so
		// after a shorter second call they keep their earlier values and visibility.
		for(int i=0;i<vpsid.length;i++){
			if(i<datas.size()){
				vps[i].setTopText(datas.get(i).total+"人");
				vps[i].setButtomText(datas.get(i).range);
				vps[i].setProgress(datas.get(i).progress);
				vps[i].setVisibility(View.VISIBLE);
			}
		}
		// Each setter has already invalidated its own bar; this call only redraws the container.
		invalidate();
	}
}
