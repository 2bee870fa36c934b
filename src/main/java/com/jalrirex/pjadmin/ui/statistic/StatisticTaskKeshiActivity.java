/*
 * Shows task statistics for one department over a time range: a summary header plus one row per
 * body item. onCreate reads departmentId, a display name and an optional range from the Intent,
 * binds the views, and lets initView settle the range and wire the title bar and time filter. It
 * then calls loadData, which asks StatisticsApi.getDepartmentTask and hands the result to
 * callback. startTime, endTime and data are shared between the requests, the range label and
 * showData, which rebuilds the header and rows from data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.StatisticsApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.StatisticDataListInfo;
import com.jalrirex.pjadmin.model.StatisticDataListItemInfo;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewStatisticListItem;
import com.jalrirex.pjadmin.view.ViewStatisticTaskHeader;
import com.jalrirex.pjadmin.view.ViewTimeFliter;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

/**
 * 科室任务统计分析页
 */
public class StatisticTaskKeshiActivity extends BaseActivity {

    /**
     * Set in onCreate from the Intent before loadData first sends it.
     */
    private String departmentId;
    private String name;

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
    @Bind(R.id.viewStatisticTaskHeader)
    ViewStatisticTaskHeader viewStatisticTaskHeader;
    @Bind(R.id.container)
    LinearLayout container;


    /**
     * Range bounds in seconds, as the times-1000 conversion in showTimeRange shows; 0 means the
     * Intent gave no bound.
     */
    long startTime;


    long endTime;


    /**
     * Latest summary read by showData, which draws nothing while this fails the ObjTool check.
     */
    StatisticDataListInfo data;


    ObjectCallback<SingleResult<StatisticDataListInfo>> callback = new TaskKeshiDataCallback(this);


    private void initView() {
        initTitleBar();

        titleTv.setText(name + "任务");
        titleLeftImg.setOnClickListener(new TaskKeshiBackClickListener(this));

        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setOnClickListener(new TaskKeshiFilterToggleListener(this));
        layoutTop.setOnClickListener(new TaskKeshiFilterHideListener(this));

        // Either bound at 0 replaces both with the range from TimeTool.getEarlyMonth; e.g. a set
        // endTime with startTime 0 discards that endTime too.
        if (startTime == 0 || endTime == 0) {
            TimeRangeInfo timeRangeInfo = TimeTool.getEarlyMonth();
            startTime = timeRangeInfo.getStartTime();
            endTime = timeRangeInfo.getEndTime();
        }
        viewtimeFliter.setBeginTime(startTime);
        viewtimeFliter.setEndTime(endTime);
        viewtimeFliter.setListener(new TaskKeshiTimeDoneListener(this));

        showTimeRange();
    }


    /**
     * 查询数据
     */
    final void loadData() {
        showLoadingDialog();
        StatisticsApi.getInstance().getDepartmentTask(departmentId, startTime, endTime, callback);
    }


    /**
     * 填充数据
     */
    final void showData() {
        // A data value that fails the check leaves the header and rows as they were.
        if (ObjTool.isNotNull(data)) {
            viewStatisticTaskHeader.setData(data);

            // Cleared before adding, so reloading with a new range does not append duplicate
            // rows, and a reload without rows leaves none of the old ones.
            container.removeAllViews();
            if (ObjTool.isNotNull(data.getBody())) {
                List<StatisticDataListItemInfo> listData = data.getBody();
                int count = listData.size();
                ViewStatisticListItem viewStatisticListItem;
                // Rows keep body order, and each gets its index and a fresh
                // TaskKeshiItemClickListener for this activity; a body of 2 items yields rows 0
                // and 1.
                for (int i = 0; i < count; i++) {
                    viewStatisticListItem = new ViewStatisticListItem(context);
                    viewStatisticListItem.setData(i, listData.get(i), new TaskKeshiItemClickListener(this));
                    container.addView(viewStatisticListItem);
                }
            }
        }
    }

    protected void showTimeRange() {
        splitTime.setVisibility(View.VISIBLE);
        // Seconds to the milliseconds parseDateString takes: a startTime of 60 is passed as 60000.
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
        setContentView(R.layout.act_statistic_task_keshi);
        departmentId = getIntent().getStringExtra("departmentId");

        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        name = getIntent().getStringExtra("name");
        // Uses a fixed label in place of a name that ObjTool.isNotNull rejects; initView builds
        // the title from name.
        if (!ObjTool.isNotNull(name)) {
            name = "科室";
        }

        pageName = "科室任务统计分析页";

        // Binding follows setContentView so the ids resolve; initView precedes loadData because it
        // may replace a 0 bound with the default range.
        ButterKnife.bind(this);
        initView();

        loadData();
    }


}
