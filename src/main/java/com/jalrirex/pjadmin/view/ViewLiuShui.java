/*
 * Lists the records of one appeal and base task in a vertical list that has pull-to-refresh off.
 * setData stores both ids and asks AppealApi.getWater for the records. It uses one shared
 * WaterListCallback bound to this view. fillData wraps listData in a new LiuShuiListAdapter and
 * puts it on the list. onRefresh repeats the request only when both ids are set and isFirst is
 * false.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.LiuShuiListAdapter;
import com.jalrirex.pjadmin.model.WaterInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水列表
 */
public class ViewLiuShui extends BaseFrameLayout {

	private XRecyclerView mRecyclerView;

	private LiuShuiListAdapter adapter;
	TextView emptyText;


	/**
	 * Set by setData and reused by onRefresh to repeat the same request.
	 */
	private String appeal_id;
	private String base_task_id;

	public ViewLiuShui(Context context) {
		super(context);
		init(context);
	}

	public ViewLiuShui(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewLiuShui(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * 初始化布局
	 */
	private void init(Context mContext) {
		this.mContext = mContext;

		pageName = "";

		// Uses the same view_refreshlist layout as the appeal list, attached under this view.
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

		// With pull-to-refresh off, reloads go only through setData or onRefresh.
		mRecyclerView.setPullRefreshEnabled(false);
	}

	public void onRefresh() {
		// No request is sent while either id is missing or isFirst is still true.
		if (ObjTool.isNotNull(appeal_id) && ObjTool.isNotNull(base_task_id) && !isFirst)
			com.jalrirex.pjadmin.api2.AppealApi.getInstance().getWater(appeal_id, base_task_id, getWater);
	}

	boolean isFirst = true;

	public void setData(String appeal_id, String base_task_id) {
		// Resets isFirst, so onRefresh does nothing until something in this package sets it false.
		isFirst = true;
		this.appeal_id = appeal_id;
		this.base_task_id = base_task_id;
		com.jalrirex.pjadmin.api2.AppealApi.getInstance().getWater(appeal_id, base_task_id, getWater);
	}

	/**
	 * Builds a new adapter on each call instead of updating the old one. Nothing changes when
	 * ObjTool.isNotNull rejects listData.
	 */
	final void fillData(){
		if (ObjTool.isNotNull(listData)) {
			adapter = new LiuShuiListAdapter(listData);
			mRecyclerView.setAdapter(adapter);
		}
	}

	/**
	 * Package-visible, and starts as an empty list rather than null.
	 */
	List<WaterInfo> listData = new ArrayList<>();
	/**
	 * Field initializers run before the constructor body, so this callback exists before init or
	 * setData; one instance serves every request.
	 */
	ObjectCallback<ListResult<WaterInfo>> getWater = new WaterListCallback(this);

}
