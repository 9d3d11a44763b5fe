/*
 * Contract for attaching a load-more footer and a scroll-bottom listener to a content view, with
 * explicit footer add and remove.
 */
package in.srain.cube.views.ptr.loadmore;

import android.view.View;

public interface LoadMoreHandler {
	boolean handleSetAdapter(View contentView, ILoadMoreViewFactory.ILoadMoreView loadMoreView, View.OnClickListener clickLoadMoreListener);
	void setOnScrollBottomListener(View contentView, OnScrollBottomListener listener);
	void addFooter();
	void removeFooter();
}
