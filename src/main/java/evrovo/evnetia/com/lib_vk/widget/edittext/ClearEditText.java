/*
 * An EditText that shows a clear icon, drawn in code, as its right compound drawable while it has
 * focus and holds text; tapping the icon empties the field. Two events work out whether the icon
 * shows: each text change, through the TextWatcher, and each focus change, through onFocusChanged.
 * Both call setClearIconVisible, which keeps the left, top and bottom drawables and swaps only the
 * right one. onTouchEvent reads the right drawable back to decide whether a release landed on the
 * icon.
 */
package evrovo.evnetia.com.lib_vk.widget.edittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: 有焦点且有内容时右侧显示清除图标,点击图标清空内容
 */
public class ClearEditText extends EditText {

    /**
     * Created once in init and reused. Its bounds are set when it is created, which
     * setCompoundDrawables needs because that method does not size drawables itself.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = createClearDrawable();
        // The icon starts hidden; it first appears on the next text change or focus change that
        // meets both conditions.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus is checked here too, so text set from code on an unfocused field does not
                // show the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable in the left, top, right, bottom order returned by
        // getCompoundDrawables.
        Drawable right = getCompoundDrawables()[2];
        // The band between the total right padding and the plain right padding is the drawable
        // plus its compound padding. With width 300, total right padding 50 and right padding 8, a
        // release at x from 250 to 292 counts as a tap on the icon.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // 点在清除图标所在的右侧区域
            boolean touchIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchIcon) {
                // Clearing the text fires onTextChanged with empty text, which hides the icon
                // again. Returning true keeps this release from also reaching the superclass.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * 代码画的清除图标: 灰色圆底上的白色叉
     */
    private Drawable createClearDrawable() {
        // The icon is an 18 dp square, and the cross runs from 30% to 70% of the side with strokes
        // one tenth of the side wide. At density 2 the icon is 36 px, its lines run from 10.8 to
        // 25.2 px and they are 3.6 px wide.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#BBBBBB"));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(size / 10f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float a = size * 0.3f;
        float b = size * 0.7f;
        canvas.drawLine(a, a, b, b, paint);
        canvas.drawLine(b, a, a, b, paint);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
