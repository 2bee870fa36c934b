/*
 * Runnable that writes the activity's current selectedTags through
 * SerializableUtil.saveLogCondition, reaching the activity through the LogFilterCallback that
 * started it.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.utils.SerializableUtil;

class SaveLogConditionTask implements Runnable {
    final LogFilterCallback callback;

    SaveLogConditionTask(LogFilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SerializableUtil.saveLogCondition(this.callback.activity.context, this.callback.activity.selectedTags);
    }
}
