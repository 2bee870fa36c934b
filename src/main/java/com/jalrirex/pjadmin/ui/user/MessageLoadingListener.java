/*
 * Connects the list's pull gestures to UserMessageAct. A refresh resets pageNo to 1 and loads with
 * refreshCallback. A load-more raises pageNo first and then loads with loadMoreCallback, so both
 * share the activity's page counter.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class MessageLoadingListener implements XRecyclerView.LoadingListener {

    final UserMessageAct activity;

    MessageLoadingListener(UserMessageAct activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.loadMessages(activity.refreshCallback);
    }

    @Override
    public void onLoadMore() {
        activity.pageNo ++;
        activity.loadMessages(activity.loadMoreCallback);
    }
}
