/*
 * Saves ApealAct's tagEntities with SerializableUtil on a background thread, reading the field
 * when the task runs rather than when it is created.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.utils.SerializableUtil;

class ConditionSaveTask implements Runnable {
		final ConditionCallback callback;

		ConditionSaveTask(ConditionCallback conditionCallback) {
			callback = conditionCallback;
		}

		@Override
		public void run() {
			SerializableUtil.saveApealCondition(callback.activity.context,callback.activity.tagEntities);
		}
}
