/*
 * Restarts the appeal list from page 1 on pull-to-refresh, switching load-more off before the
 * request is sent. The load-more callback does nothing.
 */
package com.jalrirex.pjadmin.view;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class ApealListRefreshListener implements XRecyclerView.LoadingListener {
	final ViewApealList owner;

	ApealListRefreshListener(ViewApealList owner) {
		this.owner = owner;
	}
	@Override
	public void onRefresh() {
		owner.currPage = 1;
		owner.mRecyclerView.setLoadingMoreEnabled(false);
		owner.loadNetData();
	}

	@Override
	public void onLoadMore() {
	}
}
