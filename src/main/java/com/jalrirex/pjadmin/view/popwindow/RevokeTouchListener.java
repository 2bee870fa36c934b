/*
 * Closes a PopupWindowRevoke when a touch is released above its pop_layout container, by comparing
 * the event's y against that view's top edge.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.jalrirex.pjadmin.R;

class RevokeTouchListener implements OnTouchListener {
	final PopupWindowRevoke popupWindow;

	RevokeTouchListener(PopupWindowRevoke popupWindow) {
		this.popupWindow = popupWindow;
	}

	public boolean onTouch(View view, MotionEvent event) {
		int top = this.popupWindow.mMenuView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		// touch released above the content layout: close the popup
		if (event.getAction() == 1) {
			if (y < top) {
				this.popupWindow.dismiss();
			}
		}

		// Always returns true, so every touch on this view is consumed.
		return true;
	}
}
