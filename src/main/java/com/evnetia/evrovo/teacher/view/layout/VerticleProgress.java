/*
 * Draws a vertical bar: a fully rounded background track, a filled part rising from the bottom to
 * outprogress percent of the track height, a top caption centred in the band above the track and a
 * bottom caption centred in the band below it. Colours, font sizes, bar width and the text band
 * height come from XML attributes. onMeasure derives the track geometry, and onDraw converts the
 * 0–100 value to pixels on every draw. The setters store a value and call invalidate, so each
 * change appears on the next draw.
 */
package com.evnetia.evrovo.teacher.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import com.evnetia.evrovo.teacher.R;

/**
 * 竖形进度条，颜色、字号、宽度、上下边距可由属性设置
 */
public class VerticleProgress extends View {
	private Paint paint_progress;
	private Paint paint_text;
	//数据
	private float testSize_top;
	private float testSize_buttom;
	private int color_hint;
	private int color_content;
	private int color_text;
	/**
	 * 基础进度，用于适配后的实际展示高度
	 */
	private float progress=100;
	/**
	 * 显示进度，最终输出所需进度，0-100之间
	 */
	private float outprogress=0;
	private float height;
	private float width;
	private String text_top="543人";
	private String text_buttom="60-70分啊";
	private float conner;
	/**
	 * progress_w comes from the attributes; progress_h, padding_left and outerR are recomputed in
	 * onMeasure.
	 */
	float progress_w;
	float progress_h;
	float padding_top;
	float padding_left;
	/**
	 * Eight radii, as x,y pairs for the top-left, top-right, bottom-right and bottom-left corners
	 * of the filled part.
	 */
	float[] outerR;
	public VerticleProgress(Context context) {
		super(context);
		init();
	}

	public VerticleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFirst(context, attrs);
		init();
	}
	
	public VerticleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFirst(context, attrs);
		init();
	}
	
	private void initFirst(Context context, AttributeSet attrs){
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticleProgress);
		color_hint = ta.getColor(R.styleable.VerticleProgress_vpBackColor, getContext().getResources().getColor(R.color.blue_improtant_low));
		color_content = ta.getColor(R.styleable.VerticleProgress_vpBarColor, getContext().getResources().getColor(R.color.blue_improtant));
		color_text = ta.getColor(R.styleable.VerticleProgress_vpFontColor, getContext().getResources().getColor(R.color.gray_improtant));
		testSize_top=ta.getDimension(R.styleable.VerticleProgress_vpFontSizeTop, getContext().getResources().getDimension(R.dimen.text_small));
		testSize_buttom=ta.getDimension(R.styleable.VerticleProgress_vpFontSizeUnder, getContext().getResources().getDimension(R.dimen.text_small));
		progress_w = ta.getDimension(R.styleable.VerticleProgress_vpProgressWidth, getContext().getResources().getDimension(R.dimen.space_20));
		padding_top=ta.getDimension(R.styleable.VerticleProgress_vpTextSpace, getContext().getResources().getDimension(R.dimen.space_25));
		ta.recycle();
	}
	
	private void init(){
		paint_progress=new Paint();
		paint_text=new Paint();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width=getMeasuredWidth();
		height=getMeasuredHeight();
		// Half the bar width, so both ends of the track are semicircles.
		conner=progress_w/2;
		// The text band is reserved both above and below the track; for example, a height of 200
		// with a band of 25 leaves a 150-pixel track.
		progress_h=height-padding_top*2;
		// Centres the bar horizontally within the view.
		padding_left=(width-progress_w)/2;
		outerR = new float[] {0, 0, 0, 0, conner, conner, conner, conner};//左上，右上，右下，左下
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Converts percent to pixels: an outprogress of 40 on a 150-pixel track fills 60 pixels.
		progress=outprogress*progress_h/100;
		// Once the fill comes within one radius of the track top, its top corners are rounded too,
		// so a nearly full bar matches the track's rounded end. Below that, the fill has a flat
		// top and a rounded bottom.
		if(progress>=progress_h-conner)
			outerR = new float[] {conner, conner, conner, conner, conner, conner, conner, conner};//左上，右上，右下，左下
		else
			outerR=new float[] {0, 0,0, 0,conner, conner, conner, conner};
		//画底框
		paint_progress.setColor(color_hint);
		RectF progressRect=new RectF();
		progressRect.left=padding_left;
		progressRect.top=padding_top;
		progressRect.right=progress_w+padding_left;
		progressRect.bottom=progress_h+padding_top;
		canvas.drawRoundRect(progressRect, conner, conner, paint_progress);
		//画内容
		RoundRectShape rectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable mDrawables = new ShapeDrawable(rectShape);
        mDrawables.getPaint().setColor(color_content);
        //进度不超过圆角半径时，按圆弧求内容的左右边界
        float fx=conner-progress;
        double right1=Math.sqrt(Math.pow(conner, 2)-Math.pow(fx, 2));
        double right=padding_left+conner*2-(conner-right1);
        double left=padding_left+conner-right1;
        if(progress<=conner)
        mDrawables.setBounds((int)left, (int)(padding_top+(progress_h-progress)), (int) right, (int)(padding_top+progress_h));
        else{
        	mDrawables.setBounds((int)padding_left, (int)(padding_top+(progress_h-progress)), (int)(padding_left+progress_w), (int)(padding_top+progress_h));
        }
        mDrawables.draw(canvas);
    	//画人数文字
        paint_text.setColor(color_text);
        paint_text.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_text.setTextSize(testSize_top);
        Rect bounds=new Rect();
        paint_text.getTextBounds(text_top, 0, text_top.length(), bounds);
        FontMetricsInt fontMetricsInt=paint_text.getFontMetricsInt();
        // height-(padding_top+progress_h) equals padding_top, the band above the track. The font's
        // height is taken from that band, the rest is halved, and subtracting top gives the
        // baseline; a band of 25 with top -10 and bottom 3 gives (25-3-10)/2+10 = 16.
        int baseline=((int)(height-(padding_top+progress_h)-fontMetricsInt.bottom+fontMetricsInt.top)/2-fontMetricsInt.top);
        // measureText at the current size centres the text horizontally.
        canvas.drawText(text_top, (width-getStringWidth(text_top))/2, baseline, paint_text);
        //画等级文字
        paint_text.setTextSize(testSize_buttom);
        paint_text.getTextBounds(text_buttom, 0, text_buttom.length(), bounds);
        FontMetricsInt fontMetricsIntBottom=paint_text.getFontMetricsInt();
        // Uses the same centring as the top caption, moved down by progress_h+padding_top into the
        // band below the track.
        int baselineBottom=(int)((((int)(height-(padding_top+progress_h)-fontMetricsIntBottom.bottom+fontMetricsIntBottom.top)/2-fontMetricsIntBottom.top)+progress_h)+padding_top);
        canvas.drawText(text_buttom, (width-getStringWidth(text_buttom))/2, baselineBottom, paint_text);
	}
	
	public void setProgress(float progress) {
		// Values above 100 are capped at 100; smaller values are stored as given.
		outprogress=(progress>100?100:progress);
		invalidate();
	}
	
	public void setTopText(String text_top) {
		this.text_top = text_top;
		invalidate();
	}
	
	public void setButtomText(String text_buttom) {
		this.text_buttom = text_buttom;
		invalidate();
	}
	
	private int getStringWidth(String aString){
		// Measures with paint_text's current text size, so onDraw sets the size before calling
		// this.
		return (int)paint_text.measureText(aString);
	}
}
