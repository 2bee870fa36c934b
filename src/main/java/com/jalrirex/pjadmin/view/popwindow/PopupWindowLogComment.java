/*
 * Bottom sheet for adding a comment to one work log. Confirm takes the trimmed text and, when it
 * is non-empty and no request has been sent yet, passes it to WorkLogApi.addComment with the log
 * id given at construction. The listener's onProgressShow(true) fires before the request, and the
 * reply goes to a CommentSubmitCallback built with this window. Listener, content and isSubmit are
 * package-private, so classes in this package can use them.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

public class PopupWindowLogComment extends PopupWindow implements OnClickListener {
	View mMenuView;
	Activity mContext;
	CommentListener listener;
	private EditText etContent;
	private TextView cancel, confirm;
	private String logId;
	String content;
	
	/**
	 * Blocks a second request once one has been sent from this window.
	 */
	boolean isSubmit = false;

	@SuppressWarnings("deprecation")
	public PopupWindowLogComment(Activity mContext, String logId,
			CommentListener listener) {
		super(mContext);
		this.mContext = mContext;
		this.logId = logId;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popup_comment, null);
		etContent = (EditText) mMenuView.findViewById(R.id.comment);
		cancel = (TextView) mMenuView.findViewById(R.id.cancel);
		confirm = (TextView) mMenuView.findViewById(R.id.confirm);

		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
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
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new LogCommentTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		// Cancel closes the window without reading the text box, so content keeps its previous
		// value.
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		case R.id.confirm:
			submit();
			break;
		}
	}

	private void submit() {
		// Trimming turns input such as "  " into an empty string, and the check below then shows a
		// prompt instead of sending a request.
		content = etContent.getText().toString().trim();
		if(!ObjTool.isNotNull(content)){
			AppTool.tsMsg(mContext, "请填写评价");
			return;
		}
		// This comes after the empty check, so blank input is still reported while a send is
		// pending.
		if(isSubmit)return;
		isSubmit = true;
		if(listener != null) listener.onProgressShow(true);
		WorkLogApi.getInstance().addComment(logId, content,new CommentSubmitCallback(this));
		
	}
	
	public interface CommentListener{
		public void onComment(String content);
		public void onProgressShow(boolean isVisble);
	}
}
