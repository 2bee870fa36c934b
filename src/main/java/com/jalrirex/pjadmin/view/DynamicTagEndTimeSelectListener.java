/*
 * Accepts an end time only if it is strictly after a set begin time, where a begin of 0 counts as
 * unset. Otherwise it warns, resets the end to 0 and leaves the picker open.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class DynamicTagEndTimeSelectListener implements TimePickerView.OnTimeSelectListener {
	final ViewDynamicTagFliter owner;

	DynamicTagEndTimeSelectListener(ViewDynamicTagFliter owner) {
		this.owner = owner;
	}
	@Override
	public void onTimeSelect(int index, Date date) {
		if (owner.beginTime >= date.getTime()/1000 && owner.beginTime > 0) {
			AppTool.tlMsg(owner.mContext, "结束时间必须大于开始时间");
			owner.setEndTime(0);
		} else {
			owner.setEndTime(date.getTime()/1000);
			owner.endTimePickerView.dismiss();
		}
	}
}
