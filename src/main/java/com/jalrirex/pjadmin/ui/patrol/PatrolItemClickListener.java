/*
 * Listener registered on PatrolListAdapter for row taps, holding the activity so a tap could reach
 * its adapter and row position.
 */
package com.jalrirex.pjadmin.ui.patrol;

import android.view.View;

import com.jalrirex.pjadmin.adapter.PatrolListAdapter;

class PatrolItemClickListener implements PatrolListAdapter.OnPatrolClickListener {
    final PatrolListActivity activity;

    PatrolItemClickListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Item clicks currently trigger no action.
        if (this.activity.adapter != null) {
        }
    }
}
