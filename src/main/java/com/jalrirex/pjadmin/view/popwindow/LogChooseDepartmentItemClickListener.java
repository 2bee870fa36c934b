/*
 * Passes the department at the tapped position to the popup's listener, with no view index, then
 * closes the popup.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;
import android.widget.AdapterView;

class LogChooseDepartmentItemClickListener implements AdapterView.OnItemClickListener {

	final PopupWindowLogChooseDepartment popupWindow;
	
	LogChooseDepartmentItemClickListener(PopupWindowLogChooseDepartment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without an adapter or a listener, the tap only closes the popup.
		if(popupWindow.adapter != null && popupWindow.listener != null){
			popupWindow.listener.onChooseItem(popupWindow.adapter.getDepartment(position));
		}
		popupWindow.dismiss();
	}

}
