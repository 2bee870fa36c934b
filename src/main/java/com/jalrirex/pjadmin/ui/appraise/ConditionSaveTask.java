/*
 * Saves the activity's tag entities through SerializableUtil. TagListCallback runs this task on a
 * new thread after the tags load.
 */
package com.jalrirex.pjadmin.ui.appraise;

import com.jalrirex.pjadmin.utils.SerializableUtil;

class ConditionSaveTask implements Runnable {
    final TagListCallback owner;

    ConditionSaveTask(TagListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SerializableUtil.saveLogCondition(this.owner.activity.context, this.owner.activity.tagEntities);
    }
}
