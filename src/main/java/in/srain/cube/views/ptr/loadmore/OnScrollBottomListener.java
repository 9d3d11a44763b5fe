/*
 * Callback a LoadMoreHandler receives to report that the content has reached its bottom.
 */
package in.srain.cube.views.ptr.loadmore;

public interface OnScrollBottomListener {
	public void onScorllBootom();
}
