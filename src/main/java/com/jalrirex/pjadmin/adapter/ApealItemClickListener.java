/*
 * Forwards a row click to the appeal list adapter's listener, together with the position captured
 * when this listener was created.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class ApealItemClickListener implements View.OnClickListener {
    final ApealListAdapter adapter;
    final int position;

    ApealItemClickListener(ApealListAdapter apealListAdapter, int i) {
        adapter = apealListAdapter;
        position = i;
    }

    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
