/*
 * Lists the individual appeals of one user for a type and time range. onCreate reads all
 * parameters from the intent, and initView sets the title and attaches an AppealDetailAdapter and
 * item listener to the list. loadData then sends userId, type and the range to getUserAppealList,
 * with results going to callback, an AppealGerenDetailListCallback constructed with this activity.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.AppealDetailAdapter;
import com.jalrirex.pjadmin.api2.StatisticsApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

//统计分析个人数据三级页 多条诉求
public class StatisticAppealGerenDetailActivity extends BaseActivity {
	@Bind(R.id.empty_text) TextView emptyText;
	@Bind(R.id.listview)ListView listview;
	
	AppealDetailAdapter adapter;
	
	String userId,type;
	private long startTime,endTime;
	
	String name;
	
	ObjectCallback<ListResult<StatisticAppealDetailInfo>> callback =
			new AppealGerenDetailListCallback(this);
	private void initView() {
		initTitleBar();
		titleTv.setText(name+"诉求");
		listview.setOnItemClickListener(new AppealGerenDetailItemClickListener(this));
		adapter = new AppealDetailAdapter(context);
		listview.setAdapter(adapter);
	}
	private void loadData() {
		showLoadingDialog();
		StatisticsApi.getInstance().getUserAppealList(userId,type,startTime,endTime,callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_statistic_appeal_geren_detail);
		userId = getIntent().getStringExtra("userId");
		type = getIntent().getStringExtra("type");
		// Missing bounds stay 0 and are sent as they are; unlike the summary page, no default
		// range is filled in here.
		startTime = getIntent().getLongExtra("startTime",0l);
		endTime = getIntent().getLongExtra("endTime",0l);
		name = getIntent().getStringExtra("name");
		if(!ObjTool.isNotNull(name)){
			name = "个人";
		}
		pageName = "个人诉求统计分析详情页";
		ButterKnife.bind(this);
		initView();
		loadData();
	}

}
