package com.jalrirex.pjadmin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jalrirex.pjadmin.model.PushReturnEntity;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.jalrirex.pjadmin.utils.SpPushReturnEntityUtil;
import com.ocean.util.TranTool;

/**
 * Opens a pushed message from the lock screen list.
 */
class LockMessageClickListener implements AdapterView.OnItemClickListener {

	final LockMessageActivity activity;

	LockMessageClickListener(LockMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		if (activity.adapter == null) return;
		// the first tap selects an item, a second tap on the same item opens it
		if (activity.position == -1) {
			activity.position = position;
		} else if(activity.position == position) {
			// The selection is reset before opening, so the next tap starts a new selection.
			activity.position = -1;
			PushReturnEntity pushEntity =new PushReturnEntity();
			// The type, id and base id are read before clearMessage is called.
			pushEntity.setType(activity.adapter.getMessage(position).getType());
			pushEntity.setId(activity.adapter.getMessage(position).getId());
			pushEntity.setBaseId(activity.adapter.getMessage(position).getBaseId());
			activity.clearMessage(position);
			// If ApealAct is running, the push is handled directly. Otherwise it is saved and the
			// app is started from the splash screen.
			if (ApealAct.isActive) {
				AppUtil.conSwitchWithPush(activity.context, pushEntity);
				activity.finish();
			} else {
				SpPushReturnEntityUtil.savePushReturnEntity(pushEntity);
				TranTool.toPushAct(activity.context, WelcomeActivity.class, null);
				activity.finish();
			}
		} else {
			// Tapping a different item moves the selection instead of opening anything.
			activity.position = position;
		}
	}
}
