// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalDialog (library not served).
// Alert dialog built in code: title, content and one or two buttons along the bottom.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    /** 标题居左，下有分隔线 */
    public static final int STYLE_ONE = 0;
    /** 标题、内容居中 */
    public static final int STYLE_TWO = 1;

    private String mTitle = "提示";
    private String mContent = "";
    private int mStyle = STYLE_ONE;
    private int mBtnNum = 2;
    private String[] mBtnTexts;
    private int mTitleTextColor = Color.parseColor("#333333");
    private float mTitleTextSize = 18f;
    private int mContentTextColor = Color.parseColor("#666666");
    private float mContentTextSize = 15f;
    private int[] mBtnTextColors = {Color.parseColor("#3f8ef7")};
    private OnBtnClickL[] mBtnClickLs = new OnBtnClickL[0];

    private LinearLayout mLlRoot;
    private TextView mTvTitle;
    private View mVTitleLine;
    private TextView mTvContent;
    private LinearLayout mLlBtns;

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    @Override
    public View onCreateView() {
        mLlRoot = new LinearLayout(mContext);
        mLlRoot.setOrientation(LinearLayout.VERTICAL);
        mLlRoot.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));

        mTvTitle = new TextView(mContext);
        mTvTitle.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(5));
        mLlRoot.addView(mTvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mVTitleLine = new View(mContext);
        mVTitleLine.setBackgroundColor(Color.parseColor("#3f8ef7"));
        mLlRoot.addView(mVTitleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1)));

        mTvContent = new TextView(mContext);
        mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(15));
        mLlRoot.addView(mTvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#dddddd"));
        mLlRoot.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        mLlRoot.addView(mLlBtns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(45)));
        return mLlRoot;
    }

    @Override
    public void setUiBeforShow() {
        boolean center = mStyle == STYLE_TWO;
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(mTitleTextSize);
        mTvTitle.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mVTitleLine.setVisibility(center ? View.GONE : View.VISIBLE);
        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(mContentTextSize);
        mTvContent.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);

        String[] texts = mBtnTexts != null ? mBtnTexts : (mBtnNum == 1 ? new String[]{"确定"} : new String[]{"取消", "确定"});
        mLlBtns.removeAllViews();
        for (int i = 0; i < mBtnNum; i++) {
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#dddddd"));
                mLlBtns.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(15f);
            btn.setText(i < texts.length ? texts[i] : "");
            btn.setTextColor(mBtnTextColors[Math.min(i, mBtnTextColors.length - 1)]);
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 监听在点击时读取，所以 show() 之后再设置也有效；没有监听时直接关闭
                    if (index < mBtnClickLs.length && mBtnClickLs[index] != null) {
                        mBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mLlBtns.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    /**
     * This stub keeps any count without a check and gives buttons beyond the supplied texts an
     * empty label. FlycoDialog's btnNum throws IllegalStateException for counts outside 1 to 3.
     */
    public NormalDialog btnNum(int btnNum) {
        mBtnNum = btnNum;
        return this;
    }

    /**
     * 按钮文字，从左到右
     */
    public NormalDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    /**
     * 按钮文字颜色，从左到右；个数不足时后面的按钮用最后一个颜色
     */
    public NormalDialog btnTextColor(int... btnTextColors) {
        mBtnTextColors = btnTextColors;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /**
     * 按钮点击监听，从左到右
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mBtnClickLs = onBtnClickLs;
    }
}
