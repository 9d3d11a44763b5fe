/*
 * Contracts for a load-more footer: the factory makes an ILoadMoreView, which receives a
 * FootViewAdder to place its footer and switches between normal, loading, failed and no-more
 * states.
 */
package in.srain.cube.views.ptr.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {
	public interface FootViewAdder {
		public View addFootView(View footView);
		public View addFootView(int position);
	}
	public interface ILoadMoreView{
		public void init(FootViewAdder footViewHolder, View.OnClickListener clickLoadMoreListener);
		public void showNormal();
		public void showFail(Exception e);
		public void showLoading();
		public void showNomore();
		public void setFooterVisibility(boolean visibility);
	}
	public ILoadMoreView madeLoadMoreView();
}
