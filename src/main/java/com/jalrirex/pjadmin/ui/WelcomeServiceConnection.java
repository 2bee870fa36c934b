/*
 * Links the welcome activity to the download service. On connect it stores the binder as an
 * IDownloadService proxy in activity.tipsService and calls start3 right away, printing any
 * RemoteException. On disconnect it sets tipsService back to null, so users of it must check for
 * null.
 */
package com.jalrirex.pjadmin.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.jalrirex.pjadmin.service.IDownloadService;

class WelcomeServiceConnection implements ServiceConnection {
	final WelcomeActivity activity;
	WelcomeServiceConnection(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onServiceConnected(ComponentName className,
			IBinder service) {
		activity.tipsService = IDownloadService.Stub.asInterface(service);
		try {
			activity.tipsService.start3();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		activity.tipsService = null;
	}
}
