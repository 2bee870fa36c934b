/*
 * Opens DownloadAttachmentActivity with the current log's attachment list packed under the key
 * "data".
 */
package com.jalrirex.pjadmin.ui.log;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.ocean.util.TranTool;

class LogDetailAttachmentClickListener implements View.OnClickListener {

    final LogDetailActivity activity;

    LogDetailAttachmentClickListener(LogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Reads logDetailInfo at click time, so the detail must already be loaded. The receiving
        // activity has to read the same "data" key.
        bundle.putParcelableArrayList("data", activity.logDetailInfo.getAttachments());
        TranTool.toAct(activity.context, DownloadAttachmentActivity.class, bundle);
    }

}
