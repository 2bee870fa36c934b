/*
 * Closes the button-selection popup when a touch ends above pop_layout's top or below layoutAll's
 * bottom. It returns true, so each touch is consumed.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.MotionEvent;
import android.view.View;

import com.jalrirex.pjadmin.R;

class SelectButtonTouchListener implements View.OnTouchListener {
	
	final PopupWindowSelectButton popupWindow;
	
	SelectButtonTouchListener(PopupWindowSelectButton popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = popupWindow.mMenuView.findViewById(R.id.pop_layout).getTop();
		int bottom = popupWindow.layoutAll.getBottom();
		int y=(int) event.getY();
		if(event.getAction()==MotionEvent.ACTION_UP){
			// With top 300 and bottom 900, lifting at y 100 or 950 dismisses the popup, while 600
			// keeps it open. A y equal to either edge counts as inside.
			if(y<top || y>bottom){
				popupWindow.dismiss();
			}
		}
		return true;
	}

}
