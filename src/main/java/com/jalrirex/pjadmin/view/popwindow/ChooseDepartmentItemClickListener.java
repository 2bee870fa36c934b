/*
 * Hands the tapped department, together with the popup's viewIndex, to the popup's listener, then
 * closes the popup.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;
import android.widget.AdapterView;

class ChooseDepartmentItemClickListener implements AdapterView.OnItemClickListener {

	final PopupWindowChooseDepartment popupWindow;
	
	ChooseDepartmentItemClickListener(PopupWindowChooseDepartment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// If the list has not loaded an adapter yet, or no listener is set, the tap only closes
		// the popup.
		if(popupWindow.adapter != null && popupWindow.listener != null){
			popupWindow.listener.onChooseItem(popupWindow.viewIndex , popupWindow.adapter.getDepartment(position));
		}
		popupWindow.dismiss();
	}

}
