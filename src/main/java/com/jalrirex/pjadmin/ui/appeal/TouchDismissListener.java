/*
 * A touch on the view closes ApealAct's order popup if it exists and is showing. Returning false
 * leaves the touch unconsumed, so the view still handles it.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
		final ApealAct activity;

		TouchDismissListener(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if(activity.orderPopup != null && activity.orderPopup.isShowing()) activity.orderPopup.dismiss();
			return false;
		}
}
