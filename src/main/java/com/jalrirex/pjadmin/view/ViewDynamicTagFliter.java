/*
 * Drives a filter panel of dynamic tags plus a begin and end time. It inflates
 * view_dynamic_tag_fliter and passes tag selection to DynamicTagSelectView. The date-time pickers
 * are built lazily, and each sends its choice to a listener bound to this view. Times are kept in
 * seconds and shown as yyyy-MM-dd HH:mm text on the tag view. OperationListener tells the owner
 * when a tag is removed.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ViewDynamicTagFliter extends BaseFrameLayout {

	DynamicTagSelectView contentView;
	View empty;
	private List data;
	OperationListener listener;
	/**
	 * Range bounds in seconds, where zero or less means unset; the setters multiply by 1000 before
	 * formatting.
	 */
	long beginTime;
	long endTime;
	/**
	 * Built on the first choose call and reused afterwards; synchronized methods keep two threads
	 * from both building one.
	 */
	TimePickerView beginTimePickerView;
	TimePickerView endTimePickerView;

	public ViewDynamicTagFliter(Context context) {
		super(context);
		init(context);
	}

	public ViewDynamicTagFliter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewDynamicTagFliter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * 发起查询 选择结束时间
	 */
	final synchronized void chooseEndTime(long currTime) {

		// 时间选择器
		if (!ObjTool.isNotNull(endTimePickerView)) {
			// On the first call only, builds a full date-time picker that doesn't wrap and can be
			// cancelled. Its selection goes to DynamicTagEndTimeSelectListener.
			endTimePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
			endTimePickerView.setCyclic(false);
			endTimePickerView.setCancelable(true);
			endTimePickerView.setOnTimeSelectListener(new DynamicTagEndTimeSelectListener(this));
		}
		// 设置默认选中的时间
		Date d = null;
		// currTime is in seconds, so 1,000 becomes a Date at 1,000,000 ms; zero or negative leaves
		// d null and no time is preset.
		if (currTime > 0) {
			d = new Date(currTime * 1000);
		}

		endTimePickerView.setIndex(0);
		// Selectable years run from 2001 to the year of SpServerTimeUtil.getSystemTime().
		endTimePickerView.setRange(2001, TimeTool.getYear(SpServerTimeUtil.getSystemTime()));
		endTimePickerView.setTime(d);
		endTimePickerView.show();

	}

	/**
	 * 发起查询 选择开始时间
	 */
	final synchronized void chooseStartTime(long currTime) {
		// 时间选择器
		if (!ObjTool.isNotNull(beginTimePickerView)) {
			// Same lazy setup as the end picker, but selections go to
			// DynamicTagBeginTimeSelectListener.
			beginTimePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
			beginTimePickerView.setCyclic(false);
			beginTimePickerView.setCancelable(true);
			beginTimePickerView.setOnTimeSelectListener(new DynamicTagBeginTimeSelectListener(this));
		}
		// 设置默认选中的时间
		Date d = null;
		if (currTime > 0) {
			d = new Date(currTime * 1000);
		}

		beginTimePickerView.setIndex(0);
		beginTimePickerView.setRange(2001, TimeTool.getYear(SpServerTimeUtil.getSystemTime()));
		beginTimePickerView.setTime(d);
		beginTimePickerView.show();
	}

	private void init(Context mContext) {
		this.mContext = mContext;

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.view_dynamic_tag_fliter, this);
		initView(v);
	}

	/**
	 * 选择器初始化
	 */
	private void initView(View v) {

		contentView = (DynamicTagSelectView) v.findViewById(R.id.dynamicTagSelectView);
		contentView.setCheck(false);
		empty = v.findViewById(R.id.empty_translate);
		// The empty_translate view gets a click handler bound to this view.
		empty.setOnClickListener(new DynamicTagFliterClickListener(this));

	}

	public long getBeginTime() {
		return beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public HashMap<String, DynamicTagEntity> getSelectTags() {

		// Delegates to the tag view; this class keeps no copy of the selection.
		return contentView.getSelectTags();
	}

	public HashMap<String, String> getSelectTags2Param() {

		return contentView.getSelectTag2Params();
	}

	public void removeSelectTag(DynamicTagEntity bean) {
		// Removes the tag from the tag view first, then fires onRemove when a listener is set.
		contentView.removeSelectTag(bean);
		if (listener != null) {
			listener.onRemove();
		}
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
		// The value is stored even while contentView is null. A positive value is formatted from
		// milliseconds, and zero or less clears the text.
		if (beginTime > 0) {
			if (contentView != null)
				contentView.setBeginTime(DateTool.parseDateString(beginTime * 1000L, "yyyy-MM-dd HH:mm"));
		} else {
			if (contentView != null)
				contentView.setBeginTime("");
		}
	}

	public void setData(List data) {
		// Only the first non-null list is applied, and later calls are ignored. A null argument
		// leaves data null, so the next call initializes the tag view again.
		if (this.data == null) {
			this.data = data;

			contentView.initData(data, 4, new DynamicTagFliterOperationListener(this));
		}

	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
		// Mirrors setBeginTime for the end field.
		if (endTime > 0) {
			if (contentView != null)
				contentView.setEndTime(DateTool.parseDateString(endTime * 1000L, "yyyy-MM-dd HH:mm"));
		} else {
			if (contentView != null)
				contentView.setEndTime("");
		}
	}

	public void setListener(OperationListener listener) {
		this.listener = listener;
	}

	/**
	 * removeSelectTag fires onRemove; nothing in this class calls onDone.
	 */
	public interface OperationListener {
		public void onDone();

		public void onRemove();
	}

}
