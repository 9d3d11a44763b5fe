/*
 * Builds a stack of rows, one per TaskMarkData, each inflated from a row layout that shows the
 * item's title and marks with a divider line below. setDatas is the only entry point. It stores
 * the list, removes every previous row and rebuilds from the start, so a second call replaces the
 * rows rather than adding to them.
 */
package com.evnetia.evrovo.teacher.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.layout.TaskMarkData;

import java.util.ArrayList;

/**
 * 任务批改--任务信息结构 改成 线性布局 添加多条 TaskMarkData 数据时 添加单个子布局到 ll_content
 *
 */
public class TaskMarkLayout extends LinearLayout {

	private String tag = TaskMarkLayout.class.toString();
	private LayoutInflater layoutInflater;
	// 数据
	private ArrayList<TaskMarkData> datas = new ArrayList<TaskMarkData>(0);

	public TaskMarkLayout(Context context) {
		super(context);
		initView();
	}

	public TaskMarkLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TaskMarkLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// 初始化 layoutinflater
		layoutInflater = LayoutInflater.from(getContext());
	}

	/**
	 * A null list throws at datas.size(). An empty list leaves this layout with no children.
	 */
	public void setDatas(ArrayList<TaskMarkData> datas) {
		this.datas = datas;
		// 添加子布局数据 之前先清空原有的布局的所有view，重新布局
		removeAllViews();
		int size = datas.size();
		for (int i = 0; i < size; i++) {
			TaskMarkData data = datas.get(i);
			LinearLayout ll_content = (LinearLayout) layoutInflater
					.inflate(R.layout.main_layout_single_mark, null);
			TextView tv_titile = (TextView) ll_content
					.findViewById(R.id.mark_title);
			TextView tv_mark = (TextView) ll_content
					.findViewById(R.id.mark_mark);
			View v_line = ll_content.findViewById(R.id.mark_divide);
			tv_titile.setText(data.title);
			tv_mark.setText(data.marks);
			// With three items, only the third row gets the transparent divider, so no line shows
			// under the last row.
			if (i == (size - 1)) {
				// 如果是最后一个 则隐藏v_line的颜色
				v_line.setBackgroundColor(getContext().getResources().getColor(
						R.color.full_transparent));
			}
			// 加载 布局到外框layout中去
			LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			ll_content.setLayoutParams(params);
			addView(ll_content);
		}
	}

}
