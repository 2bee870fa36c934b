/*
 * Adapts DynamicTagSectionAdapter check events to the item's own click listener, dropping the view
 * argument.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.adapter.dynamictagselect.DynamicTagSectionAdapter;

class DynamicTagItemListenerBridge implements DynamicTagSectionAdapter.OnItemCheckListener {

    final DynamicTagSelectViewItem item;

    DynamicTagItemListenerBridge(DynamicTagSelectViewItem dynamicTagSelectViewItem) {
        item = dynamicTagSelectViewItem;
    }

    @Override
    public void onItemCheck(View v, int section, int itemPosition, int radioPos, boolean checked) {

        // The item's listener field is read on each event, so one set later still receives events;
        // with none set the event is dropped.
        if (item.listener != null) {
            item.listener.onItemClick(section, itemPosition, radioPos, checked);
        }
    }
}
