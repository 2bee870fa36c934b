/*
 * Passes the tapped position and the adapter's item at that position to the popup's listener, then
 * closes the popup.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;
import android.widget.AdapterView;

class SelectButtonItemClickListener implements AdapterView.OnItemClickListener {

	final PopupWindowSelectButton popupWindow;
	
	SelectButtonItemClickListener(PopupWindowSelectButton popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener or no adapter, the tap still closes the popup.
		if(popupWindow.listener != null && popupWindow.adapter != null){
			popupWindow.listener.onItemClick(position , popupWindow.adapter.getItemAt(position));
		}
		popupWindow.dismiss();
	}

}
