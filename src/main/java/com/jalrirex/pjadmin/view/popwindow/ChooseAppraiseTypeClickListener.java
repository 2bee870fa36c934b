/*
 * Closes the appraise-type popup on any click of the view this listener is attached to.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;

class ChooseAppraiseTypeClickListener implements View.OnClickListener {

	final PopupWindowChooseAppraiseType popupWindow;
	
	ChooseAppraiseTypeClickListener(PopupWindowChooseAppraiseType popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}

}
