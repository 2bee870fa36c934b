/*
 * Shows a paged patrol list fetched through WorkLogApi.getLogList for a time range and the tags
 * chosen in ViewDynamicTagFliter, with a horizontal chip row summing up the active filter.
 * onCreate binds views, sets the default range from TimeTool.getEarlyMonth, requests page 1 and
 * silently prefetches the filter tags. Pull-to-refresh, the filter's done action and an accepted
 * activity result each reset pageIndex to 1 and go through refreshList, which PatrolListCallback
 * answers. Scrolling to the end raises pageIndex and calls loadNextPage, which
 * PatrolListMoreCallback answers. Helper listeners and callbacks use this activity's
 * package-private fields directly.
 */
package com.jalrirex.pjadmin.ui.patrol;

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
import com.jalrirex.pjadmin.adapter.PatrolListAdapter;
import com.jalrirex.pjadmin.api2.PatrolApi;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.jalrirex.pjadmin.model.LogListInfo;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewDynamicTagFliter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolListActivity extends BaseActivity {
    /**
     * onActivityResult acts only on results carrying this request code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1223;
    PatrolListAdapter adapter;
    @Bind(R.id.header_top)
    LinearLayout headerTop;
    @Bind(R.id.layout_patrol_add_split)
    LinearLayout layoutPatrolAddSplit;
    @Bind(R.id.layout_top)
    RelativeLayout layoutTop;
    private LogFliterAdpter tagAdapter;
    /**
     * Range start sent to getLogList and shown in the chips. It starts from TimeTool.getEarlyMonth
     * and is replaced from the filter panel on done.
     */
    long beginTime;
    /**
     * Filter tag definitions cached by PatrolTagCallback; null until the first successful answer
     * arrives.
     */
    List<DynamicTagEntity> dynamicTags;
    long endTime;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.patrol_add)
    ImageView patrolAdd;
    @Bind(R.id.recycle_tag)
    RecyclerView recycleTag;
    @Bind(R.id.title_left_img)
    LinearLayout titleLeftImg;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_title_right0)
    LinearLayout tvTitleRight0;
    @Bind(R.id.viewDynamicTagFliter)
    ViewDynamicTagFliter viewDynamicTagFliter;
    /**
     * Page counter starting at 1. Every refresh path resets it to 1, and PatrolLoadingListener
     * raises it before each next-page request.
     */
    int pageIndex = 1;
    /**
     * Two separate callback objects let a first-page answer replace the list while a next-page
     * answer appends to it.
     */
    ObjectCallback<ListResult<LogListInfo>> listCallback = new PatrolListCallback(this);
    ObjectCallback<ListResult<LogListInfo>> loadMoreCallback = new PatrolListMoreCallback(this);

    /**
     * Rebuilds the chip row as one chip per selected tag name, in HashMap iteration order,
     * followed by one chip with the formatted range. A null map leaves only the range chip.
     */
    void showSelectedTags(HashMap<String, DynamicTagEntity> selectedTags) {
        // Times are kept in seconds; DateTool expects milliseconds.
        if (selectedTags == null) {
            this.tagAdapter.clear();
            TagBean bean = new TagBean();
            bean.setName(DateTool.parseDateString(this.beginTime * 1000, "yyyy-MM-dd HH:mm") + "  至  " + DateTool.parseDateString(this.endTime * 1000, "yyyy-MM-dd HH:mm"));
            List<TagBean> tags = new ArrayList();
            tags.add(bean);
            this.tagAdapter.setTags(tags);
            return;
        }
        List<TagBean> tags = new ArrayList();
        for (Map.Entry<String, DynamicTagEntity> tag : selectedTags.entrySet()) {
            DynamicTagEntity tagEntity = tag.getValue();
            TagBean bean = new TagBean();
            bean.setName(tagEntity.getName());
            tags.add(bean);
        }
        TagBean bean = new TagBean();
        bean.setName(DateTool.parseDateString(this.beginTime * 1000, "yyyy-MM-dd HH:mm") + "  至  " + DateTool.parseDateString(this.endTime * 1000, "yyyy-MM-dd HH:mm"));
        tags.add(bean);
        this.tagAdapter.setTags(tags);
    }

    /**
     * Loads the tag definitions into the filter panel and makes it visible; it is reached only on
     * user-driven loads.
     */
    void showDynamicTags(List<DynamicTagEntity> tags) {
        this.viewDynamicTagFliter.setData(tags);
        this.viewDynamicTagFliter.setVisibility(View.VISIBLE);
    }

    /**
     * When tags are cached and showError is set, the panel opens at once from the cache. A request
     * is still sent every time to refresh dynamicTags, and with showError its answer opens the
     * panel again with the new list.
     */
    void loadTags(boolean showError) {
        if (this.dynamicTags != null && showError) {
            dismissProgress();
            showDynamicTags(this.dynamicTags);
        }
        PatrolApi.getInstance().getPatrolCondition(new PatrolTagCallback(this, showError));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Runs after ButterKnife.bind, since each step uses bound views. The default range is pushed
     * into the filter panel before the chips are drawn, so the panel and the chip row start out
     * agreeing.
     */
    private void initViews() {
        initTitleBar();
        this.titleTv.setText("巡逻管理");
        this.titleLeftImg.setOnClickListener(new BackClickListener(this));
        this.titleRightImg.setVisibility(View.VISIBLE);
        this.titleRightImg.setOnClickListener(new RefreshClickListener(this));
        this.layoutTop.setOnClickListener(new HideFilterClickListener(this));
        this.patrolAdd.setOnClickListener(this);
        this.layoutPatrolAddSplit.setOnClickListener(this);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(this);
        // The chip row scrolls sideways.
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recycleTag.setLayoutManager(tagLayoutManager);
        this.tagAdapter = new LogFliterAdpter();
        this.recycleTag.setAdapter(this.tagAdapter);
        this.viewDynamicTagFliter.setListener(new FilterOperationListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerview.setLayoutManager(layoutManager);
        this.recyclerview.setRefreshProgressStyle(22);
        this.recyclerview.setLoadingMoreProgressStyle(17);
        this.recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        this.recyclerview.setLoadingMoreEnabled(true);
        this.recyclerview.setLoadingListener(new PatrolLoadingListener(this));
        this.adapter = new PatrolListAdapter(this);
        this.adapter.setOnItemClickListener(new PatrolItemClickListener(this));
        this.recyclerview.setAdapter(this.adapter);
        // The empty text starts visible; the list callbacks hide it once rows arrive.
        this.emptyText.setVisibility(View.VISIBLE);
        TimeRangeInfo timeRangeInfo = TimeTool.getEarlyMonth();
        this.beginTime = timeRangeInfo.getStartTime();
        this.endTime = timeRangeInfo.getEndTime();
        this.viewDynamicTagFliter.setBeginTime(this.beginTime);
        this.viewDynamicTagFliter.setEndTime(this.endTime);
        showSelectedTags(this.viewDynamicTagFliter.getSelectTags());
    }

    /**
     * Always asks for page 1 with 15 rows, the current range and the selected-tag params.
     * listCallback handles the answer and replaces the list.
     */
    final void refreshList() {
        this.pageIndex = 1;
        WorkLogApi.getInstance().getLogList(this.beginTime, this.endTime, getSelectTagParams(), this.pageIndex, 15, this.listCallback);
    }

    /**
     * Uses pageIndex as the caller has already raised it: after two load-more scrolls it asks for
     * page 3. loadMoreCallback handles the answer and appends it.
     */
    final void loadNextPage() {
        WorkLogApi.getInstance().getLogList(this.beginTime, this.endTime, getSelectTagParams(), this.pageIndex, 15, this.loadMoreCallback);
    }

    /**
     * Returns null once the filter view is unbound, and getLogList then receives null params.
     */
    public HashMap<String, String> getSelectTagParams() {
        if (this.viewDynamicTagFliter != null) {
            return this.viewDynamicTagFliter.getSelectTags2Param();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. On success the range goes back to the default, the panel and
        // chips are updated to match, and page 1 reloads under a loading dialog.
        if (requestCode == REQUEST_CODE && resultCode == -1) {
            showLoadingDialog();
            TimeRangeInfo timeRangeInfo = TimeTool.getEarlyMonth();
            this.beginTime = timeRangeInfo.getStartTime();
            this.endTime = timeRangeInfo.getEndTime();
            this.viewDynamicTagFliter.setBeginTime(this.beginTime);
            this.viewDynamicTagFliter.setEndTime(this.endTime);
            showSelectedTags(this.viewDynamicTagFliter.getSelectTags());
            refreshList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter before leaving the screen.
        if (this.viewDynamicTagFliter.getVisibility() == View.VISIBLE) {
            this.viewDynamicTagFliter.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before initViews. loadTags(false)
     * fills the tag cache without opening the panel or reporting errors, so a later refresh tap
     * can open the panel from that cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_patrol_list);
        this.pageName = "巡逻管理列表页";
        ButterKnife.bind(this);
        initViews();
        showLoadingDialog();
        refreshList();
        loadTags(false);
    }
}
