/*
 * A click shows or hides ApealAct's order popup through toggleOrderPopup; it sends nothing itself.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
		final ApealAct activity;

		SubmitClickListener(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onClick(View view) {
			activity.toggleOrderPopup();
		}
}
