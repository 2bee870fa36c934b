/*
 * Connects the filter's tag-select view to ViewDynamicTagFliter. The begin and end actions open
 * the owner's pickers preset to the current times. Confirm and reset both call the owner's
 * listener onDone, when one is set, and then hide the filter.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class DynamicTagFliterOperationListener implements DynamicTagSelectView.OperationListener  {
	final ViewDynamicTagFliter owner;

	DynamicTagFliterOperationListener(ViewDynamicTagFliter owner) {
		this.owner = owner;
	}
	@Override
	public void onChooseBegin() {
		// 开始时间
		owner.chooseStartTime(owner.beginTime);
	}

	@Override
	public void onChooseEnd() {
		// 结束时间
		owner.chooseEndTime(owner.endTime);
	}

	@Override
	public void onConfirm() {
		if (owner.listener != null) {
			owner.listener.onDone();
		}
		owner.setVisibility(View.GONE);
	}

	@Override
	public void onReset() {
		if (owner.listener != null) {
			owner.listener.onDone();
		}
		owner.setVisibility(View.GONE);
	}
}
