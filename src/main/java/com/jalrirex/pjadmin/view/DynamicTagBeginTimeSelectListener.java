/*
 * Stores the picked begin time in Unix seconds and closes the begin picker. If an end time is set
 * (above 0) and is not after the new begin, the end is cleared. For example, end 1000 with begin
 * 1000 clears it.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class DynamicTagBeginTimeSelectListener implements TimePickerView.OnTimeSelectListener {
	final ViewDynamicTagFliter owner;

	DynamicTagBeginTimeSelectListener(ViewDynamicTagFliter owner) {
		this.owner = owner;
	}
	@Override
	public void onTimeSelect(int index, Date date) {
		if (owner.endTime <= date.getTime()/1000 && owner.endTime > 0) {
			AppTool.tlMsg(owner.mContext, "请重新选择截止时间");
			owner.setEndTime(0);
		}
		owner.setBeginTime(date.getTime()/1000);
		owner.beginTimePickerView.dismiss();
	}
}
