package com.jalrirex.pjadmin.ui;

import android.content.DialogInterface;

/**
 * Cancel on the no-network dialog simply closes the splash screen.
 */
class ExitClickListener implements DialogInterface.OnClickListener {

	final WelcomeActivity activity;

	ExitClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}
}
