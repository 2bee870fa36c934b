/*
 * Full-screen list popup for choosing a time range for a log. The constructor takes the ranges and
 * the log type and hands both to a TimeRangeAdapter for display. Row taps go to a
 * TimeItemClickListener that receives this window and the caller's listener, and touches on the
 * content view go to a MenuTouchListener. Nothing is loaded from the network; the popup shows the
 * list that was passed in.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.TimeRangeAdapter;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.ui.log.LogAddActivity.LogType;

import java.util.List;

public class PopupWindowLogTime extends PopupWindow {
	View mMenuView;
	private Activity mContext;
	private OnItemClickListener listener;
	private ListView listView;
	private List<TimeRangeInfo> list;
	private LogType logType;
	TimeRangeAdapter adapter;
	
	public PopupWindowLogTime(Activity mContext,LogType logType,  List<TimeRangeInfo> list,OnItemClickListener listener) {
		super(mContext);
		this.mContext = mContext;
		this.listener = listener;
		this.list = list;
		this.logType = logType;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popup_log_time, null);
		listView = (ListView) mMenuView.findViewById(R.id.listview);
		// The listener type here is the nested interface declared at the bottom of this class, not
		// AdapterView's, because only AdapterView itself is imported.
		listView.setOnItemClickListener(new TimeItemClickListener(this,listener));
		adapter = new TimeRangeAdapter(mContext, list, logType);
		listView.setAdapter(adapter);

		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置PopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new MenuTouchListener(this));
	}

	/**
	 * The method is spelled onitemClick with a lower-case i, and implementers must match that
	 * spelling exactly.
	 */
	public interface OnItemClickListener {
		public void onitemClick(TimeRangeInfo timeRange);
	}
}
