package com.jalrirex.pjadmin.ui;

import com.jalrirex.pjadmin.model.UpdateEntity;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

/**
 * Update info is optional. Errors and bad results still call proceedAfterLoad, so the splash is
 * not held waiting on this request.
 */
class UpdateCallback extends ObjectCallback<SingleResult<UpdateEntity>> {

	final WelcomeActivity activity;

	UpdateCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Call call, final Exception e) {
		activity.proceedAfterLoad();
	}

	public void handleUpdateResult(SingleResult<UpdateEntity> updateEntitySingleResult) {
		if (updateEntitySingleResult != null) {
			// updateEntity is set only for code 0 with data. Otherwise it stays null and no
			// version check is made.
			if (updateEntitySingleResult.getCode() == 0 && ObjTool.isNotNull(updateEntitySingleResult.getData())) {
				activity.updateEntity = updateEntitySingleResult.getData();
			}
		}
		activity.proceedAfterLoad();
	}

	@Override
	public void onResponse(final SingleResult<UpdateEntity> updateEntitySingleResult) {
		handleUpdateResult(updateEntitySingleResult);
	}
}
