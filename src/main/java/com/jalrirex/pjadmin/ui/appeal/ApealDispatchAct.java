/*
 * Screen that dispatches a request to a handler chosen from a department. onCreate needs four
 * extras (task id, department id, department name and leader name) and otherwise shows a message
 * and finishes; initView then shows the department and the leader. Tapping the handler row opens
 * ChoosePersonActivity for a result, and onActivityResult stores the returned PersonInfo and shows
 * its name. The title-bar button's submit requires that person and sends the task, department,
 * person id and trimmed arrangement text through AppealApi.dispatch.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.ui.ChoosePersonActivity;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 诉求派发
 */
public class ApealDispatchAct extends BaseActivity {
	@Bind(R.id.bumen_text)
	TextView bumenText;//所属部门
	@Bind(R.id.lingdao_text)
	TextView lingdaoText;//所属分管领导
	@Bind(R.id.person_text)
	TextView personText;//请选择承办人
	@Bind(R.id.layout_person)
	LinearLayout layoutPerson;
	@Bind(R.id.content)
	EditText etContent;//派发诉求工作安排

	private String deptName;//部门名称
	private String deptId;//部门id
	private String baseTaskId;//基础任务id
	private String responsibleName;//分管领导名称
	private PersonInfo selectedPerson;//选中的承办人属性
	/**
	 * Request code that onActivityResult matches to tell the chooser's result apart from any
	 * other.
	 */
	private static final int REQUEST_CHOOSE_PERSON = 1001;//选择承办人的请求

	private void initView() {
		titleTv.setText("诉求派发");
		titleRightTv.setVisibility(View.VISIBLE);
		titleRightTv.setText("完成");
		titleRightTv.setOnClickListener(this);
		layoutPerson.setOnClickListener(this);

		bumenText.setText(deptName);
		lingdaoText.setText(responsibleName);
	}

	//提交操作
	private void submit() {
		String content = etContent.getText().toString().trim();
		// The arrangement text may be empty; only a chosen handler is required.
		if (!ObjTool.isNotNull(selectedPerson)) {
			AppTool.tsMsg(context, "请选择承办人");
			return;
		}
		if (disableBackPress) return;
		disableBackPress = true;
		showProgress("数据提交中,请稍后...");
		AppealApi.getInstance().dispatch(baseTaskId, deptId, selectedPerson.getId(), content, new ApealDispatchCallback(this));
	}

	//选择承办人页面
	private void choosePerson() {
		Intent intent = new Intent(context, ChoosePersonActivity.class);
		intent.putExtra("index", 0);
		intent.putExtra("title", "诉求派发");
		intent.putExtra("dept_id", deptId);
		intent.putExtra("task_id", baseTaskId);
		// Passes the current choice to the chooser under chooseData, but only once a choice
		// exists.
		if (ObjTool.isNotNull(selectedPerson)) {
			intent.putExtra("chooseData", selectedPerson);
		}
		startActivityForResult(intent, REQUEST_CHOOSE_PERSON);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All three conditions must hold: RESULT_OK, a non-null intent and the matching request
		// code. A cancelled chooser leaves the earlier selection and label unchanged.
		if (resultCode == Activity.RESULT_OK && ObjTool.isNotNull(data) && requestCode == REQUEST_CHOOSE_PERSON) {
			try {
				// The chosen person comes back as a Serializable under "data". Any exception from
				// the cast or the label update is caught, so the screen stays open.
				selectedPerson = (PersonInfo) data.getSerializableExtra("data");
				personText.setText(selectedPerson.getReal_name());
			} catch (Exception e) {
			}
		}
		// super runs after this handling, for every result, including ones that did not match.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_title_right:
				submit();
				break;
			case R.id.layout_person:
				choosePerson();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal_dispatch);
		pageName = "诉求派发页";
		ButterKnife.bind(this);

		Intent intent = getIntent();
		baseTaskId = intent.getStringExtra("base_task_id");
		deptId = intent.getStringExtra("dept_id");
		deptName = intent.getStringExtra("dept_name");
		responsibleName = intent.getStringExtra("zeren_name");

		if (ObjTool.isNotNull(baseTaskId) && ObjTool.isNotNull(deptId) && ObjTool.isNotNull(deptName) && ObjTool.isNotNull(responsibleName)) {
			initTitleBar();
			initView();
		} else {
			AppTool.tsMsg(context, "数据异常");
			finish();
		}
	}
}
