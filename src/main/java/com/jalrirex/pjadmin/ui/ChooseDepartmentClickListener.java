package com.jalrirex.pjadmin.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped department and the caller's index as the activity result. Taps that arrive
 * before the adapter exists are ignored.
 */
class ChooseDepartmentClickListener implements AdapterView.OnItemClickListener {

	final ChooseDepartmentActivity activity;

	ChooseDepartmentClickListener(ChooseDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.adapter != null) {
			Intent intent = new Intent();
			intent.putExtra("data", activity.adapter.getDepartment(position));
			intent.putExtra("index", activity.index);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
