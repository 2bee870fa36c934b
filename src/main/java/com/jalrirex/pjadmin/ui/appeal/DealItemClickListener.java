/*
 * Item listener for ApealDealAct's task view; deleteItemClick ignores the position, so delete taps
 * do nothing.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.view.ViewSingleTask;

class DealItemClickListener implements ViewSingleTask.OnItemClickListener {

    final ApealDealAct activity;

    DealItemClickListener(ApealDealAct dealAct) {
        activity = dealAct;
    }

    @Override
    public void deleteItemClick(int position) {
    }
}
