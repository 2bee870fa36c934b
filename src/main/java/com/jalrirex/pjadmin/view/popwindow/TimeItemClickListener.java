/*
 * Handles a tap on a time row in PopupWindowLogTime. When a listener is set, it hands over that
 * row's time range from the adapter and closes the popup. It then marks the row as selected in the
 * adapter.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;
import android.widget.AdapterView;

class TimeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final PopupWindowLogTime time;
    final PopupWindowLogTime.OnItemClickListener listener;

    TimeItemClickListener(PopupWindowLogTime time, PopupWindowLogTime.OnItemClickListener listener) {

        this.time = time;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {

        if (time.adapter != null) {
            if (listener != null) {
                listener.onitemClick(time.adapter.getTimeRange(position));
                time.dismiss();
            }
            // Runs even without a listener, so the selection still moves while the popup stays
            // open.
            time.adapter.setSelectedPosition(position);
        }
    }
}
