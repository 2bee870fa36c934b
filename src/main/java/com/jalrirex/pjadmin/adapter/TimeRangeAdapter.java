/*
 * Lists the time ranges for a log entry, one row per TimeRangeInfo. Each row shows its start and
 * end dates as yyyy-MM-dd, joined by a full-width dash, and an ordinal label built from
 * getTimes(). The label's unit word depends on logType, and the number is colored through an HTML
 * font tag. The row at selectedPosition is shown selected, and setSelectedPosition moves that mark
 * and redraws.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.ui.log.LogAddActivity;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class TimeRangeAdapter extends BaseAdapter {
	private Context context;
	public List<TimeRangeInfo> timeRanges = null;
	/**
	 * Left at 0 by the three-argument constructor, so there the first row starts selected.
	 */
	private int selectedPosition;
	private LogAddActivity.LogType logType;

	public TimeRangeAdapter(Context context, List<TimeRangeInfo> timeRanges,LogAddActivity.LogType logType) {
		this.context = context;
		this.timeRanges = timeRanges;
		this.logType = logType;
	}

	public TimeRangeAdapter(Context context, List<TimeRangeInfo> timeRanges,LogAddActivity.LogType logType,int selectedPosition) {
		this.context = context;
		this.timeRanges = timeRanges;
		this.selectedPosition = selectedPosition;
		this.logType = logType;
	}

	public TimeRangeInfo getTimeRange(int position) {
		return timeRanges.get(position);
	}

	/**
	 * Ignores the current position and any index outside 0 to count-1, with no redraw. For
	 * example, with 5 ranges and row 1 selected, 1, 5 and -1 are ignored, while 3 moves the
	 * selection and redraws.
	 */
	public void setSelectedPosition(int position) {
		if (position == selectedPosition
				|| (position < 0 || position >= getCount()))
			return;
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ObjTool.isNotNull(timeRanges) ? timeRanges.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getTimeRange(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TimeRangeViewHolder holder;
		// Looked up before the recycle check, so an index past the end throws from List.get.
		TimeRangeInfo m = getTimeRange(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_log_time_list_item, parent, false);
			holder = new TimeRangeViewHolder();

			holder.itemView = convertView.findViewById(R.id.item_view);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.orderTimeView = (TextView) convertView.findViewById(R.id.order_time);

			convertView.setTag(holder);
		} else {
			holder = (TimeRangeViewHolder) convertView.getTag();
		}

		// Both branches set the state because a recycled view may still be marked from another
		// row.
		if (selectedPosition == position) {
			holder.itemView.setSelected(true);
		} else {
			holder.itemView.setSelected(false);
		}

		// Both times are multiplied by 1000L before formatting, so the products are computed as
		// longs.
		holder.timeView
				.setText(
						DateTool.parseDateString(
								m.getStartTime() * 1000L, "yyyy-MM-dd")
								+ " － "
								+ DateTool.parseDateString(
								m.getEndTime() * 1000L, "yyyy-MM-dd")
				);

		// MONTH and WEEK get their own unit words. Any other value, including a null logType,
		// falls through to the day label.
		if (LogAddActivity.LogType.MONTH == logType) {
			holder.orderTimeView.setText(Html
					.fromHtml("第<font color='#1bcc5a'>"
							+ m.getTimes()
							+ "</font>月"));
		}else if(LogAddActivity.LogType.WEEK == logType){
			holder.orderTimeView.setText(Html
					.fromHtml("第<font color='#1bcc5a'>"
							+ m.getTimes()
							+ "</font>周"));
		}else {
			holder.orderTimeView.setText(Html
					.fromHtml("第<font color='#1bcc5a'>"
							+ m.getTimes()
							+ "</font>日"));
		}

		return convertView;
	}

	/**
	 * view holder
	 */
	class TimeRangeViewHolder {

		/**
		 * The row container whose selected state marks the chosen range.
		 */
		View itemView;
		//时间
		TextView timeView;
		//排序之后的时间显示
		TextView orderTimeView;
	}
}
