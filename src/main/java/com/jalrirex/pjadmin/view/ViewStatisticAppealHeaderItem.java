/*
 * A single header cell; its layout is inflated once at construction and setData only replaces the
 * label text. ViewStatisticAppealHeader creates one instance for each header entry.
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
 * @描述: 问题督办控件的表头上的各项
 */
public class ViewStatisticAppealHeaderItem extends BaseFrameLayout {
	private TextView textView;

	public ViewStatisticAppealHeaderItem(Context context) {
		super(context);
		init(context);
	}

	public ViewStatisticAppealHeaderItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewStatisticAppealHeaderItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_statistic_appeal_header_item, this);
		initView(view);
	}

	private void initView(View view) {
		textView = (TextView) view.findViewById(R.id.header_item_text);
	}

	/**
	 * Can be called repeatedly; nothing else about the cell changes.
	 */
	public void setData(String text) {
		textView.setText(text);
	}

}
