/*
 * Opens LogDetailActivity for a tapped log row, passing that row's log id and type in a Bundle
 * under "logId" and "logType". Taps are ignored while the activity's logAdapter is still null.
 */
package com.jalrirex.pjadmin.ui.log;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.adapter.LogListAdapter;
import com.jalrirex.pjadmin.model.LogListInfo;
import com.ocean.util.TranTool;

class LogItemClickListener implements LogListAdapter.OnItemClickListener {
    final LogListActivity activity;

    LogItemClickListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.activity.logAdapter != null) {
            Bundle bundle = new Bundle();
            LogListInfo logInfo = this.activity.logAdapter.getLogInfo(position);
            bundle.putString("logId", logInfo.getLogId());
            bundle.putString("logType", logInfo.getLogType());
            TranTool.toAct(this.activity.context, LogDetailActivity.class, bundle);
        }
    }
}
