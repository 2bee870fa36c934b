/*
 * Builds the task statistics header: a title plus two parallel rows, one of header names and one
 * of colored dots. The rows stay in step because each header entry adds one text cell and one icon
 * cell. Both rows are cleared first, so setData can rebuild the header with new data.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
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
 * @描述: 任务统计的表头控件。(与督办不同，颜色区分)
 */
public class ViewStatisticTaskHeader extends BaseFrameLayout {
	private StatisticDataListInfo info;

	private TextView title;
	private LinearLayout contaierText;
	private LinearLayout contaierIcon;

	public ViewStatisticTaskHeader(Context context) {
		super(context);
		init(context);
	}

	public ViewStatisticTaskHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewStatisticTaskHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_statistic_task_header, this);
		initView(view);
	}

	private void initView(View view) {
		title = (TextView) view.findViewById(R.id.task_header_title);
		contaierText = (LinearLayout) view.findViewById(R.id.task_header_contain_title);
		contaierIcon = (LinearLayout) view.findViewById(R.id.task_header_contain_icon);
	}

	public void setData(StatisticDataListInfo info) {
		contaierText.removeAllViews();
		contaierIcon.removeAllViews();
		this.info = info;
		title.setText(info.getyTitle());

		// Both sets of params use zero width and weight 1, so each text cell lines up over its
		// icon cell; the text is also centered and pinned to the bottom.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.dp0), LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.gravity = Gravity.CENTER | Gravity.BOTTOM;

		LinearLayout.LayoutParams paramIcon = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.dp0), LinearLayout.LayoutParams.WRAP_CONTENT);
		paramIcon.weight = 1;

		// With no headers, both rows stay empty.
		if (ObjTool.isNotNull(info.getHeader())) {
			List<StatisticDataHeaderInfo> headers = info.getHeader();
			int size = headers.size();
			for (int i = 0; i < size; i++) {
				ViewStatisticTaskHeaderTextItem taskHeaderItemText = new ViewStatisticTaskHeaderTextItem(mContext);
				ViewStatisticTaskHeaderIconItem taskHeaderItemIcon = new ViewStatisticTaskHeaderIconItem(mContext);
				taskHeaderItemText.setData(headers.get(i).getName());
				// The color array is read as alpha, red, green and blue at indices 0 to 3, so
				// {255, 0, 128, 0} yields an opaque mid green. The array must have at least four
				// entries.
				taskHeaderItemIcon.setData(Color.argb(headers.get(i).getColor()[0], headers.get(i).getColor()[1], headers.get(i).getColor()[2],
						headers.get(i).getColor()[3]));

				contaierText.addView(taskHeaderItemText, params);
				contaierIcon.addView(taskHeaderItemIcon, paramIcon);
			}
		}
	}

}
