/*
 * Closes the final-auditor popup on any click of the view this listener is attached to.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;

class ChooseFinalAduditorClickListener implements View.OnClickListener {

	final PopupWindowChooseFinalAduditor popupWindow;
	
	ChooseFinalAduditorClickListener(PopupWindowChooseFinalAduditor popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}

}
