/*
 * Shows appeals in a vertical pull-to-refresh list. It inflates view_refreshlist and wires an
 * XRecyclerView to ApealListAdapter, with a refresh listener and an item-click listener that each
 * receive this view. The caller passes a status, a tag map and a time condition to loadData, which
 * stores them and computes hisTime. loadData then puts the list into its refreshing state.
 * loadNetData sends the stored filter to AppealApi, and ApealListCallback gets the results.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.ApealListAdapter;
import com.jalrirex.pjadmin.utils.SpRefreshTimeUtil;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.HashMap;

/**
 * 封装的列表 包含下拉刷新
 */
public class ViewApealList extends BaseFrameLayout {

	XRecyclerView mRecyclerView;
	ApealListAdapter mAdapter;
	public boolean isPullFresh = false;
	int currPage = 1;
	private String statu = "";
	private String topData = "";
	private String bottomData = "";
	private boolean isYaoWen = false;
	/**
	 * Set by loadData to the server-corrected current time in milliseconds minus the refresh time
	 * saved for the current status.
	 */
	public long hisTime = 0L;
	private String galleyId = "";
	private String uuid = "";
	private TextView huanyihuan = null;
	private int threshold = 20;
	private Handler handler = new Handler();
	public boolean isNeedRefresh = true;

	//无内容页面
	TextView emptyText;

	public ViewApealList(Context context) {
		super(context);
		init(context);
	}

	public ViewApealList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewApealList(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * 初始化布局
	 */
	private void init(Context mContext) {
		this.mContext = mContext;

		pageName = "";

		// Inflating with this as the root attaches view_refreshlist under this layout, so the
		// lookups below search its children.
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_refreshlist, this);
		emptyText = (TextView) view.findViewById(R.id.empty_text);
		initRecyclerview(view);

	}

	/**
	 * 初始化列表组件
	 */
	private void initRecyclerview(View view) {
		mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerview);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
		// 设置recyclerView的滚动方式（默认是竖直）
		layoutmanager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(layoutmanager);
		mRecyclerView.setRefreshProgressStyle(22);
		mRecyclerView.setLoadingMoreProgressStyle(17);
		mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
		// Only pull-down refresh is enabled, so scrolling to the bottom starts no load.
		mRecyclerView.setLoadingMoreEnabled(false);
		// The refresh listener holds this view so it can call back into it when a refresh starts.
		mRecyclerView.setLoadingListener(new ApealListRefreshListener(this));

		mAdapter = new ApealListAdapter(getContext());
		mAdapter.setOnItemClickListener(new ApealItemClickListener(this));
		mRecyclerView.setAdapter(mAdapter);
	}

	/** 从网络获取 */
	final void loadNetData() {
		// Sends the stored status, tag map and time condition with a fixed "desc" order, and the
		// callback is bound to this view. The method is package-private, so other classes in this
		// package can call it.
		com.jalrirex.pjadmin.api2.AppealApi.getInstance().getAppealList(statu, selectTags, timeCondition, "desc", new ApealListCallback(this));
	}

	private String strTime;
	private int times;
	private int refreshTime;


	//筛选列表
	private HashMap<String, String>selectTags;
	private String timeCondition = "";
	/**
	 * All five arguments are stored before anything is computed, so a later loadNetData uses this
	 * filter.
	 */
	public void loadData(String statu, HashMap<String, String> selectTags, String timeCondition, String pageName, boolean isyaowen) {

		LogUtils.e("+++++++++++++++status: " + statu);
		this.statu = statu;
		this.selectTags = selectTags;
		this.timeCondition = timeCondition;
		this.pageName = pageName;
		this.isYaoWen = isyaowen;
		// Uses the refresh time saved for this status, or the current SpServerTimeUtil system time
		// when nothing is saved.
		strTime = ObjTool.isNotNull(SpRefreshTimeUtil.get(this.statu)) ? SpRefreshTimeUtil.get(this.statu) : "" + SpServerTimeUtil.getSystemTime();
		// gTimeDiff is scaled by 1000, so it is in seconds. Example: now 5,000,000 ms, diff 3 s,
		// stored 4,000,000 gives 5,000,000 + 3,000 - 4,000,000 = 1,003,000.
		hisTime = System.currentTimeMillis() + SpServerTimeUtil.gTimeDiff() * 1000L - StringTool.strIntoLong(strTime);
		// Starts the refresh state instead of calling loadNetData here, and XRecyclerView passes
		// the refresh to the loading listener set in initRecyclerview.
		mRecyclerView.setRefreshing(true);

	}

}
