/*
 * Receives one page of appeals for ViewApealList and merges it into the adapter. Page 1 replaces
 * the rows, while later pages append to them. The empty-state text is hidden whenever rows arrive
 * and shown when the first page, a null response or a failed request leaves nothing.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.model.ApealListBean;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class ApealListCallback extends ObjectCallback<ListResult<ApealListBean>> {
	final ViewApealList owner;

	ApealListCallback(ViewApealList owner) {
		this.owner = owner;
	}
	public void handleList(ListResult<ApealListBean> data) {
		// Both indicators are stopped first, so the list never stays in its refreshing or loading
		// state, whatever the response holds.
		owner.mRecyclerView.refreshComplete();
		owner.mRecyclerView.loadMoreComplete();
		if (data != null) {
			if (ObjTool.isNotNull(data.getData())) {
				if (owner.currPage == 1) {
					owner.mAdapter.clear();
				}
				owner.emptyText.setVisibility(View.GONE);
				owner.mAdapter.addAll(data.getData());
				// A page shorter than 15 rows is taken as the last one. For example, 15 rows keep
				// load-more on, while 9 rows turn it off.
				if (data.getData().size() < 15) {
					owner.mRecyclerView.setLoadingMoreEnabled(false);
				}
			} else {
				// An empty or null page clears the list only on page 1. On a later page it ends
				// loading more and keeps the rows already shown.
				if (owner.currPage == 1) {
					owner.mAdapter.clear();
					owner.emptyText.setVisibility(View.VISIBLE);
				} else {
					owner.mRecyclerView.setLoadingMoreEnabled(false);
				}
			}
		} else {
			// A null response clears even rows kept from earlier pages, unlike an empty page after
			// the first.
			owner.mAdapter.clear();
			owner.emptyText.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onError(Call call, Exception e) {
		owner.mRecyclerView.refreshComplete();
		owner.mRecyclerView.loadMoreComplete();
		// A failed request on any page empties the whole list, not just the page asked for.
		owner.mAdapter.clear();
		owner.emptyText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResponse(ListResult<ApealListBean> response) {
		handleList(response);
	}
}
