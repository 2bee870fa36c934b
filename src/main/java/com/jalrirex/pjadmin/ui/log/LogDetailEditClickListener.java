/*
 * Starts LogEditActivity for the loaded log, passing it as a Parcelable under "data". When no
 * detail is loaded yet, it shows a message instead of navigating.
 */
package com.jalrirex.pjadmin.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class LogDetailEditClickListener implements View.OnClickListener {

    final LogDetailActivity activity;

    LogDetailEditClickListener(LogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ObjTool.isNotNull(activity.logDetailInfo)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", activity.logDetailInfo);
            Intent intent = new Intent(activity.context, LogEditActivity.class);
            intent.putExtras(bundle);
            // Request code 1230 is what LogDetailActivity.onActivityResult receives back. It must
            // match there for the edit result to be recognised.
            activity.startActivityForResult(intent, 1230);
        } else {
            AppTool.tsMsg(activity.context, "暂不能编辑");
        }
    }

}
