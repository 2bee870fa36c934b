/*
 * Shows appeal statistics for one department over a time range, with the department name in the
 * title. onCreate reads the department ID, name and optional start and end times from the intent,
 * binds the views, sets up the title bar and time filter, then asks StatisticsApi for the data.
 * The request is given the callback field built with this activity, and refreshList redraws the
 * header and one row per body item from the data field. startTime and endTime are shared by
 * initView, loadData and updateTimeRangeText, so they must be set first.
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
import com.jalrirex.pjadmin.view.ViewStatisticAppealHeader;
import com.jalrirex.pjadmin.view.ViewStatisticListItem;
import com.jalrirex.pjadmin.view.ViewTimeFliter;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class StatisticAppealKeshiActivity extends BaseActivity {

    /**
     * 机构ID
     */
    private String departmentId;

    /**
     * 机构名
     */
    private String departmentName;

    /**
     * The bound fields are package-private rather than private because
     * StatisticAppealKeshiActivity$$ViewBinder, in the same package, assigns them directly.
     */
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
    @Bind(R.id.viewStatisticAppealHeader)
    ViewStatisticAppealHeader viewStatisticAppealHeader;
    @Bind(R.id.container)
    LinearLayout container;

    //开始时间
    long startTime;
    //结束时间
    long endTime;

    //获取到的数据
    StatisticDataListInfo data;
    /**
     * Created once with this activity, so every loadData call reuses the same callback instance.
     */
    ObjectCallback<SingleResult<StatisticDataListInfo>> callback = new AppealKeshiDataCallback(this);

    /**
     * 初始化视图
     */
    private void initView() {
        initTitleBar();

        // departmentName has already been given a fallback in onCreate, so when the name is
        // rejected the title reads "科室诉求".
        titleTv.setText(departmentName+"诉求");
        titleLeftImg.setOnClickListener(new AppealKeshiBackListener(this));
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setOnClickListener(new AppealKeshiFilterToggleListener(this));

        layoutTop.setOnClickListener(new AppealKeshiFilterHideListener(this));

        //时间参数
        if(startTime == 0 || endTime == 0){
            TimeRangeInfo et = TimeTool.getEarlyMonth();
            startTime = et.getStartTime();
            endTime = et.getEndTime();
        }
        viewtimeFliter.setBeginTime(startTime);
        viewtimeFliter.setEndTime(endTime);
        viewtimeFliter.setListener(new AppealKeshiTimeDoneListener(this));
        updateTimeRangeText();
    }

    /**
     * 加载数据
     */
    final void loadData(){
        // Sends the current departmentId, startTime and endTime, so a new range must be stored in
        // those fields before this is called again.
        showLoadingDialog();
        StatisticsApi.getInstance().getDepartmentAppeal(departmentId, startTime, endTime, callback);
    }

    /**
     * 刷新列表
     */
    final void refreshList(){
        // Null data leaves the screen unchanged.
        if(ObjTool.isNotNull(data)){

            //头部
            viewStatisticAppealHeader.setData(data);

            //内容
            // Clearing first stops repeated refreshes from stacking rows, and a reload without
            // rows leaves none of the old ones.
            container.removeAllViews();
            // With a null body the list stays empty after the clear above, while the header still
            // shows data.
            if (ObjTool.isNotNull(data.getBody())) {
                List<StatisticDataListItemInfo> list = data.getBody();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    StatisticDataListItemInfo item = list.get(i);
                    ViewStatisticListItem view = new ViewStatisticListItem(context);
                    // Row position i is passed along with the item to
                    // AppealKeshiItemClickListener.
                    view.setData(i, item, new AppealKeshiItemClickListener(this));
                    container.addView(view);
                }

            }
        }
    }

    /**
     * 跟新时间范围
     */
    protected void updateTimeRangeText() {
        splitTime.setVisibility(View.VISIBLE);
        // The times are multiplied by 1000 only here, for formatting; the fields go unscaled to
        // the API and the filter. For example, an endTime of 1600000000 is formatted from
        // 1600000000000.
        splitTime.setText(Html.fromHtml(DateTool.parseDateString(startTime*1000, "yyyy-MM-dd HH:mm") + "  <font color='#e9e9e9'>至</font>  " + DateTool.parseDateString(endTime*1000, "yyyy-MM-dd HH:mm")));
    }

    @Override
    public void onBackPressed() {
        // While the time filter is showing, Back only hides it; the activity closes on a Back
        // press made once the filter is gone.
        if (viewtimeFliter.getVisibility() == View.VISIBLE) {
            viewtimeFliter.setVisibility(View.GONE);

        } else {
            super.onBackPressed();
        }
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
        // The layout must be set before ButterKnife.bind, because every bound view is required and
        // binding fails if one is absent.
        setContentView(R.layout.act_statistic_appeal_keshi);

        departmentId = getIntent().getStringExtra("departmentId");
        departmentName = getIntent().getStringExtra("name");
        // ObjTool.isNotNull decides the fallback. When it rejects the "name" extra, "科室" is used
        // instead, so the title never depends on a missing name.
        if(!ObjTool.isNotNull(departmentName)){
            departmentName = "科室";
        }

        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);

        pageName = "科室诉求统计分析页";

        ButterKnife.bind(this);

        // initView runs after the extras are read and the views are bound, because it reads
        // departmentName, startTime and endTime and uses bound views. loadData then uses the range
        // that initView may have filled in.
        initView();
        loadData();
    }

}
