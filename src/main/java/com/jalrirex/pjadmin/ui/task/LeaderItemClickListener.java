/*
 * Returns the tapped person to the calling screen: that person goes into the result intent under
 * the key "data", the result is RESULT_OK, and the activity closes.
 */
package com.jalrirex.pjadmin.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LeaderItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseAuditLeaderAct activity;

    LeaderItemClickListener(ChooseAuditLeaderAct chooseAuditLeaderAct) {
        this.activity = chooseAuditLeaderAct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that arrive before the person list has loaded find no adapter and are ignored.
        if (activity.departmentAdapter != null) {
            Intent intent = new Intent();
            intent.putExtra("data", activity.departmentAdapter.getPerson(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
