/*
 * Connects XRecyclerView's scroll and pull events to the activity. Load-more raises pageIndex
 * before asking for that page. Refresh resets to page 1, turns load-more back on and reloads.
 */
package com.jalrirex.pjadmin.ui.patrol;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class PatrolLoadingListener implements XRecyclerView.LoadingListener {
    final PatrolListActivity activity;

    PatrolLoadingListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.pageIndex++;
        this.activity.loadNextPage();
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 1;
        this.activity.recyclerview.setLoadingMoreEnabled(true);
        this.activity.refreshList();
    }
}
