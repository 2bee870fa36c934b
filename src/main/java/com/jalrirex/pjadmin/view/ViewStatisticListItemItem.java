/*
 * A single cell of a statistics list row. Its layout is inflated once in the constructors, and
 * setData swaps in the cell's string, which ViewStatisticListItem supplies from each entry of its
 * data list.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;

/***
 * 
 * @描述: 统计列表行中的各项
 */
public class ViewStatisticListItemItem extends BaseFrameLayout {
	private TextView textView;

	public ViewStatisticListItemItem(Context context) {
		super(context);
		init(context);
	}

	public ViewStatisticListItemItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewStatisticListItemItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_statistic_list_item_item, this);
		initView(view);
	}

	private void initView(View view) {
		textView = (TextView) view.findViewById(R.id.statistic_list_item_item_text);
	}

	/**
	 * Sets only the text and can be called again with a new value.
	 */
	public void setData(String text) {
		textView.setText(text);
	}

}
