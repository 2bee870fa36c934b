/*
 * Full-screen popup, animated from the bottom, that lists assessment types for picking one. The
 * constructor inflates the shared department-picker layout, sets its title, and hands list clicks,
 * the back image and touches on the content to helper objects built with this popup. setData
 * records the current choice in chooseData and then requests the types from AssessmentApi, with
 * ChooseAppraiseTypeCallback receiving the answer.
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
import com.jalrirex.pjadmin.adapter.AppraiseTypeAdapter;
import com.jalrirex.pjadmin.api2.AssessmentApi;
import com.jalrirex.pjadmin.model.AppraiseTypeInfo;

import java.util.List;

public class PopupWindowChooseAppraiseType extends PopupWindow {

	/**
	 * Fields without an access modifier are package-private, so the helper classes in this package
	 * that receive this popup can reach them.
	 */
	Activity mContext;
	ChooseItemListener listener;
	List<AppraiseTypeInfo> lists;
	AppraiseTypeAdapter adapter;
	View mMenuView;
	public View titleLeftImg;
	public TextView titleRightTv ;
	public TextView titleTv;
	public View titleRightTv0;
	ListView departmentList;
	/**
	 * Starts at -1, which matches no list row.
	 */
	int selectIndex = -1;
	AppraiseTypeInfo chooseData;

	public PopupWindowChooseAppraiseType(Activity context,ChooseItemListener listener) {
		super(context);
		mContext = context;
		this.listener = listener;


		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_choose_department, null);
		// initTitle must run before titleTv is used, since it is what assigns the title views from
		// mMenuView.
		initTitle(mMenuView);
		titleTv.setText("选择考核类型");
		departmentList = (ListView) mMenuView.findViewById(R.id.department_list);
		// No adapter is set here, so the list shows nothing before a load answers.
		departmentList.setOnItemClickListener(new AppraiseTypeItemClickListener(this));

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// A fully transparent background drawable is set, because without one a PopupWindow on
		// older Android versions does not close on an outside touch or the back key.
		this.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		mMenuView.setOnTouchListener(new ChooseAppraiseTypeTouchListener(this));
	}

	private void loadData() {
		// Every call sends a new request with a fresh callback; nothing is cached between calls.
		AssessmentApi.getInstance().getAssessmentTypes(new ChooseAppraiseTypeCallback(this));
	}

	public interface ChooseItemListener {
		void onChooseItem(AppraiseTypeInfo data);
	}

	public void initTitle(View openView) {
		titleLeftImg = openView.findViewById(R.id.title_left_img);
		titleRightTv = (TextView) openView.findViewById(R.id.tv_title_right);
		titleRightTv0 = openView.findViewById(R.id.tv_title_right0);
		titleTv = (TextView) openView.findViewById(R.id.title_tv);
		titleLeftImg.setOnClickListener(new ChooseAppraiseTypeClickListener(this));
	}

	/**
	 * Call this to fill the popup: it stores the previous choice first, then starts the load.
	 */
	public void setData(AppraiseTypeInfo data) {
		chooseData = data;
		loadData();
	}

}
