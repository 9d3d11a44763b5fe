// Stand-in for FlycoDialog's com.flyco.dialog.widget.popup.base.BasePopup (library not served).
// A popup placed next to an anchor view: the dialog window fills the screen and is transparent, the popup
// view (mWrappedView) is laid out under (Gravity.BOTTOM) or above (Gravity.TOP) the anchor; a tap outside
// it dismisses.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    /** onCreatePopupView 返回的弹窗视图 */
    protected View mWrappedView;
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mAlignCenter;
    private boolean mDimEnabled = true;

    public BasePopup(Context context) {
        super(context);
    }

    /**
     * 创建弹窗内容
     */
    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        mWrappedView = onCreatePopupView();
        // 弹窗自身吃掉点击，点在弹窗外才关闭
        mWrappedView.setClickable(true);
        FrameLayout container = new FrameLayout(mContext) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placePopup(this);
            }
        };
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        container.addView(mWrappedView, params);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!mDimEnabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 按锚点位置摆放弹窗；没有锚点时居中
     */
    private void placePopup(FrameLayout container) {
        if (mAnchorView == null) {
            return;
        }
        int[] anchor = new int[2];
        mAnchorView.getLocationOnScreen(anchor);
        int[] self = new int[2];
        container.getLocationOnScreen(self);
        int w = mWrappedView.getMeasuredWidth();
        int h = mWrappedView.getMeasuredHeight();
        int x = anchor[0] - self[0] + dp2px(mOffsetX);
        if (mAlignCenter) {
            x += (mAnchorView.getWidth() - w) / 2;
        }
        x = Math.max(0, Math.min(x, container.getWidth() - w));
        int y;
        if (mGravity == Gravity.TOP) {
            y = anchor[1] - self[1] - h - dp2px(mOffsetY);
        } else {
            y = anchor[1] - self[1] + mAnchorView.getHeight() + dp2px(mOffsetY);
        }
        mWrappedView.layout(x, y, x + w, y + h);
    }

    @Override
    protected View getAnimView() {
        return mWrappedView;
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    /**
     * Gravity.BOTTOM: 在锚点下方（默认）；Gravity.TOP: 在锚点上方
     */
    public T gravity(int gravity) {
        mGravity = gravity;
        return self();
    }

    /**
     * 偏移，单位 dp；y 为离开锚点的方向
     */
    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return self();
    }

    /**
     * true: 与锚点水平居中对齐；false: 与锚点左边对齐
     */
    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
