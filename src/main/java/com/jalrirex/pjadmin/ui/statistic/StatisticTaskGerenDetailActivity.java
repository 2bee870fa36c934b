/*
 * Lists one user's tasks of a given type within a time range. onCreate copies userId, type, range
 * and name from the Intent, binds the views, and sets the title and list in initView. loadData
 * then sends all four query values to StatisticsApi.getUserTaskList, with listCallback as the
 * receiver.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.StatisticTaskAdapter;
import com.jalrirex.pjadmin.api2.StatisticsApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.StatisticTaskDetailInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

/**
 * 个人任务列表页
 */
public class StatisticTaskGerenDetailActivity extends BaseActivity {

    String userId;
    String name;
    String type; 

    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * Taken as given from the Intent: unlike the summary pages, a 0 bound is passed to the request
     * unchanged, with no default range filled in.
     */
    private long startTime;


    private long endTime;


    StatisticTaskAdapter adapter;

    ObjectCallback<ListResult<StatisticTaskDetailInfo>> listCallback = new TaskGerenDetailListCallback(this);

    private void initView() {
        initTitleBar();

        titleTv.setText(name + "任务");

        listview.setOnItemClickListener(new TaskGerenDetailItemClickListener(this));
        adapter = new StatisticTaskAdapter(context);
        listview.setAdapter(adapter);
    }


    private void loadData() {
        showLoadingDialog();
        StatisticsApi.getInstance().getUserTaskList(userId, type, startTime, endTime, listCallback);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_task_geren_detail);
        userId = getIntent().getStringExtra("userId");

        type = getIntent().getStringExtra("type");
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        name = getIntent().getStringExtra("name");
        // Name falls back to a fixed label when ObjTool.isNotNull rejects it, before initView puts
        // it in the title.
        if (!ObjTool.isNotNull(name)) {
            name = "个人";
        }

        pageName = "个人任务统计分析详情页";

        // Binding follows setContentView so the ids resolve; initView must run before loadData so
        // the adapter is attached before any result arrives.
        ButterKnife.bind(this);
        initView();

        loadData();
    }


}
