/*
 * Forwards a delete tap on a ViewSingleTask item to ApealDistributeAct.removeTask with the tapped
 * index, after logging the index.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.LogUtils;

class ApealDistributeItemClickListener implements ViewSingleTask.OnItemClickListener {
	final ApealDistributeAct activity;
	ApealDistributeItemClickListener(ApealDistributeAct a){activity=a;}
	@Override
	public void deleteItemClick(int index) {
		LogUtils.e("delete index: " + index);
		activity.removeTask(index);
	}
}
