/*
 * Timer task that sets ApealAct's backPressCount to zero when it fires.
 */
package com.jalrirex.pjadmin.ui.appeal;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
		final ApealAct activity;

		ResetFlagTask(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void run() {
			activity.backPressCount = 0;
		}
}
