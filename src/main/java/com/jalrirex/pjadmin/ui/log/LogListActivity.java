/*
 * Shows a paged, pull-to-refresh list of work logs, filtered by a time window and selected tags,
 * plus a pop-out menu for adding day, week or month logs. beginTime and endTime hold the window
 * and are multiplied by 1000 before formatting. refreshLogs and loadMoreLogs both send that
 * window, the filter view's tags and pageIndex to WorkLogApi, and differ only in which callback
 * receives the reply. The listener classes in this package change the shared fields (pageIndex,
 * times, filter visibility) and then call back into refreshLogs, loadLogs or showFilterTags.
 */
package com.jalrirex.pjadmin.ui.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.LogFliterAdpter;
import com.jalrirex.pjadmin.adapter.LogListAdapter;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.LogListInfo;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewLogFliter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作日志列表页面
 */
public class LogListActivity extends BaseActivity {
    /**
     * Request code used by the three add-log launches in onClick. onActivityResult reloads only
     * when this code comes back with RESULT_OK.
     */
    final static int ADD_LOG_REQUEST = 1221;
    //当前页数
    int pageIndex = 1;
    @Bind(R.id.layout_log_add_split)
    LinearLayout layoutLogAddSplit;
    @Bind(R.id.recycle_tag)
    RecyclerView recycleTag;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.log_add)
    ImageView logAdd;
    @Bind(R.id.layout_log_add_day)
    LinearLayout layoutLogAddDay;
    @Bind(R.id.layout_log_add_week)
    LinearLayout layoutLogAddWeek;
    @Bind(R.id.layout_log_add_month)
    LinearLayout layoutLogAddMonth;
    @Bind(R.id.log_add_close)
    ImageView logAddClose;
    @Bind(R.id.layout_log_add_show)
    LinearLayout layoutLogAddShow;
    @Bind(R.id.viewLogFliter)
    ViewLogFliter viewLogFliter;
    @Bind(R.id.layout_top)
    RelativeLayout layoutTop;

    /**
     * 开始时间
     */
    long beginTime;
    /**
     * 结束时间
     */
    long endTime;

    /**
     * log列表适配器
     */
    LogListAdapter logAdapter;
    /**
     * 上部筛选条件的适配器
     */
    private LogFliterAdpter filterAdapter;
    /**
     * 下拉刷新回调
     */
    ObjectCallback<ListResult<LogListInfo>> refreshCallback = new LogListCallback(this);
    /**
     * 加载更多回调
     */
    ObjectCallback<ListResult<LogListInfo>> loadMoreCallback = new LogListMoreCallback(this);

    /**
     * 已缓存的筛选标签数据
     */
    List<TagEntity> selectedTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_log_list);
        this.pageName = "日志列表页";
        // ButterKnife.bind fills the @Bind fields, so it must precede initViews, which uses them
        // immediately.
        ButterKnife.bind(this);
        initViews();
        // One loading dialog covers both the first list request and the filter-condition request.
        // loadLogs(false) skips its cached-tag branch and only starts the condition request.
        showLoadingDialog();
        refreshLogs();
        loadLogs(false);
    }

    /**
     * 填充顶部fliter
     */
    void showFilterTags(HashMap<String, TagBean> tagsMap) {
        // A null map yields a single chip holding just the time window. Otherwise every selected
        // tag becomes a chip, and the window chip is appended last.
        if (tagsMap == null) {
            filterAdapter.clear();
            List<TagBean> tagBeans = new ArrayList<>();
            TagBean bean = new TagBean();
            // Times are multiplied by 1000 as long values, so a stored 1,500 becomes 1,500,000
            // before formatting, and large values cannot overflow int arithmetic.
            bean.setName(DateTool.parseDateString(beginTime * 1000, "yyyy-MM-dd HH:mm") + "  至  " + DateTool.parseDateString(endTime * 1000, "yyyy-MM-dd HH:mm"));
            tagBeans.add(bean);
            filterAdapter.setTags(tagBeans);

        } else {
            List<TagBean> tagBeans = new ArrayList<>();
            // HashMap iteration order is unspecified, so the tag chips need not follow the order
            // in which tags were selected.
            for (Map.Entry<String, TagBean> entry : tagsMap.entrySet()) {
                tagBeans.add(entry.getValue());
            }
            TagBean bean = new TagBean();
            bean.setName(DateTool.parseDateString(beginTime * 1000, "yyyy-MM-dd HH:mm") + "  至  " + DateTool.parseDateString(endTime * 1000, "yyyy-MM-dd HH:mm"));
            tagBeans.add(bean);
            filterAdapter.setTags(tagBeans);
        }
    }

    /**
     * 加载筛选标签，showFilter为true时先用已缓存的标签显示筛选视图
     */
    void loadLogs(boolean showFilter) {
        // Cached tags open the filter view at once only when the caller asks for it. The progress
        // dialog is closed here because the view is already shown from the cache, yet the
        // conditions are still refetched below.
        if (selectedTags != null && showFilter) {
            dismissProgress();
            setFilterData(selectedTags);
        }
        // This request runs on every call, with showFilter handed to LogFilterCallback.
        WorkLogApi.getInstance().getLogCondition(new LogFilterCallback(this, showFilter));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        initTitleBar();
        this.titleTv.setText("工作日志");
        // The title bar's back image closes an open filter view before finishing, matching the
        // first step of onBackPressed.
        this.titleLeftImg.setOnClickListener(new LogListBackClickListener(this));

        this.titleRightImg.setVisibility(View.VISIBLE);
        this.titleRightImg.setOnClickListener(new LogListFilterClickListener(this));
        layoutTop.setOnClickListener(new LogListHideFilterClickListener(this));

        // These six views share the activity's onClick, which dispatches on view id.
        // layoutLogAddSplit has no case there, so its clicks take no action in that method.
        logAdd.setOnClickListener(this);
        layoutLogAddDay.setOnClickListener(this);
        layoutLogAddWeek.setOnClickListener(this);
        layoutLogAddMonth.setOnClickListener(this);
        logAddClose.setOnClickListener(this);
        layoutLogAddSplit.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTag.setLayoutManager(linearLayoutManager);
        filterAdapter = new LogFliterAdpter();
        recycleTag.setAdapter(filterAdapter);

        viewLogFliter.setListener(new LogListFilterDoneListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(17);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerview.setLoadingMoreEnabled(true);
        // Pull-to-refresh and load-more go to LogListLoadingListener, which resets or advances
        // pageIndex before calling refreshLogs or loadMoreLogs.
        recyclerview.setLoadingListener(new LogListLoadingListener(this));

        logAdapter = new LogListAdapter(this);
        logAdapter.setOnItemClickListener(new LogItemClickListener(this));
        recyclerview.setAdapter(logAdapter);
        emptyText.setVisibility(View.VISIBLE);

        // The default window comes from TimeTool.getEarlyMonth and is copied into the filter view,
        // so both start with the same range. onActivityResult repeats this reset.
        TimeRangeInfo range = TimeTool.getEarlyMonth();
        beginTime = range.getStartTime();
        endTime = range.getEndTime();
        viewLogFliter.setBeginTime(beginTime);
        viewLogFliter.setEndTime(endTime);
        showFilterTags(viewLogFliter.getSelectTags());
    }

    /**
     * 设置筛选标签数据并显示筛选视图
     */
    void setFilterData(List<TagEntity> data) {
        viewLogFliter.setData(data);
        viewLogFliter.setVisibility(View.VISIBLE);
    }



    /**
     * 刷新数据
     */
    final void refreshLogs() {
        // Page 1 is forced here, so every refresh restarts paging regardless of whether the caller
        // reset pageIndex itself.
        pageIndex = 1;
        // loadMoreLogs sends the same window, tags and 15. Refresh and load-more replies are told
        // apart only by which callback receives them.
        WorkLogApi.getInstance().getLogList(beginTime, endTime, getSelectTagParams(), pageIndex, 15, refreshCallback);

    }

    /**
     * 加载更多
     */
    final void loadMoreLogs() {
        // Uses pageIndex as already advanced by LogListLoadingListener.onLoadMore. Calling this
        // without that increment requests the current page again.
        WorkLogApi.getInstance().getLogList(beginTime, endTime, getSelectTagParams(), pageIndex, 15, loadMoreCallback);
    }

    /**
     * 获取当前选择的标签
     */
    public HashMap<String, String> getSelectTagParams() {
        // The null guard covers calls made before ButterKnife binds the view or after it is
        // unbound. In that case null tag params reach the API.
        if (viewLogFliter != null) {
            return viewLogFliter.getSelectTags2Param();
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add reloads: the window is reset to the default, chips are redrawn,
        // load-more is re-enabled and page 1 is fetched. Any other result just passes to the
        // superclass.
        if (requestCode == ADD_LOG_REQUEST && resultCode == Activity.RESULT_OK) {
            showLoadingDialog();
            TimeRangeInfo range = TimeTool.getEarlyMonth();
            beginTime = range.getStartTime();
            endTime = range.getEndTime();
            viewLogFliter.setBeginTime(beginTime);
            viewLogFliter.setEndTime(endTime);
            showFilterTags(viewLogFliter.getSelectTags());
            // Load-more is re-enabled here in case an earlier load turned it off, so the new
            // results can be paged.
            recyclerview.setLoadingMoreEnabled(true);
            refreshLogs();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes overlays in order: the filter view first, then the add menu. It leaves the
        // screen only when neither is showing.
        if (viewLogFliter.getVisibility() == View.VISIBLE) {
            viewLogFliter.setVisibility(View.GONE);
        } else if (layoutLogAddShow.getVisibility() == View.VISIBLE) {
            layoutLogAddShow.setVisibility(View.GONE);
            logAdd.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, LogAddActivity.class);
        switch (v.getId()) {
            // The add button and the close button swap visibility with the add menu, so the menu
            // and the add button are shown in turn.
            case R.id.log_add:
                layoutLogAddShow.setVisibility(View.VISIBLE);
                logAdd.setVisibility(View.GONE);
                break;
            case R.id.log_add_close:
                layoutLogAddShow.setVisibility(View.GONE);
                logAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_log_add_day:
                // The chosen LogType travels as a Serializable under "logType". LogAddActivity has
                // to read that same key.
                bundle.putSerializable("logType", LogAddActivity.LogType.DAY);
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_LOG_REQUEST);
                break;
            case R.id.layout_log_add_week:
                bundle.putSerializable("logType", LogAddActivity.LogType.WEEK);
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_LOG_REQUEST);
                break;
            case R.id.layout_log_add_month:
                bundle.putSerializable("logType", LogAddActivity.LogType.MONTH);
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_LOG_REQUEST);
                break;
        }
    }
}
