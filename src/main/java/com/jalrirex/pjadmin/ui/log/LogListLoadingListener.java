/*
 * Maps XRecyclerView's pull-to-refresh and load-more gestures onto LogListActivity. Each one
 * resets or advances the shared pageIndex before the matching request.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class LogListLoadingListener implements XRecyclerView.LoadingListener {

    final LogListActivity activity;

    LogListLoadingListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.recyclerview.setLoadingMoreEnabled(true);
        activity.refreshLogs();
    }

    @Override
    public void onLoadMore() {
        // The increment comes first because loadMoreLogs sends the current pageIndex. For example,
        // after page 1 the next request asks for page 2.
        activity.pageIndex++;
        activity.loadMoreLogs();
    }

}
