package com.jalrirex.pjadmin.ui;

import android.os.PowerManager;

/**
 * Releases the wake lock when run. Running it twice on a reference-counted lock throws.
 */
class WakeLockReleaser implements Runnable {

	final LockMessageActivity activity;
	final PowerManager.WakeLock wakeLock;

	WakeLockReleaser(LockMessageActivity activity, PowerManager.WakeLock wakeLock) {
		this.activity = activity;
		this.wakeLock = wakeLock;
	}

	@Override
	public void run() {
		wakeLock.release();
	}
}
