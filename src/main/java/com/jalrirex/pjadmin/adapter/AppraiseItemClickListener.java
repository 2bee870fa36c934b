/*
 * Forwards a row click to the appraise list adapter's listener, together with the position fixed
 * when this listener was constructed.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class AppraiseItemClickListener implements View.OnClickListener {
    final AppraiseListAdapter adapter;
    final int position;

    AppraiseItemClickListener(AppraiseListAdapter appraiseListAdapter, int i) {
        adapter = appraiseListAdapter;
        position = i;
    }

    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
