/*
 * Full-screen popup, animated from the bottom, for picking a department. It shares the picker
 * layout and wiring of the other choose popups. setData records which caller field is being
 * filled, whether the list is for a task and which task, plus the current choice, and then asks
 * DepartmentApi for the departments with ChooseDepartmentCallback receiving them.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.DepartmentAdapter;
import com.jalrirex.pjadmin.api2.DepartmentApi;
import com.jalrirex.pjadmin.model.DepartmentInfo;

import java.util.List;

public class PopupWindowChooseDepartment extends PopupWindow {

	Activity mContext;
	ChooseItemListener listener;
	List<DepartmentInfo> lists;
	DepartmentAdapter adapter;
	View mMenuView;
	/**
	 * isTask stays false and task_id stays null until setData overwrites them.
	 */
	private boolean isTask = false;
	public View titleLeftImg;
	public TextView titleRightTv ;
	public TextView titleTv;
	public View titleRightTv0;
	/**
	 * Set by setData. The ChooseItemListener method takes the same int, so a caller can tell which
	 * of its fields a pick belongs to.
	 */
	int viewIndex;
	ListView departmentList;
	/**
	 * Starts at -1, which matches no list row.
	 */
	int selectIndex = -1;
	private String task_id;
	DepartmentInfo chooseData;

	public PopupWindowChooseDepartment(Activity context,ChooseItemListener listener) {
		super(context);
		mContext = context;
		this.listener = listener;


		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_choose_department, null);
		// initTitle must run before titleTv is used, since it assigns the title views.
		initTitle(mMenuView);
		titleTv.setText("选择部门");
		departmentList = (ListView) mMenuView.findViewById(R.id.department_list);
		// No adapter is set here, so the list is empty until the department request answers.
		departmentList.setOnItemClickListener(new ChooseDepartmentItemClickListener(this));

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// A fully transparent background drawable lets the popup close on an outside touch or the
		// back key on older Android versions.
		this.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		mMenuView.setOnTouchListener(new ChooseDepartmentTouchListener(this));
	}

	private void loadData() {
		// The request carries whatever isTask and task_id the latest setData stored, so it must
		// follow setData to be filtered for a task.
		DepartmentApi.getInstance().getAllDepartments(isTask, task_id, new ChooseDepartmentCallback(this));
	}

	public interface ChooseItemListener {
		void onChooseItem(int viewIndex,DepartmentInfo data);
	}

	public void initTitle(View openView) {
		titleLeftImg = openView.findViewById(R.id.title_left_img);
		titleRightTv = (TextView) openView.findViewById(R.id.tv_title_right);
		titleRightTv0 = openView.findViewById(R.id.tv_title_right0);
		titleTv = (TextView) openView.findViewById(R.id.title_tv);
		titleLeftImg.setOnClickListener(new ChooseDepartmentClickListener(this));
	}

	/**
	 * All four values are stored before loadData runs, since the request reads isTask and task_id.
	 */
	public void setData(int viewIndex,boolean isTask, String taskId,DepartmentInfo data) {
		this.viewIndex = viewIndex;
		this.isTask = isTask;
		this.task_id = taskId;
		chooseData = data;
		loadData();
	}

}
