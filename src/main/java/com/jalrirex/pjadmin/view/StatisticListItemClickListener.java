/*
 * Turns a click on a statistics row into a call on that row's listener, passing the row's stored
 * index and info; with no listener set, the click is dropped.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class StatisticListItemClickListener implements View.OnClickListener {
    final ViewStatisticListItem statisticItem;

    StatisticListItemClickListener(ViewStatisticListItem statisticItem) {
        this.statisticItem = statisticItem;
    }

    @Override
    public void onClick(View v) {
        if (statisticItem.listener != null) {
            statisticItem.listener.onClick(statisticItem.index, statisticItem.info);
        }
    }
}
