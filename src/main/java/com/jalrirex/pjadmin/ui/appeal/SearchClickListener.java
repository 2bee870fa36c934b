/*
 * A click shows the loading dialog and then requests ApealAct's tag list with the flag set to
 * true.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
		final ApealAct activity;

		SearchClickListener(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onClick(View view) {
			activity.showLoadingDialog();
			activity.loadTagList(true);
		}
}
