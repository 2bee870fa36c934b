/*
 * Bottom popup that lists action buttons. The caller supplies the entries through setData, which
 * wraps them in a FinalButtonAdapter and installs it on the list. Row taps go to a
 * SelectButtonItemClickListener that receives this window and can reach listener and adapter
 * because they are package-private. getlayoutHeight lets the caller read the measured height of
 * the all_layout container.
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
import com.jalrirex.pjadmin.adapter.FinalButtonAdapter;
import com.jalrirex.pjadmin.model.FinalButtonEntity;

import java.util.List;

public class PopupWindowSelectButton extends PopupWindow {
	private Activity mContext;
	private ListView listview;
	OnItemClickListener listener;
	View mMenuView,layoutAll;
	private List<FinalButtonEntity> lists;
	FinalButtonAdapter adapter;
	public PopupWindowSelectButton(Activity context,OnItemClickListener listener) {
		super(context);
		this.mContext = context;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popup_choose_button, null);
		layoutAll = (View) mMenuView.findViewById(R.id.all_layout);
		listview = (ListView) mMenuView.findViewById(R.id.button_list);
		listview.setOnItemClickListener(new SelectButtonItemClickListener(this));
		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置PopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new SelectButtonTouchListener(this));
	}
	
	/**
	 * Returns the last measured height, which is 0 until the view has been measured, for example
	 * before the popup is first shown.
	 */
	public int getlayoutHeight() {
		return layoutAll.getMeasuredHeight();
	}
	/**
	 * Each call builds a new adapter over the given list instead of updating the old one, so the
	 * previous adapter is replaced.
	 */
	public void setData(List<FinalButtonEntity> lists){
		this.lists = lists;
		adapter = new FinalButtonAdapter(mContext,lists);
		listview.setAdapter(adapter);
	}
	
	public interface OnItemClickListener{
		public void onItemClick(int afterNextStatus,FinalButtonEntity button);
	}
}
