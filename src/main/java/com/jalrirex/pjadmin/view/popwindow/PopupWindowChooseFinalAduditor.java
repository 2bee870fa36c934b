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
import com.jalrirex.pjadmin.adapter.PersonAdapter;
import com.jalrirex.pjadmin.api2.DepartmentApi;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

import java.util.List;

/**
 * Full-screen popup, animated from the bottom, for picking a final auditor from a list of people.
 * It reuses the department-picker layout, retitled. setData records the current choice in
 * chooseData and asks DepartmentApi for the final auditors. One ChooseFinalAduditorCallback, built
 * with this popup, receives every answer.
 */
public class PopupWindowChooseFinalAduditor extends PopupWindow {

	Activity mContext;
	ChooseItemListener listener;
	List<PersonInfo> lists;
	PersonAdapter adapter;
	View mMenuView;
	public View titleLeftImg;
	public TextView titleRightTv ;
	public TextView titleTv;
	public View titleRightTv0;
	/**
	 * Shows people here; the field name and view id come from the shared layout.
	 */
	ListView departmentList;
	/**
	 * Starts at -1, which matches no list row.
	 */
	int selectIndex = -1;
	PersonInfo chooseData;

	public PopupWindowChooseFinalAduditor(Activity context,ChooseItemListener listener) {
		super(context);
		mContext = context;
		this.listener = listener;


		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_choose_department, null);
		// initTitle must run before titleTv is used, since it assigns the title views.
		initTitle(mMenuView);
		titleTv.setText("选择审核人员");
		departmentList = (ListView) mMenuView.findViewById(R.id.department_list);
		// No adapter is set here, so the list stays empty until the auditor request answers.
		departmentList.setOnItemClickListener(new ChooseFinalAduditorItemClickListener(this));

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// A fully transparent background drawable lets the popup close on an outside touch or the
		// back key on older Android versions.
		this.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		mMenuView.setOnTouchListener(new ChooseFinalAduditorTouchListener(this));
	}

	/**
	 * The field initializer runs after the superclass constructor and before the constructor body.
	 * The one callback object is then reused for every loadData call.
	 */
	ObjectCallback<ListResult<PersonInfo>> getPersons = new ChooseFinalAduditorCallback(this);
	private void loadData() {

		// The request takes no arguments, so the list fetched does not depend on chooseData.
		DepartmentApi.getInstance().getFinalAuditors(getPersons);
	}

	public interface ChooseItemListener {
		void onChooseItem(PersonInfo data);
	}

	public void initTitle(View openView) {
		titleLeftImg = openView.findViewById(R.id.title_left_img);
		titleRightTv = (TextView) openView.findViewById(R.id.tv_title_right);
		titleRightTv0 = openView.findViewById(R.id.tv_title_right0);
		titleTv = (TextView) openView.findViewById(R.id.title_tv);
		titleLeftImg.setOnClickListener(new ChooseFinalAduditorClickListener(this));
	}

	/**
	 * Stores the previous choice and then starts loading; call it each time the popup is to be
	 * filled.
	 */
	public void setData(PersonInfo data) {
		chooseData = data;
		loadData();
	}

}
