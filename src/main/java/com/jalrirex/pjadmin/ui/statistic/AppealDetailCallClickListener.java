/*
 * Opens the phone dialer with the appeal's mobile number when the bound view is clicked, reading
 * the number from the activity's loaded appeal detail.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ocean.util.AppTool;

/**
 * Dial Appeal Mobile Number Click
 */
class AppealDetailCallClickListener implements View.OnClickListener {

    final StatisticAppealDetailActivity activity;

    AppealDetailCallClickListener(StatisticAppealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            // DIAL only fills in the number for the user to confirm; on a device with no dialer
            // startActivity throws, and the catch shows a message instead of crashing.
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + activity.appealDetail.getAppealMobile()));
            activity.context.startActivity(phoneIntent);
        } catch (Exception e) {
            AppTool.tsMsg(activity.context, "当前机型不支持拨打电话");
            e.printStackTrace();
        }
    }
}
