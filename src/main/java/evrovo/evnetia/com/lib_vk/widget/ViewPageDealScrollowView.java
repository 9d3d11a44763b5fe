/*
 * Makes a ViewPager take the height of the page in view, for use inside a vertically scrolling
 * parent. onMeasure first measures with the given specs so the pages are created and get their
 * width. It then picks the current page with getCurrentPage and measures that page at its exact
 * content width with unbounded height. Finally it measures again with that height plus vertical
 * padding as an exact spec. The page-change listener added by init requests a new layout on each
 * page selection, so the height is worked out again for the page just selected.
 */
package evrovo.evnetia.com.lib_vk.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放在 ScrollView 中的 ViewPager: 高度取当前页的内容高度,翻页后重新计算
 */
public class ViewPageDealScrollowView extends ViewPager {

    public ViewPageDealScrollowView(Context context) {
        super(context);
        init();
    }

    public ViewPageDealScrollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the listener is added once per instance whichever
     * constructor is used.
     */
    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept as given; the content-based height applies only
        // to wrap_content or unbounded specs.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 先按原规格测量一次,使各页得到宽度并完成填充
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View page = getCurrentPage();
        int height = 0;
        if (page != null) {
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            // An unbounded height lets the page report its full content height instead of one
            // clipped to the pager's own limit.
            page.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
        }
        // If no page is found, the pager's height is only its top and bottom padding.
        height += getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 当前页的 View: 已布局时取左边界离当前滚动位置最近的页;未布局时取第一页
     * (ViewPager 首次填充时最先加入的就是当前页)
     */
    private View getCurrentPage() {
        View current = null;
        // Once laid out, the current page's left edge sits at scrollX plus left padding; with
        // scrollX 720 and no padding, the child laid out at left 720 wins with distance 0. The
        // strict less-than keeps the earlier child on a tie.
        int target = getScrollX() + getPaddingLeft();
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor children such as tab strips are not pages, and gone views hold no visible
            // content, so neither may set the height.
            if (lp.isDecor || child.getVisibility() == GONE) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - target);
            if (distance < best) {
                best = distance;
                current = child;
            }
        }
        return current;
    }
}
