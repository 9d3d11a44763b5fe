/*
 * Shows ten score cells inflated from a layout and lets the user pick one by tapping. Each cell
 * carries its array index as a tag. The shared click listener turns that index into a score from 1
 * to 10, stores it in select, and repaints every cell so that only the tapped one has the filled
 * background. getSelect returns -1 until a cell has been tapped.
 */
package com.evnetia.evrovo.teacher.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;

/**
 * 1-10分选择
 */
public class SelectScoreLayout extends LinearLayout {
	private LayoutInflater layoutInflater;
	private TextView[] tvs;
	private int select=-1;
	//访问layout的id数组
	private int[] ids=new int[]{
			R.id.selectscore_tv1,
			R.id.selectscore_tv2,
			R.id.selectscore_tv3,
			R.id.selectscore_tv4,
			R.id.selectscore_tv5,
			R.id.selectscore_tv6,
			R.id.selectscore_tv7,
			R.id.selectscore_tv8,
			R.id.selectscore_tv9,
			R.id.selectscore_tv10
	};
	
	
	public SelectScoreLayout(Context context) {
		super(context);
		init();
	}

	public SelectScoreLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public SelectScoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init(){
		layoutInflater=LayoutInflater.from(getContext());
		View v=layoutInflater.inflate(R.layout.main_layout_selectscore, null);
		// The array length must match ids.length, because the loop below indexes both arrays with
		// the same i.
		tvs=new TextView[10];
		for(int i=0;i<ids.length;i++){
			//findview
			tvs[i]=(TextView)v.findViewById(ids[i]);
			//设置tag
			tvs[i].setTag(i);
			//注册监听
			tvs[i].setOnClickListener(onClickListener);
		}
		addView(v);
	}
	
	public int getSelect(){
		return select;
	}
	
	/**
	 * Although it is declared after init, this field initializer runs before the constructor body,
	 * so the listener is non-null when init registers it.
	 */
	private OnClickListener onClickListener=new OnClickListener() {
		@Override
		public void onClick(View view) {
			//获取索引
			Integer i=(Integer) view.getTag();
			// Tag 0 becomes score 1 and tag 9 becomes score 10.
			select=i+1;
			//遍历所有tv,重置为未选中背景
			for(TextView tv:tvs){
				tv.setBackgroundResource(R.drawable.lib_bg_blue_conner3_stoken);
			}
			//设置被选中的状态
			tvs[i].setBackgroundResource(R.drawable.lib_bg_blue_conner3);
		}
	};
}
