/*
 * Screen where the user writes a reason for a request on an appeal. The title comes from the title
 * extra, with a built-in default. The appeal_id and base_task_id extras are required; without them
 * it toasts and finishes. The right title button sends the trimmed text through
 * AppealApi.applyChange, and ApealAskCallback handles the result.
 */
package com.jalrirex.pjadmin.ui.appeal;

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
 * 填写申请理由
 */
public class ApealAskAct extends BaseActivity {
	
	@Bind(R.id.content)
	EditText etContent ;
	
	private String appealId,baseTaskId,content,title ;
	
	private void initTitleBar2() {
		titleTv.setText(title);
		titleRightTv.setVisibility(View.VISIBLE);
		titleRightTv.setText("完成");
		titleRightTv.setOnClickListener(this);
	}
	
	/**
	 * 提交
	 */
	private void submitAppeal(){
		content = etContent.getText().toString().trim();
		if(!ObjTool.isNotNull(content)){
			AppTool.tsMsg(context, "请填写申请理由");
		}else if(!disableBackPress){
			disableBackPress = true;
			showProgress("数据提交中,请稍后...");

			// 请求数据
			AppealApi.getInstance().applyChange(appealId,baseTaskId,content, new ApealAskCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right:
			submitAppeal();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal_ask);
		ButterKnife.bind(this);
		
		//获取申请
		title = getIntent().getStringExtra("title");
		if(!ObjTool.isNotNull(title))
			title = "申请转办";
		pageName = title+"页";//上下文状态设置
		
		appealId = getIntent().getStringExtra("appeal_id");
		baseTaskId = getIntent().getStringExtra("base_task_id");
		if(ObjTool.isNotNull(appealId)
				&& ObjTool.isNotNull(baseTaskId)){
			
			// The title bars are set up only when both ids are present, and initTitleBar2 relies
			// on title having been resolved above.
			initTitleBar();
			initTitleBar2();
		}else{
			AppTool.tsMsg(context, "数据异常");
			finish();
		}
		
	}
}
