/*
 * Label with an arrow icon that turns between two rotations on each call to changeStatue. When
 * built from XML, the label text comes from a styled attribute; otherwise it comes from the title
 * default.
 */
package evrovo.evnetia.com.lib_vk.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.tools.AnimationController;

public class SelectRotateRelativeLayout extends RelativeLayout {

    private ImageView iv;
    private TextView tv;
    /**
     * Only the one-argument constructor keeps this default; the others overwrite it from the
     * attribute before initView reads it.
     */
    private String title = "Default";

    public SelectRotateRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public SelectRotateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectRotateRelativeLayout);
        title = ta.getString(R.styleable.SelectRotateRelativeLayout_SelectRotateRelativeLayoutText);
        ta.recycle();
        initView();
    }

    public SelectRotateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectRotateRelativeLayout);
        title = ta.getString(R.styleable.SelectRotateRelativeLayout_SelectRotateRelativeLayoutText);
        ta.recycle();
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.lib_layout_selectrotate, null);
        tv = (TextView) v.findViewById(R.id.selectrotate_tv);
        iv = (ImageView) v.findViewById(R.id.selectrotate_iv);
        tv.setText(title);
        // Both rotations are loaded once per view and reused on every toggle.
        rotate_down = AnimationController.getRotatedown(getContext());
        rotate_up  = AnimationController.getRotateup(getContext());
        addView(v);
    }

    /**
     * True means the next changeStatue plays the down rotation. It starts true, so the first call
     * plays rotate_down, the second rotate_up, and so on.
     */
    boolean down = true;

    public void changeStatue(){
        if(down){
            iv.startAnimation(rotate_down);
            down = false;
        }else{
            iv.startAnimation(rotate_up);
            down = true;
        }
    }
    private Animation rotate_down; //箭头向下向上
    private Animation rotate_up;

    public void setColor(int colorRes){
        // colorRes is a color resource id; it is resolved here and applied both as a tint over the
        // icon and as the text color.
        iv.setColorFilter(getContext().getResources().getColor(colorRes));
        tv.setTextColor(getContext().getResources().getColor(colorRes));
    }
    public void setTextSize(int size){
        // TextView.setTextSize(float) treats the value as scaled sp, so 14 means 14sp.
        tv.setTextSize(size);
    }

    public void setText(String text) {
        tv.setText(text);
    }
}
