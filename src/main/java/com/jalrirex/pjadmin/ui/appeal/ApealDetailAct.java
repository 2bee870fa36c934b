/*
 * Detail screen with two tabs, request information and processing history, kept in step between a
 * ColumItemView header and a ViewPager. initView builds the tab labels, creates one page view per
 * tab from the appeal and task ids, and hands the pages to a PagerViewAdapter. Tapping a header
 * item moves the pager. Selecting a page moves the header marker and records currentTab, which
 * refreshes that page only. onResume also refreshes the current page, so coming back to the screen
 * reloads it.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.content.Intent;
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
import com.jalrirex.pjadmin.view.ViewApealInfo;
import com.jalrirex.pjadmin.view.ViewLiuShui;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ApealDetailAct extends BaseActivity {
	@Bind(R.id.viewPager)
	ViewPager viewPager;
	@Bind(R.id.columnItemView)
	ColumItemView columnItemView;

	/**
	 * Header labels. Their order must match pages, since the same position indexes both lists.
	 */
	private List<StatuBean> statuses;//tabbar头部
	private PagerViewAdapter pagerAdapter;//自定义pagerViewAdapter
	private List<View> pages = null;

	private ViewApealInfo appealInfoView;//申诉信息
	private ViewLiuShui flowView;//流程信息

	private String appealId;
	private String baseTaskId;
	/**
	 * 0 means the information page; any other value refreshes the flow page.
	 */
	private int currentTab;

	private void setCurrentTab(final int currentTab) {
		this.currentTab = currentTab;
		LogUtils.e("+++++++++++++++点击请求数据次数");
		refresh();
	}

	private void initView() {
		titleTv.setText("诉求详情");

		statuses = new ArrayList<>();
		StatuBean statuBean1 = new StatuBean();
		statuBean1.setValue("1");
		statuBean1.setName("诉求信息");

		StatuBean statuBean2 = new StatuBean();
		statuBean2.setValue("2");
		statuBean2.setName("处理流水");

		statuses.add(statuBean1);
		statuses.add(statuBean2);

		// The dp35 dimension is read in pixels and converted back to dp before it is passed to
		// initColumn.
		columnItemView.initColumn(statuses, PhoneUtil.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.dp35)), new ItemSelectedListener());
		pages = new ArrayList<>();

		appealInfoView = new ViewApealInfo(context);
		appealInfoView.setData(appealId, baseTaskId);
		flowView=new ViewLiuShui(context);
		flowView.setData(appealId, baseTaskId);
		pages.add(appealInfoView);
		pages.add(flowView);

		initViewPager();
	}

	private void initViewPager() {
		pagerAdapter = new PagerViewAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}

	/**
	 * Refreshes only the page that matches currentTab. The null checks let it run before initView
	 * has created the pages.
	 */
	public void refresh() {
		if (currentTab == 0) {
			if (appealInfoView != null) {
				appealInfoView.onRefresh();
			}
		} else {
			if (flowView != null) {
				flowView.onRefresh();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal_detail);
		pageName = "诉求详情";
		ButterKnife.bind(this);

		Intent intent = getIntent();
		appealId = intent.getStringExtra("appeal_id");
		baseTaskId = intent.getStringExtra("base_task_id");

		if (ObjTool.isNotNull(appealId) && ObjTool.isNotNull(baseTaskId)) {
			initTitleBar();
			initView();
		} else {
			AppTool.tsMsg(context, "数据异常");
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	public class ItemSelectedListener implements ColumItemView.OnItemSelectedListener {
		@Override
		public void onItemSelected(View v, Object value, int position) {
			// Header taps only move the pager. When the page changes, onPageSelected does the
			// highlighting and the refresh.
			viewPager.setCurrentItem(position);
		}
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Ignores positions beyond the label list, so the header and currentTab only follow
			// pages that have a tab.
			if (statuses.size() > position) {
				columnItemView.slidingAround(position);
				setCurrentTab(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
}
