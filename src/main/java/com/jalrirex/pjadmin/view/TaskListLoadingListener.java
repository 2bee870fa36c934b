/*
 * Pull-to-refresh handler for ViewTaskList; load-more requests are ignored.
 */
package com.jalrirex.pjadmin.view;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class TaskListLoadingListener implements XRecyclerView.LoadingListener {

    final ViewTaskList taskList;

    TaskListLoadingListener(ViewTaskList viewTaskList) {

        taskList = viewTaskList;
    }

    @Override
    public void onRefresh() {

        // Setting page 1 first makes TaskListCallback replace the rows rather than append them.
        taskList.currPage = 1;
        taskList.mRecyclerView.setLoadingMoreEnabled(false);
        taskList.loadNetData();
    }

    @Override
    public void onLoadMore() {

    }
}
