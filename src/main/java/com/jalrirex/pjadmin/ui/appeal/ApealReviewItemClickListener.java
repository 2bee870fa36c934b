/*
 * Receives delete taps from a ViewSingleTask for ApealReviewAct; the handler body is empty, so a
 * tap changes nothing.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.view.ViewSingleTask;

class ApealReviewItemClickListener implements ViewSingleTask.OnItemClickListener {
	final ApealReviewAct activity;
	ApealReviewItemClickListener(ApealReviewAct a){activity=a;}
	@Override
	public void deleteItemClick(int index) {
	}
}
