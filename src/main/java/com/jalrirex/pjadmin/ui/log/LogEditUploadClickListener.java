/*
 * Tapping the bound view calls doUpload(1) on LogEditActivity's attachmentSelectView, passing the
 * argument through unchanged.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

class LogEditUploadClickListener implements View.OnClickListener {

    final LogEditActivity activity;

    LogEditUploadClickListener(LogEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attachmentSelectView.doUpload(1);
    }

}
