/*
 * Title bar view: each constructor inflates one header layout into this LinearLayout and keeps its
 * left icon, right icon and title text, which the public setters then change directly.
 */
package evrovo.evnetia.com.lib_vk.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evrovo.evnetia.com.lib_vk.R;

public class HeadTitleLayout extends LinearLayout {

    private ImageView  iv_left,iv_right;
    private TextView  tv_title;

    public HeadTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HeadTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeadTitleLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout attributes are not applied, and
        // addView then gives it this LinearLayout's default params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.lib_layout_headtitle,null);
        addView(v);
        iv_left = (ImageView) v.findViewById(R.id.headtitle_iv_left);
        iv_right = (ImageView) v.findViewById(R.id.headtitle_iv_right);
        tv_title = (TextView) v.findViewById(R.id.headtitle_tv_title);
    }

    public void setImageLeft(int res){
        iv_left.setImageResource(res);
    }

    /**
     * Unlike the left icon, the right icon is also forced visible whenever an image is set.
     */
    public void setImageRight(int res){
        iv_right.setImageResource(res);
        iv_right.setVisibility(VISIBLE);
    }
    /**
     * Same as the one-argument form, plus a click handler on the right icon; passing null clears
     * any earlier handler.
     */
    public void setImageRight(int res,OnClickListener onClickListener){
        iv_right.setImageResource(res);
        iv_right.setVisibility(VISIBLE);
        iv_right.setOnClickListener(onClickListener);
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }
}
