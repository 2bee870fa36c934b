/*
 * Shows a full-screen popup that lists people so one can be picked. The constructor inflates the
 * department-picker layout, sets up the title bar, and attaches list-click, back-button and
 * outside-touch listeners that each receive this window. setData stores the query (department id,
 * leader or task scope, task id, preselected person) and starts a network load whose result goes
 * to the getPersons callback. Most fields are package-private, which lets other classes in this
 * package, such as those listeners, read and set them.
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
import com.jalrirex.pjadmin.adapter.PersonAdapter;
import com.jalrirex.pjadmin.api2.DepartmentApi;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

import java.util.List;

public class PopupWindowChoosePerson extends PopupWindow {

	View mMenuView;
	ListView departmentList;
	Activity mContext;
	ChooseItemListener listener;
	public TextView titleTv,titleRightTv;
	public View titleLeftImg,titleRightTv0;

	PersonAdapter adapter;
	List<PersonInfo> lists;
	/**
	 * Starts at -1, which is not a valid list position.
	 */
	int selectIndex = -1;
	PersonInfo chooseData;
	int viewIndex;
	private String dept_id = null,task_id;
	private boolean isLeader = false,isTask = false;

	public PopupWindowChoosePerson(Activity mContext, ChooseItemListener listener) {
		super(mContext);
		this.mContext = mContext;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_choose_department, null);
		// Must come before the next line, because initTitle is what assigns titleTv.
		initTitle(mMenuView);
		titleTv.setText("选择人员");
		departmentList = (ListView) mMenuView.findViewById(R.id.department_list);
		departmentList.setOnItemClickListener(new ChoosePersonItemClickListener(this));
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
		mMenuView.setOnTouchListener(new ChoosePersonTouchListener(this));
	}

	/**
	 * As a field initializer this runs before the constructor body, so the callback already exists
	 * before any setData call, and this one instance serves every load.
	 */
	ObjectCallback<ListResult<PersonInfo>> getPersons = new ChoosePersonCallback(this);
	
	/**
	 * Picks the endpoint from the flags stored by setData: with isLeader true it asks for the
	 * department's leader, otherwise for the user list with the task flag and id. Example:
	 * setData(0, "d1", false, true, "t9", null) ends in getUserList("d1", true, "t9", getPersons).
	 */
	private void loadData() {
		if(isLeader){
			DepartmentApi.getInstance().getDepartmentLeader(dept_id,getPersons);
		}else{
			DepartmentApi.getInstance().getUserList(dept_id,isTask,task_id,getPersons);
		}
	}

	
	public void initTitle(View appealTitleAll) {
		titleLeftImg = appealTitleAll.findViewById(R.id.title_left_img);
		titleRightTv = (TextView) appealTitleAll.findViewById(R.id.tv_title_right);
		titleRightTv0 = (View) appealTitleAll.findViewById(R.id.tv_title_right0);
		titleTv = (TextView) appealTitleAll.findViewById(R.id.title_tv);
		titleLeftImg.setOnClickListener(new ChoosePersonClickListener(this));
	}

	/**
	 * Each call overwrites every stored query field before reloading, so values from an earlier
	 * call are not reused in the new request; data is the currently chosen person and may be null.
	 */
	public void setData(int viewIndex, String dept_id,boolean isLeader,boolean isTask,String task_id,
			PersonInfo data) {
		this.viewIndex = viewIndex;
		this.dept_id = dept_id;
		this.isLeader = isLeader;
		this.isTask = isTask;
		this.task_id = task_id;
		chooseData = data;
		loadData();
	}

	/**
	 * 选择回调接口
	 */
	public interface ChooseItemListener{
		public void onChooseItem(int viewIndex,PersonInfo data);
	}
}
