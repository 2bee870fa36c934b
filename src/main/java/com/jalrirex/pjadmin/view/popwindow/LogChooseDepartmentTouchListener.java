/*
 * Touch handler for the log department popup. It returns true for every event, so each touch on
 * its view is consumed, and it never dismisses the popup itself.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.MotionEvent;
import android.view.View;

import com.jalrirex.pjadmin.R;

class LogChooseDepartmentTouchListener implements View.OnTouchListener {

	final PopupWindowLogChooseDepartment popupWindow;
	
	LogChooseDepartmentTouchListener(PopupWindowLogChooseDepartment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popupWindow.mMenuView.findViewById(R.id.department_list).getBottom();
		int y=(int) event.getY();
		return true;
	}

}
