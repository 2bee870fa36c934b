/*
 * Holds one task entry of a form: a department, a responsible person, a begin and end time, and a
 * free-text note. Tapping a row opens a department popup, a person popup or a date picker. Each is
 * created on first use, reused afterwards, and handed a listener built around this view. Chosen
 * values come back through the setters, which store the value and refresh its label. Times are
 * kept in seconds and multiplied by 1000 wherever a Date or a formatted string is built. setData
 * must run first, because onClick ignores taps until a listener is set and the popups anchor to
 * the mainView it supplies.
 */
package com.jalrirex.pjadmin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChooseDepartment;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChoosePerson;
import com.ocean.util.AppTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.Date;

/**
 * 
 * @Description: 新建任务表单。
 */
public class ViewSingleTask extends BaseFrameLayout implements View.OnClickListener {
	/**
	 * Anchor view for both popups and the view passed to DPUtil.hideInput; it is set only by
	 * setData.
	 */
	private View mainView;
	private View delete;
	private View layoutPerson;
	private TextView tvPerson;
	private TextView tvBgTime;
	private View layoutBgTime;
	private View layoutEndTime;
	private TextView tvEndTime;
	private EditText etContent;
	/**
	 * Position of this entry among its siblings; it is passed to the pickers and popups and
	 * reported back in deleteItemClick.
	 */
	private int index;
	
	private boolean isShowBumen = true;
	private boolean isShowDelete = true;
	/**
	 * Follows isShowBumen in setBumenShow and is handed to the person popup.
	 */
	private boolean isLeader = false;
	/**
	 * Only drives the note hint text in setCheck; isFillAll does not read it.
	 */
	private boolean isCheckContent = true;
	private boolean isTask = false;
	private String task_id;
	private OnItemClickListener listener;
	
	private TextView beiZhuTips;

	private long limitBeginTime; // 开始时间不允许早于 总的开始时间
	private long limitEndTime; // 时间不允许晚于总的结束时间
	private DepartmentInfo bumen;
	private PersonInfo person;
	private String content;
	/**
	 * Begin and end times are in seconds; zero or less means not chosen yet, which isFillAll
	 * rejects.
	 */
	private long beginTime;
	private long endTime;

	private PopupWindowChooseDepartment popupWindowChooseDepartment;
	private PopupWindowChoosePerson popupWindowChoosePerson;

	private View layoutBumen;
	private TextView tvBumen;

	public ViewSingleTask(Context context) {
		super(context);
		init(context);
	}

	public ViewSingleTask(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewSingleTask(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_single_task, this);
		initView(view);
	}

	private void initView(View view) {
		delete = view.findViewById(R.id.delete);

		layoutBumen = view.findViewById(R.id.layout_bumen);
		tvBumen = (TextView) view.findViewById(R.id.bumen_text);

		layoutPerson = view.findViewById(R.id.layout_person);
		tvPerson = (TextView) view.findViewById(R.id.person_text);
		layoutBgTime = view.findViewById(R.id.layout_begintime);
		tvBgTime = (TextView) view.findViewById(R.id.begintime_text);
		layoutEndTime = view.findViewById(R.id.layout_endime);
		tvEndTime = (TextView) view.findViewById(R.id.endime_text);
		etContent = (EditText) view.findViewById(R.id.beizhu_et);

		beiZhuTips = (TextView) view.findViewById(R.id.beizhu_tips);

		delete.setOnClickListener(this);
		layoutBumen.setOnClickListener(this);

		layoutPerson.setOnClickListener(this);
		layoutBgTime.setOnClickListener(this);
		layoutEndTime.setOnClickListener(this);
	}

	/**
	 * Begin-date picker, built on the first chooseStartTime call and reused afterwards.
	 */
	TimePickerView pvStartTime;

	/**
	 * 选择开始时间
	 * 
	 * @param index
	 */
	private synchronized void chooseStartTime(int index, long beginTime) {
		// Created once with non-cyclic wheels and made cancelable; later calls only reset the
		// index and time before showing it.
		if (!ObjTool.isNotNull(this.pvStartTime)) {
			// 时间选择器
			this.pvStartTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
			this.pvStartTime.setCyclic(false);
			this.pvStartTime.setCancelable(true);
			// 时间选择后回调
			this.pvStartTime.setOnTimeSelectListener(new SingleTaskBeginTimeListener(this));
		}
		Date time = null;
		// Converts seconds to milliseconds, so 1700000000 becomes a Date at 1700000000000 ms; when
		// no time is set, null is passed to the picker.
		if (beginTime > 0) {
			time = new Date(beginTime * 1000);
		}
		this.pvStartTime.setIndex(index);
		this.pvStartTime.setTime(time);
		this.pvStartTime.show();
	}
	
	/**
	 * 检查开始时间是否有效
	 * @param time
	 * @return
	 */
	public boolean checkBeginTime(long time){
		// Both limits must be positive for any check to run; if either is zero or less, every time
		// passes. With limits 1000 and 5000 seconds, 900 toasts the begin limit and fails, 6000
		// toasts the end limit and fails, and 3000 passes.
		if (this.limitBeginTime > 0 && this.limitEndTime > 0) {
			if (time < this.limitBeginTime) {
				AppTool.tsMsg(mContext,
						"开始时间不能早于总的开始时间:" + DateTool.parseDateString(this.limitBeginTime * 1000, "yyyy-MM-dd HH:mm"));
				return false;
			}

			if (time > limitEndTime) {
				AppTool.tsMsg(mContext,
						"开始时间不能晚于总的结束时间:" + DateTool.parseDateString(this.limitEndTime * 1000, "yyyy-MM-dd HH:mm"));
				return false;
			}
		}
		return true;
	}

	/**
	 * 检查结束时间是否有效
	 * @param time
	 * @return
	 */
	public boolean checkEndTime(long time){
		// Uses the same bounds as checkBeginTime and differs only in the toast text.
		if (this.limitBeginTime > 0 && this.limitEndTime > 0) {
			if (time < this.limitBeginTime) {
				AppTool.tsMsg(mContext,
						"结束时间不能早于总的开始时间:" + DateTool.parseDateString(this.limitBeginTime * 1000, "yyyy-MM-dd HH:mm") );
				return false;
			}

			if (time > limitEndTime) {
				AppTool.tsMsg(mContext,
						"结束时间不能晚于总的结束时间:" + DateTool.parseDateString(this.limitEndTime * 1000, "yyyy-MM-dd HH:mm") );
				return false;
			}
		}
		return true;
	}

	/**
	 * 结束时间选择器
	 */
	TimePickerView pvEndTime;

	/**
	 * Mirrors chooseStartTime for the end date, with its own picker and listener.
	 */
	private synchronized void chooseEndTime(int index, long endTime) {
		if (!ObjTool.isNotNull(this.pvEndTime)) {
			// 时间选择器
			this.pvEndTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
			this.pvEndTime.setCyclic(false);
			this.pvEndTime.setCancelable(true);
			// 时间选择后回调
			this.pvEndTime.setOnTimeSelectListener(new SingleTaskEndTimeListener(this));
		}
		Date time = null;
		if (endTime > 0) {
			time = new Date(endTime * 1000);
		}
		this.pvEndTime.setIndex(index);
		this.pvEndTime.setTime(time);
		this.pvEndTime.show();
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing until setData has supplied a listener, and this includes taps on the
		// department, person and time rows.
		if (this.listener == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.layout_person:
			DPUtil.hideInput(mContext, mainView);
			// A person can only be picked inside a department, so the department must be chosen
			// first; otherwise a toast asks for it.
			if (ObjTool.isNotNull(this.bumen)) {
				showPopupWindowChoosePerson(this.index, this.bumen, this.person);
			} else {
				AppTool.tsMsg(mContext, "请先选择部门");
			}
			break;
		case R.id.layout_bumen:
			DPUtil.hideInput(mContext, mainView);
			showPopupWindowChooseDepartment(this.index, this.bumen);
			break;
		case R.id.layout_begintime:
			DPUtil.hideInput(mContext, mainView);
			chooseStartTime(this.index, this.beginTime);
			break;
		case R.id.layout_endime:
			DPUtil.hideInput(mContext, mainView);
			chooseEndTime(this.index, this.endTime);
			break;
		case R.id.delete:
			DPUtil.hideInput(mContext, mainView);
			// Removal is left to the listener; this view only reports its index.
			this.listener.deleteItemClick(index);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置数据
	 * 
	 * @param index 索引顺序
	 * @param mainView 本体view,为PopupWindowChooseDepartment提供绑定
	 * @param isShowBumen 是否显示部门选项。
	 * @param isTask 是否是任务
	 * @param task_id 如果是任务的话,该项必填。
	 * @param listener 回调接口
	 */
	public void setData(int index, View mainView, boolean isShowBumen, boolean isTask, String task_id, OnItemClickListener listener) {
		// Sets the values that every click path reads; setBumenShow also sets isLeader from
		// isShowBumen.
		this.index = index;
		this.mainView = mainView;
		this.isTask = isTask;
		this.task_id = task_id;
		this.listener = listener;
		setBumenShow(isShowBumen);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 验证是否已经填满
	 * 
	 * @return
	 */
	public boolean isFillAll() {
		// Checks run in a fixed order and only the first missing item is toasted. For example,
		// with a department and a person but no begin time, only the begin-time message shows. The
		// note is never required.
		boolean isFill = false;
		if (!ObjTool.isNotNull(bumen)) {
			AppTool.tsMsg(mContext, "请选择责任部门");
		} else if (!ObjTool.isNotNull(person)) {
			AppTool.tsMsg(mContext, "请选择责任人");
		} else if (beginTime <= 0) {
			AppTool.tsMsg(mContext, "请选择开始时间");
		} else if (endTime <= 0) {
			AppTool.tsMsg(mContext, "请选择结束时间");
		} else {
			isFill = true;
		}
		// The note is captured on every call, whether the form is filled or not, so getInfo sees
		// the latest text.
		this.content = this.etContent.getText().toString();
		return isFill;
	}

	public ChooseBumenInfo getInfo() {
		// Returns null when anything required is missing, after isFillAll has already shown its
		// toast.
		if (isFillAll()) {
			ChooseBumenInfo info = new ChooseBumenInfo();
			info.setDep_id(bumen.getId());
			info.setUser_id(person.getId());
			info.setStart_time(beginTime);
			info.setFinish_time(endTime);
			info.setNote(content);
			return info;
		}
		return null;
	}

	public void setBumen(DepartmentInfo info) {
		this.bumen = info;
		tvBumen.setText(info.getName());
	}

	public void setPerson(PersonInfo info) {
		this.person = info;
		tvPerson.setText(info.getReal_name());
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
		// A value of zero or less clears the label instead of formatting the epoch.
		if (beginTime > 0) {
			tvBgTime.setText(DateTool.parseDateString(beginTime * 1000, "yyyy-MM-dd HH:mm"));
		} else {
			tvBgTime.setText("");
		}
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
		if (endTime > 0) {
			tvEndTime.setText(DateTool.parseDateString(endTime * 1000, "yyyy-MM-dd HH:mm"));
		} else {
			tvEndTime.setText("");
		}
	}

	public void setBumenShow(boolean isShow) {
		this.isShowBumen = isShow;
		// Showing the department row and the leader flag are tied together, so hiding the row also
		// sets isLeader to false.
		this.isLeader = isShow;
		if (isShowBumen) {
			layoutBumen.setVisibility(View.VISIBLE);
		} else {
			layoutBumen.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置删除按钮显示
	 * 
	 * @param isShow
	 */
	public void setDeleteShow(boolean isShow) {
		this.isShowDelete = isShow;
		if (isShowDelete) {
			delete.setVisibility(View.VISIBLE);
		} else {
			delete.setVisibility(View.GONE);
		}
	}

	public void setCheck(boolean isCheck) {
		this.isCheckContent = isCheck;
		if (this.isCheckContent) {
			beiZhuTips.setText(mContext.getResources().getString(R.string.beizhu));
		} else {
			beiZhuTips.setText(mContext.getResources().getString(R.string.beizhu_empty));
		}
	}

	/**
	 * The index argument is not read; the call delegates to setBumen, and the index overloads
	 * below delegate the same way for their fields.
	 */
	public synchronized void setChooseBumen(int index, DepartmentInfo info) {

		setBumen(info);
	}

	public synchronized void setChoosePerson(int index, PersonInfo info) {
		setPerson(info);
	}

	public synchronized void setBeginTime(int index, long beginTime) {
		setBeginTime(beginTime);
	}

	public synchronized long getBeginTime(int index) {
		return this.getBeginTime();
	}

	public synchronized void setEndTime(int index, long endTime) {
		setEndTime(endTime);
	}

	public synchronized long getEndTime(int index) {
		return this.getEndTime();
	}

	/**
	 * Limits are in seconds, like beginTime and endTime; both must be positive for checkBeginTime
	 * and checkEndTime to enforce them.
	 */
	public synchronized void setLimitBeginTime(long limitBeginTime) {
		this.limitBeginTime = limitBeginTime;
	}

	public synchronized void setLimitEndTime(long limitEndTime) {
		this.limitEndTime = limitEndTime;
	}

	public long getBeginTime() {
		return this.beginTime;
	}

	public long getEndTime() {
		return this.endTime;
	}

	public interface OnItemClickListener {
		/** 删除 */
		void deleteItemClick(int index);
	}

	/****************************************************弹窗部门分割线****************************************************/
	public void showPopupWindowChoosePerson(int index, DepartmentInfo bumen, PersonInfo person) {
		// The popup is built once from an Activity cast of mContext, so this view needs an
		// Activity context. Each call refreshes the popup with the current department id, the
		// leader and task flags, and the preselected person.
		if (this.popupWindowChoosePerson == null) {
			this.popupWindowChoosePerson = new PopupWindowChoosePerson((Activity) mContext, new SingleTaskPersonListener(this));
		}
		this.popupWindowChoosePerson.setData(index, bumen.getId(), isLeader, isTask, task_id, person);
		this.popupWindowChoosePerson.showAtLocation(mainView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 显示部门的PopupWindow
	 * 
	 * @param bumen
	 *            当前选中的部门
	 */
	public void showPopupWindowChooseDepartment(int index, DepartmentInfo bumen) {
		if (this.popupWindowChooseDepartment == null) {
			this.popupWindowChooseDepartment = new PopupWindowChooseDepartment((Activity) mContext, new SingleTaskDepartmentListener(this));
		}
		// Reloads the reused popup with the current selection before showing it at the top center
		// of mainView.
		this.popupWindowChooseDepartment.setData(index, isTask, task_id, bumen);
		this.popupWindowChooseDepartment.showAtLocation(mainView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
