/*
 * Closes the task comment popup when a touch ends above the top edge of its pop_layout view, and
 * returns true so every touch is consumed.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.MotionEvent;
import android.view.View;

import com.jalrirex.pjadmin.R;

class TaskCommentTouchListener implements View.OnTouchListener {

	final PopupWindowTaskComment popupWindow;
	
	TaskCommentTouchListener(PopupWindowTaskComment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = popupWindow.mMenuView.findViewById(R.id.pop_layout).getTop();
		int y=(int) event.getY();
		// Only ACTION_UP is tested. With top at 350, lifting at y 100 dismisses the popup, and
		// lifting at y 400 keeps it open.
		if(event.getAction()==MotionEvent.ACTION_UP){
			if(y<top){
				popupWindow.dismiss();
			}
		}
		return true;
	}

	
}
