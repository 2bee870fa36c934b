/*
 * A small colored dot in the task statistics header, tinted by setData.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalrirex.pjadmin.R;

/***
 * 
 * @描述: 任务统计控件的表头上的各项的小圆圈
 */
public class ViewStatisticTaskHeaderIconItem extends BaseFrameLayout {
	private ImageView imageView;

	public ViewStatisticTaskHeaderIconItem(Context context) {
		super(context);
		init(context);
	}

	public ViewStatisticTaskHeaderIconItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewStatisticTaskHeaderIconItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_statistic_task_header_icon_item, this);
		initView(view);
	}

	private void initView(View view) {
		imageView = (ImageView) view.findViewById(R.id.header_item_icon);
	}

	public void setData(int color) {
		// Only a GradientDrawable background can be tinted. If the background is another type or
		// missing, the cast or the call throws, and the catch leaves the dot in its layout color.
		try {
			GradientDrawable drawable = (GradientDrawable) imageView.getBackground();
			drawable.setColor(color);
		} catch (Exception e) {
		}

	}

}
