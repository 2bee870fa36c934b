/*
 * Handles a click on the welcome screen's exit dialog by dismissing it. When
 * RequestHeaders.FLAG_ENABLED is set, it then finishes the activity. Otherwise it clears and
 * persists the first-run preference once, and posts handler message 1000 after adDelay.
 */
package com.jalrirex.pjadmin.ui;

import android.content.DialogInterface;

import com.jalrirex.pjadmin.api.RequestHeaders;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;
	ExitDialogClickListener(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if(RequestHeaders.FLAG_ENABLED){
			activity.finish();
		}else{
			if(activity.isFirstRun){
				activity.isFirstRun = false;
				activity.prefsEditor.putBoolean(activity.prefKey, activity.isFirstRun);
				activity.prefsEditor.commit();
			}
			activity.handler.sendEmptyMessageDelayed(1000, activity.adDelay);
		}
	}
}
