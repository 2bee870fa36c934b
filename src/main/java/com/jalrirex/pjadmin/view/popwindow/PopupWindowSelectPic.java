/*
 * Bottom popup that offers taking a photo or picking a stored image. The caller's single
 * OnClickListener handles both photo buttons, so it has to tell them apart, for example by view id
 * (photo_btn or local_img_btn). The cancel button and outside touches go to helper listeners that
 * receive this window. The getters expose all three buttons so callers can adjust them after
 * construction.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalrirex.pjadmin.R;

public class PopupWindowSelectPic extends PopupWindow  {


	/**
	 * Each is assigned once in the constructor and then exposed through the getters below.
	 */
	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	
	View mMenuView;
	public PopupWindowSelectPic(Activity context,OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popup_choose_pic, null);
		btn_take_photo = (Button) mMenuView.findViewById(R.id.photo_btn);
		btn_pick_photo = (Button) mMenuView.findViewById(R.id.local_img_btn);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		// 取消按钮
		btn_cancel.setOnClickListener(new SelectPicClickListener(this));
		// 设置按钮监听
		btn_pick_photo.setOnClickListener(itemsOnClick);
		// Both photo buttons share the same listener instance passed to the constructor.
		btn_take_photo.setOnClickListener(itemsOnClick);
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
		mMenuView.setOnTouchListener(new SelectPicTouchListener(this));

	}

	public Button getBtn_cancel() {
		return btn_cancel;
	}

	public Button getBtn_pick_photo() {
		return btn_pick_photo;
	}

	public Button getBtn_take_photo() {
		return btn_take_photo;
	}


}
