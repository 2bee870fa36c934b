/*
 * Clears the selected state of ApealAct's order icon whenever the popup it is attached to is
 * dismissed.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.widget.PopupWindow;

class OrderDismissListener implements PopupWindow.OnDismissListener {
		final ApealAct activity;

		OrderDismissListener(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onDismiss() {
			activity.ivOrder.setSelected(false);
		}
}
