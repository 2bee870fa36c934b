/*
 * Renders the header of a statistics table: a title taken from the data's y title and one equally
 * wide cell per header entry. setData clears the row and rebuilds every cell, so it can be called
 * again with new data.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.jalrirex.pjadmin.model.StatisticDataListInfo;
import com.ocean.util.ObjTool;

import java.util.List;

/***
 * 
 * @描述: 问题督办控件的表头
 */
public class ViewStatisticAppealHeader extends BaseFrameLayout {
	private StatisticDataListInfo info;

	private TextView title;
	private LinearLayout contaier;

	public ViewStatisticAppealHeader(Context context) {
		super(context);
		init(context);
	}

	public ViewStatisticAppealHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewStatisticAppealHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_statistic_appeal_header, this);
		initView(view);
	}

	private void initView(View view) {
		title = (TextView) view.findViewById(R.id.appeal_header_title);
		contaier = (LinearLayout) view.findViewById(R.id.appeal_header_contain);
	}

	public void setData(StatisticDataListInfo info) {
		this.info = info;
		title.setText(info.getyTitle());
		contaier.removeAllViews();

		// Zero width with weight 1 makes all cells share the row evenly, so three headers each get
		// a third. The same params object serves every cell.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.dp0), LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;

		// With no header list, only the title is set and the row stays empty.
		if (ObjTool.isNotNull(info.getHeader())) {
			List<StatisticDataHeaderInfo> headers = info.getHeader();
			int size = headers.size();
			for (int i = 0; i < size; i++) {
				ViewStatisticAppealHeaderItem view = new ViewStatisticAppealHeaderItem(mContext);
				view.setData(headers.get(i).getName());
				contaier.addView(view, params);
			}
		}
	}

}
