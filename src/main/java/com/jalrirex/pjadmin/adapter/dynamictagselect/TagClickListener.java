/*
 * Handles a click on one checkbox of DynamicTagSectionAdapter. It reads the checkbox's new state
 * and applies it through setCheckedAt so other tags are unchecked. It then notifies the adapter's
 * listener with the position and the section's column and row counts.
 */
package com.jalrirex.pjadmin.adapter.dynamictagselect;

import android.view.View;
import android.widget.CheckBox;

class TagClickListener implements View.OnClickListener {
	final int position;
	final DynamicTagSectionAdapter adapter;

	TagClickListener(DynamicTagSectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		try{
			boolean isCheck = ((CheckBox)v).isChecked();
			adapter.setCheckedAt(position, isCheck);
			if(adapter.listener != null)
				adapter.listener.onItemCheck(v, adapter.columnCount, adapter.rowCount, position, isCheck);
		}catch(Exception e){}

	}
}
