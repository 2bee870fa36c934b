/*
 * Screen for revoking a request. onCreate requires the appeal_id and base_task_id extras, and
 * otherwise shows a message and finishes. The title-bar button runs submit, which demands a
 * non-empty trimmed reason and then calls AppealApi.revoke with the task id and the reason,
 * reporting to ApealDeleteCallback.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 诉求撤销
 */

public class ApealDeleteAct extends BaseActivity {
	@Bind(R.id.content)
	EditText etContent;//撤销理由备注

	/**
	 * Holds the trimmed reason from the latest submit. Only baseTaskId and this value are sent;
	 * appealId serves just the start-up check.
	 */
	private String appealContent;
	private String appealId;//申诉id
	private String baseTaskId;//任务id

	private void initView() {
		titleTv.setText("诉求撤销");
		titleRightTv.setVisibility(View.VISIBLE);
		titleRightTv.setText("完成");
		titleRightTv.setOnClickListener(this);
	}

	private void submit() {
		appealContent = etContent.getText().toString().trim();//获取撤销的理由
		if (!ObjTool.isNotNull(appealContent)) {
			AppTool.tsMsg(context, "请填写撤销备注");
			return;
		}
		// This guard is checked after validation, so an empty reason still shows its message even
		// once the flag is set.
		if (disableBackPress) return;
		disableBackPress = true;
		showProgress("数据提交中,请稍后...");
		AppealApi.getInstance().revoke(baseTaskId, appealContent, new ApealDeleteCallback(this));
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal_delete);
		pageName = "诉求撤销页";
		ButterKnife.bind(this);

		Intent intent = getIntent();
		appealId = intent.getStringExtra("appeal_id");
		baseTaskId = intent.getStringExtra("base_task_id");
		if (ObjTool.isNotNull(appealId) && ObjTool.isNotNull(baseTaskId)) {
			initTitleBar();
			initView();
		} else {
			AppTool.tsMsg(context, "数据异常");
			finish();
		}
	}
}
