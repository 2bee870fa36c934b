package com.jalrirex.pjadmin.view.popwindow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class AppraiseTypeItemClickListener implements OnItemClickListener {
	final PopupWindowChooseAppraiseType popupWindow;

	AppraiseTypeItemClickListener(PopupWindowChooseAppraiseType popupWindow) {
		this.popupWindow = popupWindow;
	}

	/**
	 * The window is always dismissed, even when no adapter or listener is set. The index is passed
	 * straight to getItemAt.
	 */
	public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
		if (this.popupWindow.adapter != null) {
			if (this.popupWindow.listener != null) {
				this.popupWindow.listener.onChooseItem(this.popupWindow.adapter.getItemAt(index));
			}
		}
		this.popupWindow.dismiss();
	}
}
