/*
 * Callback that runs when more data should be loaded, used by BaseRecycleListViewActivity.
 */
package in.srain.cube.views.ptr.loadmore;

public interface OnLoadMoreListener {
	public void loadMore();
}
