/*
 * Full-screen popup that lets the user pick one department for a work log. The constructor
 * inflates the shared department layout, sets the title, and attaches list-click, back-button and
 * outside-touch listeners that each receive this window. setData records the current choice and
 * asks WorkLogApi for the departments the user belongs to, and a LogChooseDepartmentCallback
 * receives the result. Package-private fields such as adapter, lists and selectIndex can be
 * reached from classes in the same package.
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
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.DepartmentAdapter;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.model.DepartmentInfo;

import java.util.List;

public class PopupWindowLogChooseDepartment extends PopupWindow {

	View mMenuView;
	ListView departmentList;
	Activity mContext;
	ChooseItemListener listener;
	public TextView titleTv,titleRightTv;
	public View titleLeftImg,titleRightTv0;

	DepartmentAdapter adapter;
	List<DepartmentInfo> lists;
	/**
	 * Starts at -1, which is not a valid list position.
	 */
	int selectIndex = -1;
	DepartmentInfo chooseData;

	public PopupWindowLogChooseDepartment(Activity mContext, ChooseItemListener listener) {
		super(mContext);
		this.mContext = mContext;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_choose_department, null);
		// Must come before the title text is set, since initTitle is what assigns titleTv.
		initTitle(mMenuView);
		titleTv.setText("选择部门");
		departmentList = (ListView) mMenuView.findViewById(R.id.department_list);
		departmentList.setOnItemClickListener(new LogChooseDepartmentItemClickListener(this));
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
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0xffffff);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new LogChooseDepartmentTouchListener(this));
	}

	/**
	 * The request takes no parameters, so every call asks for the same list, and each call creates
	 * a new callback object.
	 */
	private void loadData() {
		WorkLogApi.getInstance().getBelongDepartments(new LogChooseDepartmentCallback(this));
	}
	
	public void initTitle(View appealTitleAll) {
		titleLeftImg = appealTitleAll.findViewById(R.id.title_left_img);
		titleRightTv = (TextView) appealTitleAll.findViewById(R.id.tv_title_right);
		titleRightTv0 = (View) appealTitleAll.findViewById(R.id.tv_title_right0);
		titleTv = (TextView) appealTitleAll.findViewById(R.id.title_tv);
		titleLeftImg.setOnClickListener(new LogChooseDepartmentClickListener(this));
	}

	/**
	 * Every call reloads the list from the network. data is only stored here and may be null.
	 */
	public void setData(DepartmentInfo data) {
		chooseData = data;
		loadData();
	}

	/**
	 * 选择回调接口
	 */
	public interface ChooseItemListener{
		public void onChooseItem(DepartmentInfo data);
	}
}
