/*
 * Receives one page of the task list and updates ViewTaskList's recycler view, adapter and empty
 * text. Page 1 with data replaces the list, and later pages append. On a network error, a null
 * reply or a page without data, rows already shown stay, apart from a successful empty first page.
 * A non-empty list is then marked as having no more, and an empty list shows the empty text.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.model.TaskListBean;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class TaskListCallback extends ObjectCallback<ListResult<TaskListBean>> {

    final ViewTaskList taskList;

    TaskListCallback(ViewTaskList viewTaskList) {

        taskList = viewTaskList;
    }

    @Override
    public void onResponse(ListResult<TaskListBean> response) {

        handleListResult(response);
    }

    @Override
    public void onError(Call call, Exception e) {

        taskList.mRecyclerView.refreshComplete();
        taskList.mRecyclerView.loadMoreComplete();

        if (taskList.mAdapter.getItemCount() > 0) {
            taskList.mRecyclerView.setNoMore(true);
            taskList.emptyText.setVisibility(View.GONE);
        } else {
            taskList.emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void handleListResult(ListResult<TaskListBean> listResult) {

        // Both indicators stop first so none keeps spinning whichever branch follows.
        taskList.mRecyclerView.refreshComplete();
        taskList.mRecyclerView.loadMoreComplete();

        if (listResult != null) {

            if (ObjTool.isNotNull(listResult.getData())) {

                // currPage 1 marks a refresh, so old rows are cleared before the new ones are
                // added.
                if (taskList.currPage == 1) {
                    taskList.mAdapter.clear();
                }
                taskList.emptyText.setVisibility(View.GONE);
                taskList.mAdapter.addItems(listResult.getData());
                // A page of fewer than 15 rows, e.g. 12, turns load-more off; a full 15 leaves it
                // as it was.
                if (listResult.getData().size() < 15) {

                    taskList.mRecyclerView.setLoadingMoreEnabled(false);
                }
            } else {
                // No data: a good first page clears the list; a list that still has rows shows
                // "no more"; an empty one shows the empty text.
                if (taskList.currPage == 1 && listResult.getCode() == 0) {
                    taskList.mAdapter.clear();
                }
                if (taskList.mAdapter.getItemCount() > 0) {
                    taskList.mRecyclerView.setNoMore(true);
                    taskList.emptyText.setVisibility(View.GONE);
                } else {
                    taskList.emptyText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (taskList.mAdapter.getItemCount() > 0) {
                taskList.mRecyclerView.setNoMore(true);
                taskList.emptyText.setVisibility(View.GONE);
            } else {
                taskList.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }
}
