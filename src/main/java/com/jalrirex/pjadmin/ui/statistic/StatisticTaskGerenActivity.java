/*
 * Shows one user's task statistics over a time range as a list, requested from StatisticsApi by
 * userId with listCallback receiving the result. onCreate reads the id, display name and optional
 * range from the Intent, binds the views, lets initView settle the range and wire the title bar,
 * list and time filter, and only then calls loadData. startTime and endTime are shared by the
 * filter panel, the range label and every request. While the filter panel is showing, Back hides
 * it instead of closing the page.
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
import com.jalrirex.pjadmin.adapter.StatisticDataAdapter;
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

/**
 * 个人 任务统计分析页
 */
public class StatisticTaskGerenActivity extends BaseActivity {

    @Bind(R.id.layout_top)
    RelativeLayout layoutTop;
    @Bind(R.id.viewtimeFliter)
    ViewTimeFliter viewtimeFliter;
    @Bind(R.id.split_time)
    TextView splitTime;
    @Bind(R.id.layout_split_time)
    LinearLayout layoutSplitTime;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.listview)
    ListView listview;

    String userId;
    String name;

    /**
     * Range bounds in seconds, as the times-1000 conversion in showTimeRange shows; 0 means the
     * Intent gave no bound.
     */
    long startTime;
    long endTime;

    StatisticDataAdapter adapter;

    ObjectCallback<ListResult<StatisticDataHeaderInfo>> listCallback = new TaskGerenListCallback(this);

    private void initView() {
        initTitleBar();

        titleTv.setText(name + "任务");
        titleLeftImg.setOnClickListener(new TaskGerenBackClickListener(this));

        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setOnClickListener(new TaskGerenFilterToggleListener(this));
        layoutTop.setOnClickListener(new TaskGerenFilterHideListener(this));

        adapter = new StatisticDataAdapter(context);
        listview.setOnItemClickListener(new TaskGerenItemClickListener(this));
        listview.setAdapter(adapter);

        //默认时间范围
        if (startTime == 0 || endTime == 0) {
            // If either bound is 0, both are replaced by the range from TimeTool.getEarlyMonth, so
            // a half-given range is never kept; e.g. startTime 0 with any endTime discards that
            // endTime too.
            TimeRangeInfo timeRangeInfo = TimeTool.getEarlyMonth();
            startTime = timeRangeInfo.getStartTime();
            endTime = timeRangeInfo.getEndTime();
        }
        // The filter panel starts from the same bounds the first request will use.
        viewtimeFliter.setBeginTime(startTime);
        viewtimeFliter.setEndTime(endTime);
        viewtimeFliter.setListener(new TaskGerenTimeDoneListener(this));

        showTimeRange();
    }


    /**
     * 查询数据
     */
    final void loadData() {
        showLoadingDialog();

        StatisticsApi.getInstance().getUserTask(userId, startTime, endTime, listCallback);
    }


    protected void showTimeRange() {
        splitTime.setVisibility(View.VISIBLE);
        // Seconds become the milliseconds parseDateString takes: a startTime of 90 is passed as
        // 90000.
        String beginTimeStr = DateTool.parseDateString(startTime * 1000, "yyyy-MM-dd HH:mm");
        String endTimeStr = DateTool.parseDateString(endTime * 1000, "yyyy-MM-dd HH:mm");
        splitTime.setText(Html.fromHtml(beginTimeStr + "  <font color='#e9e9e9'>至</font>  " + endTimeStr));
    }


    @Override
    public void onBackPressed() {
        // The first Back press only hides a visible filter panel; the next one leaves the page.
        if (viewtimeFliter.getVisibility() == View.VISIBLE) {    //时间筛选 特殊处理
            viewtimeFliter.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_task_geren);
        userId = getIntent().getStringExtra("userId");
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        name = getIntent().getStringExtra("name");
        // Uses a fixed label in place of a name that ObjTool.isNotNull rejects; initView builds
        // the title from name.
        if (!ObjTool.isNotNull(name)) {
            name = "个人";
        }

        pageName = "个人任务统计分析页";

        // Binding must follow setContentView so the ids resolve, and initView must precede
        // loadData because it fills in a default range when the Intent gave none.
        ButterKnife.bind(this);
        initView();

        loadData();
    }


}
