/*
 * Adapts DynamicTagSectionAdapter check events to a click listener fixed at construction, dropping
 * the view argument.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.adapter.dynamictagselect.DynamicTagSectionAdapter;

class DynamicTagSectionItemBridge implements DynamicTagSectionAdapter.OnItemCheckListener {

    final DynamicTagSelectViewItem item;
    final DynamicTagSelectViewItem.onItemClickListener listener;

    DynamicTagSectionItemBridge(DynamicTagSelectViewItem dynamicTagSelectViewItem, DynamicTagSelectViewItem.onItemClickListener mListener) {
        item = dynamicTagSelectViewItem;
        listener = mListener;
    }

    @Override
    public void onItemCheck(View v, int section, int itemPosition, int radioPos, boolean checked) {

        // A null listener makes every event a no-op, and a listener set on the item later is not
        // seen here.
        if (listener != null) {
            listener.onItemClick(section, itemPosition, radioPos, checked);
        }
    }
}
