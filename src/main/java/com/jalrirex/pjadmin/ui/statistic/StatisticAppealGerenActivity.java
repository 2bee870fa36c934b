/*
 * Lists a user's appeal statistics for a time range. onCreate reads userId, name and an optional
 * range from the intent. initView wires the title bar, the time filter and the list, and loadData
 * requests the rows for that range through callback, an AppealGerenListCallback holding this
 * activity. The filter's listeners also receive this activity, and startTime and endTime are
 * shared by loadData and showSplitTime.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.StatisticHeaderAdapter;
import com.jalrirex.pjadmin.api2.StatisticsApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewTimeFliter;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

//统计分析个人数据 个人数据
public class StatisticAppealGerenActivity extends BaseActivity {
	@Bind(R.id.layout_top)RelativeLayout layoutTop;//筛选背景布局
	@Bind(R.id.viewtimeFliter)ViewTimeFliter viewtimeFliter;//时间筛选
	@Bind(R.id.split_time)TextView splitTime;//开始时间结束时间-时间粘贴区
	@Bind(R.id.layout_split_time)LinearLayout layoutSplitTime;//开始时间结束时间-时间背景
	
	@Bind(R.id.empty_text) TextView emptyText;
	
	@Bind(R.id.listview)ListView listview;
	
	String userId,name;
	StatisticHeaderAdapter adapter;
	/**
	 * Seconds, as sent to the API; 0 means the intent supplied no bound.
	 */
	long startTime,endTime;
	
	ObjectCallback<ListResult<StatisticDataHeaderInfo>> callback =
			new AppealGerenListCallback(this);
	private void initView() {
		initTitleBar();
		titleTv.setText(name+"诉求");
		titleLeftImg.setOnClickListener(new AppealGerenBackClickListener(this));
		titleRightImg.setVisibility(View.VISIBLE);
		titleRightImg.setOnClickListener(new AppealGerenFilterToggleListener(this));
		layoutTop.setOnClickListener(new AppealGerenFilterHideListener(this));
		
		adapter = new StatisticHeaderAdapter(context);
		listview.setOnItemClickListener(new AppealGerenItemClickListener(this));
		listview.setAdapter(adapter);
		
		// If either bound is 0, both are replaced by TimeTool.getEarlyMonth, so a range with only
		// one bound given is discarded.
		if(startTime==0 || endTime == 0){
			TimeRangeInfo timeForNow = TimeTool.getEarlyMonth();
			startTime = timeForNow.getStartTime();
			endTime = timeForNow.getEndTime();
		}
		viewtimeFliter.setBeginTime(startTime);
		viewtimeFliter.setEndTime(endTime);
		viewtimeFliter.setListener(new AppealGerenTimeDoneListener(this));
		
		showSplitTime();
		
	}
	final void loadData() {
		showLoadingDialog();
		StatisticsApi.getInstance().getUserAppeal(userId,startTime,endTime,callback);
	}
	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		switch (view.getId()) {
		}
	}
	protected void showSplitTime() {
		splitTime.setVisibility(View.VISIBLE);
		// Seconds times 1000l gives milliseconds; the two formatted times are separated by a light
		// grey 至 rendered through Html.fromHtml.
		splitTime.setText(Html.fromHtml(DateTool.parseDateString(startTime*1000l, "yyyy-MM-dd HH:mm") +
				"  <font color='#e9e9e9'>至</font>  "+
				DateTool.parseDateString(endTime*1000l, "yyyy-MM-dd HH:mm")));
	}
	
	@Override
	public void onBackPressed() {
		//筛选面板显示时先关闭面板
		if(viewtimeFliter.getVisibility() == View.VISIBLE){
			viewtimeFliter.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_statistic_appeal_geren);
		userId = getIntent().getStringExtra("userId");
		name = getIntent().getStringExtra("name");
		if(!ObjTool.isNotNull(name)){
			name = "个人";
		}
		// Must be read before initView, which replaces zero values with the default range.
		startTime = getIntent().getLongExtra("startTime",0l);
		endTime = getIntent().getLongExtra("endTime",0l);
		pageName = "个人诉求统计分析页";
		ButterKnife.bind(this);
		initView();
		loadData();
	}
}
