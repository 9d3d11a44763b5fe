/*
 * Draws a horizontal rounded progress bar with a score label to its right. The three setters store
 * maxCount, currentCount and score, then call invalidate. onDraw measures the label first and
 * gives the bar the remaining width minus an 8 dp gap. It then paints a grey track, a green fill
 * covering the clamped share currentCount/maxCount, and the label, vertically centered and ending
 * at the right edge of the content area.
 */
package evrovo.evnetia.com.lib_vk.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条: 按 currentCount / maxCount 填充,右侧显示分数
 */
public class ProgressView extends View {

    /**
     * With the defaults the bar is drawn empty with a score of 0.
     */
    private float maxCount = 100f;
    private float currentCount = 0f;
    private int score = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public void setScore(int score) {
        this.score = score;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 24 dp under wrap_content: an AT_MOST spec can cap it and an EXACTLY
        // spec replaces it. Width takes the parent's size unless the spec is unspecified, where
        // the suggested minimum width is used.
        int defHeight = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        String text = score + "分";
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        float textWidth = paint.measureText(text);
        // The bar's width depends on the label's width, so a longer score such as "100分" leaves a
        // shorter bar.
        float barWidth = width - textWidth - 8 * density;
        // The bar is at most 10 dp tall and vertically centered; the corner radius is half its
        // height, so both ends are round.
        float barHeight = Math.min(height, 10 * density);
        float top = getPaddingTop() + (height - barHeight) / 2f;
        float left = getPaddingLeft();
        float radius = barHeight / 2f;

        // 底条
        paint.setColor(Color.parseColor("#E5E5E5"));
        rect.set(left, top, left + barWidth, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 进度
        float ratio = maxCount > 0 ? Math.max(0f, Math.min(1f, currentCount / maxCount)) : 0f;
        if (ratio > 0) {
            paint.setColor(Color.parseColor("#4CAF50"));
            // The fill starts at the same left edge and uses the same radius as the track, so its
            // left end lines up with the track's.
            rect.set(left, top, left + barWidth * ratio, top + barHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        // 分数
        paint.setColor(Color.parseColor("#333333"));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centers the text on the content's middle. Ascent is negative, so with ascent -13 and
        // descent 3 the baseline sits 5 px below the center.
        float baseline = getPaddingTop() + height / 2f - (fm.ascent + fm.descent) / 2f;
        // The label is right-aligned by starting it its measured width before the content's right
        // edge.
        canvas.drawText(text, getPaddingLeft() + width - textWidth, baseline, paint);
    }
}
