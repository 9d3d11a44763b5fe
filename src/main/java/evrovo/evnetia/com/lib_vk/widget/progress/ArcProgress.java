/*
 * Draws a gauge made of a 270-degree background arc, a foreground arc whose sweep follows a 0–100
 * progress value, large centered value text and a smaller label near the bottom. init reads sizes
 * and colors once, and onMeasure caches the size that onDraw uses for placement. The setters store
 * progress and text, then invalidate to redraw.
 */
package evrovo.evnetia.com.lib_vk.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.math.BigDecimal;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.tools.Helper_String;

public class ArcProgress extends View {

    private String strbigtext = "大字体", lable = "正确率";
    private float width, height;
    private float textbig_size, textsmall_size, pro_width;
    private int progress, color_hint, color_content, color_textbig, color_textsmall;

    private Paint paint;

    public ArcProgress(Context context) {
        super(context);
        init(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, sizes, stroke width and colors stay zero.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
            textbig_size = typedArray.getDimension(R.styleable.ArcProgress_textsizebig, getContext().getResources().getDimension(R.dimen.text_big_most));
            textsmall_size = typedArray.getDimension(R.styleable.ArcProgress_textsizesmall, getContext().getResources().getDimension(R.dimen.text_common_low));
            pro_width = typedArray.getDimension(R.styleable.ArcProgress_progresswidth, getContext().getResources().getDimension(R.dimen.space_10));
            color_hint = typedArray.getColor(R.styleable.ArcProgress_hintcolor, getContext().getResources().getColor(R.color.blue_improtant_low));
            color_content = typedArray.getColor(R.styleable.ArcProgress_contentcolor, getContext().getResources().getColor(R.color.blue_improtant));
            color_textbig = typedArray.getColor(R.styleable.ArcProgress_textcolorbig, getContext().getResources().getColor(R.color.gray_improtant));
            color_textsmall = typedArray.getColor(R.styleable.ArcProgress_textcolorsmall, getContext().getResources().getColor(R.color.gray_hint));
            typedArray.recycle();
        }
        // 画笔
        paint = new Paint();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //圆弧
        paint.setAntiAlias(true);
        paint.setColor(color_hint);
        canvas.drawColor(Color.WHITE);//填充颜色
        paint.setStrokeWidth(pro_width);//圆弧粗细
        paint.setStyle(Paint.Style.STROKE);//只描边，不填充
        paint.setStrokeCap(Paint.Cap.ROUND);//边界为圆角

        // The oval is inset 50 px on every side (right = width - 50, bottom = height - 50), so a
        // 300x300 view gets an oval from 50 to 250.
        RectF oval = new RectF();
        oval.left = 50; //左边
        oval.top = 50; //上边
        oval.right = width - 100 + 50; //右边
        oval.bottom = height - 100 + 50; //下边
        // Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 ends at 45,
        // which leaves a 90-degree gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);

        paint.setColor(color_content);
        // Scales progress to the arc: progress 50 gives a 135-degree sweep from the same start.
        float pro = (float) progress / 100 * 270;
        Log.v("prommmmmmm", pro + "");
        canvas.drawArc(oval, 135, pro, false, paint);


        //文本(大)
        paint.reset();
        paint.setFakeBoldText(true);
        paint.setColor(color_textbig);
        paint.setTextSize(textbig_size);
        Rect bounds = new Rect();
        paint.getTextBounds(strbigtext, 0, strbigtext.length(), bounds);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // top is negative, so this centers the line box vertically: with height 300, top -40 and
        // bottom 10, (300 - 50)/2 + 40 = 165.
        int baseline = (((int) (height - fontMetrics.bottom + fontMetrics.top)) / 2) - fontMetrics.top;
        canvas.drawText(strbigtext, (width - getStringWidth(strbigtext)) / 2, baseline, paint);

        //文本(小)
        paint.reset();
        paint.setColor(color_textsmall);
        paint.setTextSize(textsmall_size);
        Rect bounds2 = new Rect();
        paint.getTextBounds(lable, 0, lable.length(), bounds2);
        Paint.FontMetricsInt fontMetrics2 = paint.getFontMetricsInt();
        // Puts the line box at the bottom edge, then lifts it by space_15: with height 300, top
        // -10, bottom 3 and space_15 of 15, the baseline is 287 - 15 = 272.
        int baseline2 = ((int) (height - fontMetrics2.bottom + fontMetrics2.top)) - (int) getContext().getResources().getDimension(R.dimen.space_15);
        canvas.drawText(lable, (width - getStringWidth(lable)) / 2, baseline2, paint);


    }

    private int getStringWidth(String text) {
        return (int) paint.measureText(text);
    }


    public void setProgressPercent(BigDecimal progress) {
        // The arc uses the whole-number part of Helper_String's converted value.
        this.progress = Helper_String.getPercentagel(progress).intValue();
        strbigtext = Helper_String.getFormatPercentage(progress);
        invalidate(); //必须加上，让它重新onDraw
    }

    public void setProgressPingfen(BigDecimal progress) {
        if (progress != null) {
            // The integer part is multiplied by ten, so 7.5 gives progress 70 (a 189-degree sweep)
            // while the text shows 7.5.
            this.progress = progress.intValue() * 10;
            strbigtext = progress.toString();
        } else {
            this.progress = 0;
            strbigtext = "参数为空";
        }
        this.invalidate();
    }

    public void setLable(String label) {
        // No invalidate here, so the new label shows on the next redraw.
        this.lable = label;
    }
}
