/*
 * Screen where a transfer request is handled by either agreeing to it or refusing it. onCreate
 * reads the ApealInfo data bean from the "data" extra and builds department and person values from
 * it. initView then fills the reply header, picks the agree tip and isPersonLevel from the
 * declaration level, and sets up the task picker with the request's times. It shows the agree or
 * disagree panel that matches the checked radio button and gives the group a
 * CheckedChangeListener. The title-bar button calls submit, which sends either change with the
 * picker's selection or rejectChange with the typed opinion, both reporting to submitCallback.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 转办申请处理(主要分为同意/不同意)
 */

public class ApealDealAct extends BaseActivity {
	@Bind(R.id.main)
	View main;
	@Bind(R.id.replyPeople)
	TextView replyPeople;//答复人
	@Bind(R.id.replyContent)
	TextView replyContent;//答复内容
	@Bind(R.id.disagree)
	RadioButton disagree;
	@Bind(R.id.agree)
	RadioButton agree;
	@Bind(R.id.choose_surface)
	RadioGroup chooseSurface;
	@Bind(R.id.opinion)
	EditText opinion;
	@Bind(R.id.disagreeLinearLayout)
	LinearLayout disagreeLinearLayout;
	@Bind(R.id.agreeLinearLayout)
	LinearLayout agreeLinearLayout;
	@Bind(R.id.agree_text_tips)
	TextView agreeTextTips;
	@Bind(R.id.viewSingleTask)
	ViewSingleTask viewSingleTask;
	@Bind(R.id.content_layout)
	ScrollView contentLayout;

	/**
	 * Parcelable request read in onCreate, and every later step reads from it. onCreate closes the
	 * screen when it is absent, so initView and submit can assume it is set.
	 */
	private ApealInfo.InfoBean.DataBean appealData;
	private DepartmentInfo department;//转办部门
	private PersonInfo person;//转办承办人属性
	/**
	 * True only when the level is "3". It chooses the picker's third argument and whether
	 * department is prefilled.
	 */
	private boolean isPersonLevel;
	/**
	 * Shared by both submit branches, so agree and refuse results arrive at the same
	 * DealResultCallback.
	 */
	ObjectCallback<SingleResult<String>> submitCallback = new DealResultCallback(this);

	private void initView() {
		titleTv.setText("转办申请处理");
		titleRightTv.setText("完成");
		titleRightTv.setVisibility(View.VISIBLE);
		titleRightTv.setOnClickListener(this);

		//申请人和申请理由
		replyPeople.setText(appealData.getDept_name() + "  " + appealData.getUser_name());
		replyContent.setText(appealData.getRefuse_content());

		//根据申报级别设置同意提示
		if ("2".equals(appealData.getLevel())) {
			//领导申报
			agreeTextTips.setText(getResources().getString(R.string.appeal_deal_leader));
			isPersonLevel = false;
		} else if ("3".equals(appealData.getLevel())) {
			//个人申报
			agreeTextTips.setText(getResources().getString(R.string.appeal_deal_person));
			isPersonLevel = true;
		} else {
			//未知申报
			agreeTextTips.setText(getResources().getString(R.string.appeal_deal_leader));
			isPersonLevel = false;
		}
		//初始化任务选择控件
		viewSingleTask.setData(0, main, isPersonLevel ? false : true, false, appealData.getBase_task_id(), new DealItemClickListener(this));
		if (isPersonLevel) {
			//如果是个人类型属性填充转办部门信息里面的属性
			viewSingleTask.setBumen(department);
		}
		viewSingleTask.setDeleteShow(false);
		// Limits are set only for positive times, so a zero time sets no limit. The begin and end
		// times below are set even when they are 0.
		if (appealData.getStart_time() > 0) {
			viewSingleTask.setLimitBeginTime(appealData.getStart_time());
		}
		if (appealData.getFinish_time() > 0) {
			viewSingleTask.setLimitEndTime(appealData.getFinish_time());
		}
		//工作起始时间
		viewSingleTask.setBeginTime(appealData.getStart_time());
		viewSingleTask.setEndTime(appealData.getFinish_time());
		// Sets the starting panel from whichever radio button the layout checked, because the
		// listener attached below only reacts to later changes.
		if (agree.isChecked()) {
			agreeLinearLayout.setVisibility(View.VISIBLE);
			disagreeLinearLayout.setVisibility(View.GONE);
		} else {
			agreeLinearLayout.setVisibility(View.GONE);
			disagreeLinearLayout.setVisibility(View.VISIBLE);
		}

		chooseSurface.setOnCheckedChangeListener(new CheckedChangeListener(this));
	}

	private void submit() {
		// The agree path sends only when the picker returns a non-null ChooseBumenInfo; otherwise
		// a tap does nothing. The refuse path sends the trimmed opinion as typed, even when it is
		// empty.
		if (agree.isChecked()) {
			ChooseBumenInfo info = viewSingleTask.getInfo();
			if (ObjTool.isNotNull(info)) {
				// disableBackPress also guards submission: once it is set, further taps return
				// before another progress dialog or request.
				if (disableBackPress) return;
				disableBackPress = true;
				showProgress("数据提交中,请稍后...");
				AppealApi.getInstance().change(appealData.getAppeal_id(), appealData.getBase_task_id(), info, submitCallback);
			}
		} else {
			String s = opinion.getText().toString().trim();
			if (disableBackPress) return;
			disableBackPress = true;
			showProgress("数据提交中,请稍后...");
			AppealApi.getInstance().rejectChange(appealData.getAppeal_id(), appealData.getBase_task_id(), s, submitCallback);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_title_right:
				submit();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal_deal);
		pageName = "转办申请处理";
		ButterKnife.bind(this);

		Intent intent = getIntent();
		// department takes to_dept_id and dept_name, and person takes to_user_id, to_dept_id and
		// user_name. Both are built before initView, which reads department.
		appealData = intent.getParcelableExtra("data");
		if (ObjTool.isNotNull(appealData)) {
			department = new DepartmentInfo();
			department.setId(appealData.getTo_dept_id());
			department.setName(appealData.getDept_name());
			person = new PersonInfo();
			person.setId(appealData.getTo_user_id());
			person.setDepartment_id(appealData.getTo_dept_id());
			person.setReal_name(appealData.getUser_name());

			initTitleBar();
			initView();
		} else {
			AppTool.tsMsg(context, "数据异常");
			finish();
		}
	}
}
