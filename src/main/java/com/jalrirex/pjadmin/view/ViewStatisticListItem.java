/*
 * One row of a statistics list: a name followed by one evenly weighted cell per data string.
 * setData clears the old cells before adding new ones, so a row can be refilled. It also uses the
 * row index to alternate the background through the selected state. The click listener is attached
 * once, in initView, to the row layout.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticDataListItemInfo;
import com.ocean.util.ObjTool;

import java.util.List;

/***
 * 
 * @描述: 单个列表页面(不止 问题督办控件。)
 */
public class ViewStatisticListItem extends BaseFrameLayout {
	private TextView title;
	private LinearLayout content;
	private LinearLayout contaier;

	/**
	 * These hold the values from the last setData call and stay unset until it runs.
	 */
	StatisticDataListItemInfo info;

	int index;

	onItemClickListener listener;

	public ViewStatisticListItem(Context context) {
		super(context);
		init(context);
	}

	public ViewStatisticListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewStatisticListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_statistic_list_item, this);
		initView(view);
	}

	private void initView(View view) {
		content = (LinearLayout) view.findViewById(R.id.statistic_list_item_layout);
		title = (TextView) view.findViewById(R.id.statistic_list_item_title);
		contaier = (LinearLayout) view.findViewById(R.id.statistic_list_item_contain);

		content.setOnClickListener(new StatisticListItemClickListener(this));
	}

	public void setData(int index, StatisticDataListItemInfo info, onItemClickListener listener) {
		this.index = index;
		this.listener = listener;
		this.info = info;
		contaier.removeAllViews();
		// Odd rows are selected and even rows are not, which gives alternating stripes: index 0 is
		// plain and index 1 is highlighted.
		if (index % 2 == 0) { // 偶数
			content.setSelected(false);
		} else { // 奇数
			content.setSelected(true);
		}
		title.setText(info.getName());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.dp0), LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		// Cells share the width equally and center their content.
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;

		if (ObjTool.isNotNull(info.getData())) {
			List<String> headers = info.getData();
			int size = headers.size();
			for (int i = 0; i < size; i++) {
				ViewStatisticListItemItem view = new ViewStatisticListItemItem(mContext);
				view.setData(headers.get(i));
				contaier.addView(view, params);
			}
		}
	}

	/**
	 * Receives the row index together with the row's data.
	 */
	public interface onItemClickListener {
		void onClick(int index, StatisticDataListItemInfo info);
	}

}
