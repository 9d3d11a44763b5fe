// Stand-in for the pull-to-refresh library's PtrFrameLayout: the support library's
// SwipeRefreshLayout does the pull gesture and spinner; this adds the PtrHandler callbacks and
// load-more for a RecyclerView content child.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends SwipeRefreshLayout {
    private PtrHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPtrHandler != null) {
                    mPtrHandler.onRefreshBegin(PtrFrameLayout.this);
                }
            }
        });
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * SwipeRefreshLayout starts a pull only when this is false, so the handler decides.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mPtrHandler == null) {
            return super.canChildScrollUp();
        }
        // Child 0 is SwipeRefreshLayout's own spinner, the last child the content.
        return !mPtrHandler.checkCanDoRefresh(this, getChildAt(getChildCount() - 1), getChildAt(0));
    }

    /**
     * Shows the spinner and starts a refresh as if the user had pulled.
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    // The pull feel and header timing are SwipeRefreshLayout's own (it already refreshes on
    // release and keeps its spinner until refreshComplete), so these settings are accepted and
    // ignored.
    public void setResistance(float resistance) {
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
    }

    public void setDurationToClose(int duration) {
    }

    public void setDurationToCloseHeader(int duration) {
    }

    public void setPullToRefresh(boolean pullToRefresh) {
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Load-more is off until this is called with true.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /**
     * Ends the current load; false means there is nothing more, and no further loadMore calls
     * are made until load-more is enabled again.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mLoadMoreEnable = hasMore;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Scrolled down and cannot go further: the end of the list is showing.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onScrolledToEnd();
                    }
                }
            });
        }
    }

    private void onScrolledToEnd() {
        if (mLoadMoreEnable && !mLoadingMore && !isRefreshing() && mOnLoadMoreListener != null) {
            mLoadingMore = true;
            mOnLoadMoreListener.loadMore();
        }
    }
}
