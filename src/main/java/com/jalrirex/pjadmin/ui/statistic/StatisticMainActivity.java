/*
 * Shows a statistics screen for one time range. On creation it binds the views, takes a starting
 * range from TimeTool.getEarlyMonth, copies that range into the time filter and the range label,
 * attaches an expandable list adapter, and requests the statistics index for the range. showData
 * renders whatever mainInfo holds: the groups go into the list, and the button info decides which
 * entry buttons appear. startTime, endTime and dataTypeInfo are shared by loading, rendering and
 * navigation, so the appeal and task screens receive the same range that was requested. A back
 * press first closes the time filter before leaving.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.StatisticExpandableAdapter;
import com.jalrirex.pjadmin.api2.StatisticsApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.StatisticDataTypeInfo;
import com.jalrirex.pjadmin.model.StatisticMainInfo;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewTimeFliter;
import com.ocean.util.AppTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

/**
 * 统计分析主页面
 */
public class StatisticMainActivity extends BaseActivity {

    @Bind(R.id.layout_top) RelativeLayout layoutTop;
    @Bind(R.id.statistic_appeal) LinearLayout statisticAppeal;
    @Bind(R.id.statistic_task) LinearLayout statisticTask;
    @Bind(R.id.statistic_zhengwu) LinearLayout statisticZhengwu;
    @Bind(R.id.empty_text) TextView emptyText;
    @Bind(R.id.viewtimeFliter) ViewTimeFliter viewtimeFliter;
    @Bind(R.id.split_time) TextView splitTime;
    @Bind(R.id.listview) ExpandableListView listview;
    @Bind(R.id.header_bottom) LinearLayout headerBottom;

    /**
     * Holds the latest index result that showData reads. dataTypeInfo is taken from it and decides
     * which buttons are visible and which screen opens.
     */
    StatisticMainInfo mainInfo;
    StatisticExpandableAdapter mainAdapter;
    StatisticDataTypeInfo dataTypeInfo;

    /**
     * Times are in seconds, since showTimeRange multiplies both by 1000 before formatting.
     * Loading, the range label and the bundles passed onward all read these same two fields.
     */
    long startTime,endTime;
    /**
     * Created along with the activity and bound to it, so every call to loadData reuses the same
     * callback instance.
     */
    ObjectCallback<SingleResult<StatisticMainInfo>> loadCallback  = new StatisticMainInfoCallback(this);

    /**
     * These strings are compared as constant.equals(type), so a null type from the server matches
     * none of them and ends in the upgrade toast rather than a NullPointerException.
     */
    final String streetType = "street";
    final String departmentType = "department";
    final String personType = "person";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_main);
        pageName = "统计分析页";
        // Views must be bound before initViews runs, because initViews touches layoutTop,
        // viewtimeFliter, splitTime and listview right away.
        ButterKnife.bind(this);
        initViews();
        // Loading starts only after initViews has set startTime and endTime, so the first request
        // uses the initial range.
        loadData();
    }

    // 初始化界面
    private void initViews() {
        initTitleBar();
        titleTv.setText("统计分析");
        titleLeftImg.setOnClickListener(new StatisticMainBackListener(this));
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setOnClickListener(new StatisticMainFilterToggleListener(this));

        //点击顶部区域时隐藏滑出的时间筛选栏
        layoutTop.setOnClickListener(new StatisticMainFilterHideListener(this));
        TimeRangeInfo info = TimeTool.getEarlyMonth();
        this.startTime = info.getStartTime();
        this.endTime = info.getEndTime();

        // The filter is seeded with the same range that the first request uses, so the filter and
        // the displayed data agree from the start.
        viewtimeFliter.setBeginTime(startTime);
        viewtimeFliter.setEndTime(endTime);
        viewtimeFliter.setListener(new StatisticMainTimeDoneListener(this));
        showTimeRange();

        mainAdapter = new StatisticExpandableAdapter(context);
        // A null group indicator removes the list's default expand arrow.
        listview.setGroupIndicator(null);
        listview.setAdapter(mainAdapter);

        // The three buttons share the activity as their click listener, and onClick tells them
        // apart by view id.
        statisticAppeal.setOnClickListener(this);
        statisticTask.setOnClickListener(this);
        statisticZhengwu.setOnClickListener(this);
    }

    // 加载列表数据
    void loadData() {
        // The loading dialog is shown before the asynchronous index request, which reports back
        // through loadCallback.
        showLoadingDialog();
        StatisticsApi.getInstance().getStatisticIndex(startTime,endTime,loadCallback);
    }

    /**
     * 数据显示
     */
    final void showData(){

        // A null mainInfo leaves the list and the buttons exactly as they were.
        if(ObjTool.isNotNull(mainInfo)){
            mainAdapter.clear();
            mainAdapter.addGroups(mainInfo.getMain());
            // The first group is expanded only when the main list passes ObjTool.isNotNull.
            // Otherwise the empty text is shown instead.
            if (ObjTool.isNotNull(mainInfo.getMain())){
                listview.expandGroup(0);
            }else{
                //显示数据为空情况
                emptyText.setVisibility(View.VISIBLE);
            }

            // When the result has no button info, dataTypeInfo keeps its earlier value and the
            // buttons are not updated.
            if(mainInfo.getButton() !=null){
                dataTypeInfo = mainInfo.getButton();

                updateButtons();
            }
        }
    }

    /**
     * 按钮的显示隐藏
     */
    private void updateButtons(){
        // Each button is shown or hidden on its own. For example, if appeal and service are
        // present and task is null, statisticAppeal and statisticZhengwu become visible and
        // statisticTask becomes GONE.
        if(ObjTool.isNotNull(dataTypeInfo)){
            if(dataTypeInfo.getAppeal() != null){
                statisticAppeal.setVisibility(View.VISIBLE);
            }else{
                statisticAppeal.setVisibility(View.GONE);
            }

            if(dataTypeInfo.getTask() != null){
                statisticTask.setVisibility(View.VISIBLE);
            }else{
                statisticTask.setVisibility(View.GONE);
            }

            if(dataTypeInfo.getService() != null){
                statisticZhengwu.setVisibility(View.VISIBLE);
            }else{
                statisticZhengwu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击进入诉求
     */
    private void openAppeal(){
        // Until a result with an appeal section has arrived, a click only shows the "loading,
        // please wait" toast and does not navigate.
        if(ObjTool.isNotNull(dataTypeInfo) && ObjTool.isNotNull(dataTypeInfo.getAppeal())){
            StatisticDataTypeInfo.AppealBean bean = dataTypeInfo.getAppeal();
            Bundle bundle = new Bundle();
            bundle.putLong("startTime",startTime);
            bundle.putLong("endTime",endTime);
            // Every target screen receives the range in seconds. A street-type bean adds streetId
            // "0", a department-type bean adds the user's department id, and a person-type bean
            // adds the user's id.
            UserInfo user = UserUtil.getInstance().getUser();
            if(user != null){
                if(streetType.equals(bean.getType())){//街道
                    bundle.putString("streetId","0");
                    TranTool.toAct(context, StatisticAppealJiedaoActivity.class,bundle);
                }else if(departmentType.equals(bean.getType())){//科室
                    bundle.putString("departmentId",user.getDepartment_id());
                    TranTool.toAct(context, StatisticAppealKeshiActivity.class,bundle);
                }else if(personType.equals(bean.getType())){
                    bundle.putString("userId",user.getId());
                    TranTool.toAct(context, StatisticAppealGerenActivity.class,bundle);
                }else{
                    AppTool.tsMsg(context,"请升级到最新客户端");
                }
            }else{
                // With no stored user, checkLogin is called instead of navigating.
                checkLogin();
            }
        }else{
            AppTool.tsMsg(context,"数据加载中,请稍后...");
        }
    }

    /**
     * 点击进入任务
     */
    private void openTask(){
        // Follows the same flow as openAppeal, but reads the task section and opens the matching
        // task screens with the same bundle keys.
        if(ObjTool.isNotNull(dataTypeInfo) && ObjTool.isNotNull(dataTypeInfo.getTask())){
            StatisticDataTypeInfo.TaskBean bean = dataTypeInfo.getTask();
            Bundle bundle = new Bundle();
            bundle.putLong("startTime",startTime);
            bundle.putLong("endTime",endTime);
            UserInfo user = UserUtil.getInstance().getUser();
            if(user != null){
                if(streetType.equals(bean.getType())){//街道
                    bundle.putString("streetId","0");
                    TranTool.toAct(context, StatisticTaskJiedaoActivity.class,bundle);
                }else if(departmentType.equals(bean.getType())){//科室
                    bundle.putString("departmentId",user.getDepartment_id());
                    TranTool.toAct(context, StatisticTaskKeshiActivity.class,bundle);
                }else if(personType.equals(bean.getType())){
                    bundle.putString("userId",user.getId());
                    TranTool.toAct(context, StatisticTaskGerenActivity.class,bundle);
                }else{
                    AppTool.tsMsg(context,"请升级到最新客户端");
                }
            }else{
                checkLogin();
            }
        }else{
            AppTool.tsMsg(context,"数据加载中,请稍后...");
        }
    }

    /**
     * 点击进入事务办理
     */
    private void openService(){

    }

    /**
     * 填充时间的区间值
     */
    protected void showTimeRange() {
        splitTime.setVisibility(View.VISIBLE);
        // The label reads "start 至 end", with the separator shown in light gray through
        // Html.fromHtml. For example, a startTime of 60 seconds becomes 60000 ms before being
        // formatted as yyyy-MM-dd HH:mm.
        splitTime.setText(Html.fromHtml(DateTool.parseDateString(startTime*1000,"yyyy-MM-dd HH:mm")
                + "  <font color='#e9e9e9'>至</font>  "
                + DateTool.parseDateString(endTime*1000,"yyyy-MM-dd HH:mm")));
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Each branch proceeds only when checkLogin returns true, so navigation starts only after
        // the login check passes.
        switch (v.getId()) {
            case R.id.statistic_appeal :// 我的诉求
                if(checkLogin()){
                    openAppeal();
                }
                break;
            case R.id.statistic_task :// 我的任务
                if(checkLogin()){
                    openTask();
                }
                break;
            case R.id.statistic_zhengwu :// 政务办理
                if(checkLogin()){
                    openService();
                }
                break;
        }
    }

    // 点击返回键时，先隐藏筛选栏
    @Override
    public void onBackPressed() {
        // While the time filter is visible, back only hides it. A second press falls through to
        // the normal back behaviour.
        if (viewtimeFliter.getVisibility() == View.VISIBLE) {
            viewtimeFliter.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}
