/*
 * Full-screen confirmation popup for revoking a task. Confirm calls TaskApi.revokeTask with the
 * task and base task ids fixed at construction, and the result goes to a RevokeCallback built with
 * this window. The window closes without a request on cancel, on a tap on the pop_layout
 * container, or when a touch is released above that container. No flag tracks a pending request,
 * so each confirm tap starts another call.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;

public class PopupWindowRevoke extends PopupWindow implements OnClickListener {
	View mMenuView;
	Activity mContext;
	RevokeListener listener;
	private String task_id,base_task_id;
	private TextView cancel, confirm;
	private LinearLayout pop_layout;
	private String content;


	@SuppressWarnings("deprecation")
	public PopupWindowRevoke(Activity mContext, String task_id,String base_task_id,
	RevokeListener listener) {
		super(mContext);
		this.mContext = mContext;
		this.task_id = task_id;
		this.base_task_id = base_task_id;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popup_revoke, null);
		cancel = (TextView) mMenuView.findViewById(R.id.cancel);
		confirm = (TextView) mMenuView.findViewById(R.id.confirm);
		pop_layout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
		// The container itself is clickable, so a tap on it anywhere outside the two buttons also
		// dismisses the window.
		pop_layout.setOnClickListener(this);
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
		mMenuView.setOnTouchListener(new RevokeTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The container and cancel both just close the window; only confirm reaches the network.
		case R.id.pop_layout:
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		case R.id.confirm:
			submit();
			break;
		}
	}

		/**
		 * Sends the request without closing the window; the callback receives this window.
		 */
		private void submit() {
			TaskApi.getInstance().revokeTask(task_id,base_task_id,new RevokeCallback(this));
		}

	public interface RevokeListener{
		public void onRevoke();
	}
}
