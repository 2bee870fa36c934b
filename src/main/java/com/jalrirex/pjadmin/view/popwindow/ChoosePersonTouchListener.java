/*
 * Touch handler for the person popup. It returns true for every event, consuming each touch on its
 * view, and never dismisses the popup.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.MotionEvent;
import android.view.View;

import com.jalrirex.pjadmin.R;

class ChoosePersonTouchListener implements View.OnTouchListener {

	final PopupWindowChoosePerson popupWindow;
	
	ChoosePersonTouchListener(PopupWindowChoosePerson popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popupWindow.mMenuView.findViewById(R.id.department_list).getBottom();
		int y=(int) event.getY();
		return true;
	}

}
