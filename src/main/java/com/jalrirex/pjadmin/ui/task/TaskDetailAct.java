/*
 * Task detail screen that shows three pages in a ViewPager under a ColumItemView tab strip. A tab
 * tap moves the pager, and each page change slides the strip and reloads the page now shown;
 * onResume reloads it again. The tab list and the page list are built in the same order, so a
 * position means the same thing in both and in the casts inside loadPageData. Both the task_id and
 * base_task_id extras are required, and without them the activity shows a message and closes.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PagerViewAdapter;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.view.ColumItemView;
import com.jalrirex.pjadmin.view.ViewTaskInfo;
import com.jalrirex.pjadmin.view.ViewTaskLiuShui;
import com.jalrirex.pjadmin.view.ViewTaskTupu;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAct extends BaseActivity{

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.columnItemView)
    ColumItemView columnItemView;

    // 切换标签 ---- ---- ---- ----
    private List<StatuBean> tabs;

    // 切换内容 ---- ---- ---- ----
    private PagerViewAdapter pagerAdapter;

    // 当前浏览页码 ---- ---- ---- ----
    private int currentPage;

    private String taskId;
    private String baseTaskId;

    /**
     * Positions 0, 1 and 2 hold infoView, tupuView and flowView. loadPageData casts by these
     * positions, so reordering the pages needs matching changes there.
     */
    private List<View> pages = null;
    private ViewTaskInfo infoView;
    private ViewTaskTupu tupuView;
    private ViewTaskLiuShui flowView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal_detail);
        ButterKnife.bind(this);
        pageName = "任务详情";
        taskId = getIntent().getStringExtra("task_id");
        baseTaskId = getIntent().getStringExtra("base_task_id");
        if(ObjTool.isNotNull(taskId)
                && ObjTool.isNotNull(baseTaskId)) {
            initTitleBar();
            initTabs();
        }else{
            finish();
            AppTool.tlMsg(context,"任务不存在");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the page at currentPage on every resume, including the first one, when
        // currentPage is still 0 and infoView loads its data.
        loadPageData();
    }


    private void loadCurrentPage(int index){
        // Storing the index lets loadPageData, and any later resume, reload this same page.
        currentPage = index;
        LogUtils.e("+++++++++++++++点击请求数据次数");
        loadPageData();
    }


    private void initTabs(){
        titleTv.setText("任务详情");

        tabs = new ArrayList<>();


        StatuBean status_info = new StatuBean();
        status_info.setValue("1");
        status_info.setName("任务信息");

        StatuBean status_tupu = new StatuBean();
        status_tupu.setValue("2");
        status_tupu.setName("任务图谱");

        StatuBean status_liushui = new StatuBean();
        status_liushui.setValue("3");
        status_liushui.setName("处理流水");

        tabs.add(status_info);
        tabs.add(status_tupu);
        tabs.add(status_liushui);

        // The dp35 dimension is read in pixels and converted back to dp before initColumn receives
        // it.
        columnItemView.initColumn(tabs
                , PhoneUtil.px2dip(this,getResources().getDimensionPixelOffset(R.dimen.dp35))
                , new ColumnSelectListener());


        pages = new ArrayList<>();

        infoView = new ViewTaskInfo(context);

        tupuView = new ViewTaskTupu(context);

        flowView = new ViewTaskLiuShui(context);
        // flowView gets its ids here, and again each time page 2 is selected.
        flowView.setData(taskId,baseTaskId);

        pages.add(infoView);
        pages.add(tupuView);
        pages.add(flowView);

        setupPager();


    }

    /**
     * 初始化viewPager
     */
    private void setupPager() {
        pagerAdapter = new PagerViewAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }


    /**
     * 标签切换响应监听
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores any pager position that has no matching tab.
            if (tabs.size() > position) {
                columnItemView.slidingAround(position);
                loadCurrentPage(position);
            }

        }
    }


    /**
     * Chooses the reload call by position: page 0 calls loadData, while pages 1 and 2 call setData
     * with the same ids. Any other value does nothing.
     */
    private void loadPageData(){
        if (currentPage == 0 ){
            // 任务信息
            ((ViewTaskInfo)pages.get(currentPage)).loadData(taskId,baseTaskId);
        }else if (currentPage == 1){
            // 任务图谱
            ((ViewTaskTupu)pages.get(currentPage)).setData(taskId,baseTaskId);

        }else if (currentPage == 2){
            // 任务流水
            ((ViewTaskLiuShui)pages.get(currentPage)).setData(taskId,baseTaskId);
        }
    }

    /**
     * 栏目点击
     */
    public class ColumnSelectListener implements
            ColumItemView.OnItemSelectedListener {

        @Override
        public void onItemSelected(View view, Object rs, int selectIndex) {
            // Only moves the pager. The strip slide and the data load follow from onPageSelected
            // when the page actually changes, so tab taps and swipes take the same path.
            viewPager.setCurrentItem(selectIndex);
        }
    }



}
