/*
 * Shows a title label next to an arrow image and turns the arrow with one of two rotation
 * animations each time changeStatue is called. Built from XML, the label text comes from a
 * styleable attribute; built in code, it keeps the field default. The down flag is the only state
 * tying the two animations together: it picks which one to start and is flipped after each call.
 * setColor and setText work on the views that initView finds, and every constructor runs initView.
 */
package com.evnetia.evrovo.teacher.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;

import evrovo.evnetia.com.lib_vk.tools.AnimationController;

/**
 * arrow会旋转的选择框。宽度占满父类
 * 
 *
 */
public class SelectRotateRelativeLayoutMatchWidth extends RelativeLayout {
	//ui
	private TextView tv;
	private ImageView iv;
	//content
	private String title="Default";
	//动画
	private Animation rotate_down;
	private Animation rotate_up;
	//标识状态,down=true:原始状态..
	boolean down=true;
	
	public SelectRotateRelativeLayoutMatchWidth(Context context) {
		super(context);
		initView();
	}

	public SelectRotateRelativeLayoutMatchWidth(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectRotateRelativeLayoutMatchWidth);
		// This is the styleable's only attribute. If it is not set in XML, getString
		// returns null, replacing "Default", and the text shows empty.
		title = ta.getString(R.styleable.SelectRotateRelativeLayoutMatchWidth_SelectRotateRelativeLayoutMatchWidthText);
		ta.recycle();
		initView();
	}
	
	/**
	 * Reads the same attribute as the two-argument constructor. defStyleAttr goes only to the
	 * superclass, not to obtainStyledAttributes.
	 */
	public SelectRotateRelativeLayoutMatchWidth(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectRotateRelativeLayoutMatchWidth);
		title = ta.getString(R.styleable.SelectRotateRelativeLayoutMatchWidth_SelectRotateRelativeLayoutMatchWidthText);
		ta.recycle();
		initView();
	}
	
	private void initView(){
		// The layout is inflated with a null parent, so its root's XML layout params are not
		// applied; addView below gives it this RelativeLayout's default params.
		View view=LayoutInflater.from(getContext()).inflate(R.layout.main_layout_selectrotatemathwidth, null);
		tv=(TextView)view.findViewById(R.id.selectrotate_mathwidth_tv);
		iv=(ImageView)view.findViewById(R.id.selectrotate_mathwidth_iv);
		// title must already be set here, which is why the XML constructors read the attribute
		// before calling initView.
		tv.setText(title);
		rotate_down=AnimationController.getRotatedown(getContext());
		rotate_up=AnimationController.getRotateup(getContext());
		addView(view);
	}
	
	/**
	 * Starts the animation for the current state, then flips down; the early return keeps the flag
	 * from being flipped twice.
	 */
	public void changeStatue(){
		if(down){
			iv.startAnimation(rotate_down);
			down=!down;
			return;
		}
		iv.startAnimation(rotate_up);
		down=!down;
	}
	/**
	 * 设置箭头和文字的颜色
	 * @param color
	 */
	public void setColor(int color){
		// color is a color resource id, not an ARGB value. getColor resolves it and throws
		// Resources.NotFoundException for an unknown id.
		iv.setColorFilter(this.getContext().getResources().getColor(color));
		tv.setTextColor(this.getContext().getResources().getColor(color));
	}
	public void setText(String txt){
		// Changes only the shown text; the title field is not updated.
		tv.setText(txt);
	}
}
