/*
 * Closes the picture-selection popup on any click of the view this listener is attached to.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;

class SelectPicClickListener implements View.OnClickListener {

	final PopupWindowSelectPic popupWindow;
	
	SelectPicClickListener(PopupWindowSelectPic popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
	
}
