/*
 * Drives a log filter panel of tags plus a begin and end time. It inflates view_log_fliter and
 * passes tag selection to LogFliterSelectView. The date-time pickers are built on first use and
 * reused, each sending its choice to a listener bound to this view. Times are kept in seconds and
 * shown on the tag view as yyyy-MM-dd HH:mm, or cleared when zero or less.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ViewLogFliter extends BaseFrameLayout {

	LogFliterSelectView contentView;
	View empty;
	private List data;
	/**
	 * Stored by setListener; nothing in this class calls onDone.
	 */
	DoneListener listener;
	long beginTime;
	long endTime;
	TimePickerView beginTimePickerView;
	TimePickerView endTimePickerView;

	public ViewLogFliter(Context context) {
		super(context);
		init(context);
	}

	public ViewLogFliter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewLogFliter(Context context, AttributeSet attrs, int defStyleAttr) {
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
			// cancelled. Its selection goes to LogFliterEndTimeListener.
			endTimePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
			endTimePickerView.setCyclic(false);
			endTimePickerView.setCancelable(true);
			endTimePickerView.setOnTimeSelectListener(new LogFliterEndTimeListener(this));
		}
		// 设置默认选中的时间
		Date d = null;
		// Seconds are scaled to milliseconds, and zero or negative leaves d null so no time is
		// preset.
		if (currTime > 0) {
			d = new Date(currTime * 1000);
		}

		endTimePickerView.setIndex(0);
		// Years range from 2001 to the year of the SpServerTimeUtil system time.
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
			// Same lazy setup as the end picker, wired to LogFliterBeginTimeListener.
			beginTimePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
			beginTimePickerView.setCyclic(false);
			beginTimePickerView.setCancelable(true);
			beginTimePickerView.setOnTimeSelectListener(new LogFliterBeginTimeListener(this));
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
		View v = inflater.inflate(R.layout.view_log_fliter, this);
		initView(v);
	}

	/**
	 * 选择器初始化
	 */
	private void initView(View v) {

		contentView = (LogFliterSelectView) v.findViewById(R.id.logFliterSelectView);
		contentView.setCheck(false);
		empty = v.findViewById(R.id.empty_translate);
		// Clicks on empty_translate go to LogFliterHideClickListener bound to this view.
		empty.setOnClickListener(new LogFliterHideClickListener(this));

	}

	public long getBeginTime() {
		return beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public HashMap<String, TagBean> getSelectTags() {

		return contentView.getSelectTags();
	}

	public HashMap<String, String> getSelectTags2Param() {

		return contentView.getSelectTag2Params();
	}

	public void removeSelectTag(TagBean bean) {
		// Only removes the tag from the tag view; no listener is notified.
		contentView.removeSelectTag(bean);
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
		// The value is stored even while contentView is null. Example: 60 is formatted from 60,000
		// ms, and zero or less clears the text.
		if (beginTime > 0) {
			if (contentView != null)
				contentView.setBeginTime(DateTool.parseDateString(beginTime * 1000L, "yyyy-MM-dd HH:mm"));
		} else {
			if (contentView != null)
				contentView.setBeginTime("");
		}
	}

	public void setData(List data) {
		// Only the first non-null list reaches the tag view. A null argument leaves data null, so
		// the next call initializes again.
		if (this.data == null) {
			this.data = data;

			contentView.initData(data, 4, new LogFliterOperationListener(this));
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

	public void setListener(DoneListener listener) {
		this.listener = listener;
	}

	/**
	 * Single callback for the owner; nothing in this class calls it.
	 */
	public interface DoneListener {
		public void onDone();
	}

}
