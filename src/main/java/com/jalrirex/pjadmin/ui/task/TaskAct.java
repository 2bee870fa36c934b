/*
 * Task center screen. A column bar and a ViewPager hold one ViewTaskList page per status entry,
 * and each page load passes the status value and name, the selected tags and the sort field.
 * Picking a column moves the pager, and the page change listener then slides the column bar and
 * loads that page. Tag changes, a new sort order and returning to the screen mark all pages stale
 * and reload the current one. onCreate binds views and then sends the status list, tag and
 * add-condition requests through TaskStatusCallback, TaskTagsCallback and TaskConditionCallback.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PagerViewAdapter;
import com.jalrirex.pjadmin.adapter.tagselect.TagSelectCallback;
import com.jalrirex.pjadmin.adapter.tagselect.TagShowAdpter;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ConditionInfo;
import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.view.ColumItemView;
import com.jalrirex.pjadmin.view.ViewTaskList;
import com.jalrirex.pjadmin.view.popwindow.TagSelectPopwindow;
import com.ocean.util.PhoneUtil;
import com.ocean.util.TranTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskAct extends BaseActivity implements TagSelectCallback {

    @Bind(R.id.columnItemView)
    ColumItemView columnItemView;//栏目列表
    @Bind(R.id.recycle_tag)
    RecyclerView recycleTag;//选择标签列表

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Cached tag groups. Once this is non-null, loadTags can show the popup at once instead of
     * waiting for the request.
     */
    List<TagEntity> tagEntities;

    /**
     * Index of the page last loaded by loadPage. refreshPages reloads only this page right away.
     */
    private int currentColumn;
    private List<ConditionInfo> conditions;//筛选条件
    /**
     * One ViewTaskList per entry of statuList, built in initColumns. It stays null until then,
     * which refreshPages checks for.
     */
    private List<View> pageViews = null;

    private TagShowAdpter tagAdapter;//选择标签列表
    List<StatuBean> statuList;//栏目列表
    private StatuBean currentStatu;//当前栏目
    private PagerViewAdapter pagerAdapter;
    /**
     * Created on the first showTagPopup call. While it is null, getSelectTagsParam returns null
     * and pages load without tag params.
     */
    TagSelectPopwindow tagSelectPopup;

    @Bind(R.id.layout_order)
    LinearLayout layoutOrder;//时间选择
    @Bind(R.id.tv_order)
    TextView tvOrder;
    PopupWindow orderPopup;
    @Bind(R.id.iv_order)
    ImageView ivOrder;

    @Bind(R.id.appeal_add)
    View appealAdd;
    @Bind(R.id.tv_reg_hint)
    TextView tvRegHint;

    /**
     * Static, so every instance of this class shares it. onResume consumes it, and onCreate and
     * onDestroy reset it to false.
     */
    public static boolean needRefresh = false;

    /**
     * 加载新的页面
     *
     * @param page：当前页
     */
    private void loadPage(int page) {
        // currentColumn is stored first so later refreshPages calls reload this page. The page
        // must already exist in pagerAdapter as a ViewTaskList, and page must be a valid statuList
        // index.
        currentColumn = page;
        com.ocean.util.LogUtils.e("+++++++++++++++点击请求数据次数");
        currentStatu = statuList.get(page);
        ViewTaskList taskList = (ViewTaskList) pagerAdapter.getViewAt(page);
        taskList.loadData(currentStatu.getValue(), getSelectTagsParam(), orderField,
                currentStatu.getName(), false);
    }

    void onTagsChanged(HashMap<String, TagBean> datas) {
        // A null map clears the tag strip. Otherwise the map's values, not its keys, become the
        // strip's list in the map's iteration order.
        if (datas == null) {
            tagAdapter.clear();
        } else {
            List<TagBean> list = new ArrayList<>();
            for (Map.Entry<String, TagBean> entry : datas.entrySet()) {
                list.add(entry.getValue());
            }
            tagAdapter.setTags(list);
        }
        // Every change, clearing included, marks all pages stale and reloads the current one.
        refreshPages();
    }

    @Override
    public void onExtraData(Object data) {
        // data is cast to TagBean and removed from the popup's selection, and the strip is then
        // rebuilt from the remaining selection. Without a popup there is no selection to edit, so
        // the pages are only refreshed.
        if (tagSelectPopup != null) {
            tagSelectPopup.removeSelectTag((TagBean) data);
            onTagsChanged(tagSelectPopup.getSelectTags());
        } else {
            refreshPages();
        }
    }

    @Override
    public void updateSelection(String key, TagBean data, boolean isRemove) {

    }

    @Override
    public void onSelectionChanged(int scrollGroup, int id, boolean isRemove) {

    }

    public HashMap<String, String> getSelectTagsParam() {
        // Returns the popup's selection as request params, or null before the popup exists.
        if (tagSelectPopup != null)
            return tagSelectPopup.getSelectTags2Param();
        return null;
    }

    void showTagPopup(List<TagEntity> tagEntities) {
        // The first call builds the popup from the given groups and shows it under the title.
        // Later calls reopen the same instance, so groups passed then are not used.
        if (tagSelectPopup == null) {
            tagSelectPopup = new TagSelectPopwindow(this, tagEntities);
            tagSelectPopup.showTagPopup(titleTv);
            tagSelectPopup.setOnDismissListener(new TaskDismissListener(this));
        } else
            tagSelectPopup.showAsDropDown(titleTv);
    }

    void loadTags(final boolean showPopup) {
        // With cached tags and showPopup true, the popup opens immediately. The request below is
        // sent in every case, cached or not.
        if (tagEntities != null && showPopup) {
            dismissProgress();
            showTagPopup(tagEntities);
        }

        TaskApi.getInstance().getIndexCondition(new TaskTagsCallback(this, showPopup));
    }

    private void updateAppealAddVisibility() {
        // The add button shows only for a logged-in user whose is_task or is_dept_leader equals 1.
        // For example, is_task 0 with is_dept_leader 1 shows it, and both 0 hides it.
        if (UserUtil.getInstance().isLogin()) {
            UserInfo user = UserUtil.getInstance().getUser();
            if (1 == user.getIs_task() || 1 == user.getIs_dept_leader()) {
                appealAdd.setVisibility(View.VISIBLE);
            } else {
                appealAdd.setVisibility(View.GONE);
            }
        } else {
            appealAdd.setVisibility(View.GONE);
        }
    }

    private void loadData2() {
        updateAppealAddVisibility();
        TaskApi.getInstance().getStatusList(new TaskStatusCallback(this));
    }

    private void loadStatuses() {
        TaskApi.getInstance().getAddCondition(new TaskConditionCallback(this));
    }

    /**
     * 初始化栏目及其页面
     */
    final void initColumns() {
        // Requires statuList to be filled. The dp35 dimension is read in pixels and converted to
        // dip for the column bar.
        pageViews = new ArrayList<>();
        columnItemView.initColumn(statuList, PhoneUtil.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.dp35)),
                new ColumnSelectListener());
        for (int i = 0; i < statuList.size(); i++) {
            ViewTaskList viewTaskList = new ViewTaskList(this);
            // Only the first page loads while the pages are built; the other pages load when
            // onPageSelected reaches them.
            if (i == 0)
                viewTaskList.loadData(statuList.get(i).getValue(), getSelectTagsParam(), orderField,
                        statuList.get(i).getName(), false);
            pageViews.add(viewTaskList);
        }
        // initPager must run after the loop, because its adapter is built from the finished
        // pageViews list.
        initPager();
    }

    private void initViews() {
        initTitleBar();

        UserInfo userInfo = UserUtil.getInstance().getUser();
        // A user with is_audit equal to 1 counts as an auditor, and auditors get no filter button
        // in the title bar.
        if (userInfo != null && 1 == userInfo.getIs_audit()) {
            isAuditor = true;
        }

        titleTv.setText(getResources().getString(R.string.task_center));
        if (isAuditor) {
            titleRightImg.setVisibility(View.GONE);
        } else {
            titleRightImg.setVisibility(View.VISIBLE);
            titleRightImg.setOnClickListener(new TaskFilterClickListener(this));
        }

        tvRegHint.setText("发起任务");
        // The add button and the three sort buttons all use this activity's onClick, which
        // switches on the view id.
        appealAdd.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTag.setLayoutManager(linearLayoutManager);
        tagAdapter = new TagShowAdpter(this);
        recycleTag.setAdapter(tagAdapter);

        tvOrder.setText("最新动态");
        layoutOrder.setOnClickListener(new TaskActClickListener(this));
    }

    private void initPager() {
        pagerAdapter = new PagerViewAdapter(pageViews);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new TaskPageChangeListener());
    }

    private void refreshPages() {
        // Before initColumns, pageViews is null and nothing happens. Otherwise every page gets
        // isNeedRefresh, and only currentColumn reloads now; with 4 pages and currentColumn 2, all
        // four are marked and page 2 is reloaded.
        if (pageViews != null) {
            for (int i = 0; i < pageViews.size(); i++) {
                ViewTaskList viewTaskList = (ViewTaskList) pageViews.get(i);
                viewTaskList.isNeedRefresh = true;
                if (i == currentColumn) {
                    loadPage(currentColumn);
                }
            }
        }
    }

    protected void toggleOrderPopup() {
        // This method has three states. The first call inflates the popup, wires its sort buttons
        // to onClick and shows it; a showing popup is dismissed; a hidden one is shown again.
        // ivOrder's selected state follows whether the popup is open.
        if (orderPopup == null) {

            View popupWindowView = getLayoutInflater().inflate(R.layout.popwindow_time_select, null, false);

            View lastBtn = popupWindowView.findViewById(R.id.btn_time_last);
            View registBtn = popupWindowView.findViewById(R.id.btn_time_regist);
            View endBtn = popupWindowView.findViewById(R.id.btn_time_end);
            lastBtn.setOnClickListener(this);
            registBtn.setOnClickListener(this);
            endBtn.setOnClickListener(this);

            int widthdp = R.dimen.dp100;
            // The width is the dp100 dimension in pixels, the height wraps the content, and the
            // last argument makes the popup focusable.
            orderPopup = new PopupWindow(popupWindowView, getResources().getDimensionPixelOffset(widthdp), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindowView.setOnTouchListener(new PopupTouchListener(this));

            orderPopup.setOnDismissListener(new OrderDismissListener(this));
            orderPopup.showAsDropDown(layoutOrder);
            ivOrder.setSelected(true);
        } else if (orderPopup.isShowing()) {
            orderPopup.dismiss();
            ivOrder.setSelected(false);
        } else {
            orderPopup.showAsDropDown(layoutOrder);
            ivOrder.setSelected(true);
        }
    }

    /**
     * Sort field sent with every page load. It starts as updated_at, which matches the initial
     * label set in initViews.
     */
    private String orderField = "updated_at";

    public class ColumnSelectListener implements ColumItemView.OnItemSelectedListener {
        @Override
        public void onItemSelected(View selectedView, Object selectedData, int position) {
            // This only moves the pager. The load happens in onPageSelected, which ViewPager calls
            // when the position actually changes.
            viewpager.setCurrentItem(position);
        }
    }

    public class TaskPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        /**
         * ViewPager拖动时调用此方法
         *
         * @param position ：当前页
         * @param offset ：当前页面偏移的百分比
         * @param pixels ：当前页面偏移的像素位置
         */
        @Override
        public void onPageScrolled(int position, float offset, int pixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skips positions past the end of statuList, since loadPage would fail on them.
            if (statuList.size() > position) {
                columnItemView.slidingAround(position);
                loadPage(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appeal_add:
                TranTool.toAct(context, TaskReleaseAct.class);
                break;
            case R.id.btn_time_last:
                // Each sort option sets the label, closes the popup, stores the field and
                // refreshes. orderPopup is assigned in toggleOrderPopup before these buttons get
                // this listener.
                tvOrder.setText("最新动态");
                orderPopup.dismiss();
                orderField = "updated_at";
                refreshPages();
                break;
            case R.id.btn_time_regist:
                tvOrder.setText("登记时间");
                orderPopup.dismiss();
                orderField = "created_at";
                refreshPages();
                break;
            case R.id.btn_time_end:
                tvOrder.setText("结束时间");
                orderPopup.dismiss();
                orderField = "finish_time";
                refreshPages();
                break;
            default:
                break;
        }
    }

    /**
     * Decides in initViews whether the title-bar filter button is shown.
     */
    private boolean isAuditor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal);
        pageName = "任务中心";
        // ButterKnife.bind has to come before initViews, because initViews uses the bound views.
        active = true;
        needRefresh = false;
        ButterKnife.bind(this);

        initViews();
        loadData2();
        loadTags(false);
        loadStatuses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        needRefresh = false;
    }

    /**
     * False from onPause onward, so onResume can tell a return to the screen from the first start.
     */
    boolean active = true;

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return after a pause acts here. A pending needRefresh reloads page 0 directly if
        // it is already current, or switches to page 0 and lets onPageSelected load it. Without a
        // pending needRefresh, all pages are marked stale and the current one is reloaded.
        if (!active) {
            if (needRefresh) {
                needRefresh = false;
                if (viewpager.getCurrentItem() == 0) {
                    // pagerAdapter is null until initPager runs, so a resume before the columns
                    // are built skips the load.
                    if (pagerAdapter != null && !statuList.isEmpty()) {
                        loadPage(0);
                    }
                } else {
                    viewpager.setCurrentItem(0);
                }
            } else
                refreshPages();
        }
    }
}
