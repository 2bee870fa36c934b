/*
 * Forwards a row click to the task list adapter's item click listener with the position captured
 * at bind time.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class TaskItemClickListener implements View.OnClickListener {
    final TaskListAdapter adapter;
    final int position;

    TaskItemClickListener(TaskListAdapter taskListAdapter, int i) {
        adapter = taskListAdapter;
        position = i;
    }

    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, position);
    }
}
