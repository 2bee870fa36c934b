/*
 * Click handler bound to one fixed position: on click, it passes the tag at that position in the
 * adapter's tags list to the adapter's listener through onExtraData.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.view.View;

class TagShowClickListener implements View.OnClickListener {
    final TagShowAdpter adapter;
    final int position;

    TagShowClickListener(TagShowAdpter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onExtraData(adapter.tags.get(position));
    }
}
