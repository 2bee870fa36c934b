/*
 * Hands the popup's viewIndex and the person at the tapped position to the popup's listener, then
 * closes the popup.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;
import android.widget.AdapterView;

class ChoosePersonItemClickListener implements AdapterView.OnItemClickListener {

	final PopupWindowChoosePerson popupWindow;
	
	ChoosePersonItemClickListener(PopupWindowChoosePerson popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// If there is no adapter or no listener, the tap only closes the popup.
		if(popupWindow.adapter != null && popupWindow.listener != null){
			popupWindow.listener.onChooseItem(popupWindow.viewIndex , popupWindow.adapter.getPerson(position));
		}
		popupWindow.dismiss();
	}

}
