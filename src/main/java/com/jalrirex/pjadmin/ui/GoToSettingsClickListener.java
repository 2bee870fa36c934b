package com.jalrirex.pjadmin.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the system settings screen and closes the splash. Coming back does not rerun the network
 * check.
 */
class GoToSettingsClickListener implements DialogInterface.OnClickListener {


	final WelcomeActivity activity;

	GoToSettingsClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent("android.settings.SETTINGS");
		activity.startActivity(intent);
		activity.finish();
	}
}
