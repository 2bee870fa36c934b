/*
 * A filter panel: tags grouped into sections fill a grid, and two time fields plus reset and
 * finish buttons forward their clicks to an OperationListener. initData builds the adapter and the
 * grid, and it must run before any method that reads the adapter. Selections are read back from
 * the adapter's checked items, one per category key, either as tag ids for request parameters or
 * as the tag objects themselves.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.tagselect.TagSelectAdapter;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.view.popwindow.FullyGridLayoutManager;
import com.ocean.util.LogUtils;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogFliterSelectView extends BaseFrameLayout implements View.OnClickListener {
	TagSelectAdapter adapter;
	private View contentView;
	private RecyclerView recycler;
	private TextView resetView;
	private TextView finishView;
	private PopupWindow popwindow;
	private List data;
	/** 是否校验全部选择*/
	private boolean isCheck =true;//默认校验
	/** 是否多选**/
	private boolean isMultiSelect = false;//默认单选
	private OperationListener listener;

	//时间选择
	private View layoutChooseTime;
	private TextView tvBeginTime;
	private TextView tvEndTime;

	/**
	 * Reused by getSelectTag2Params, so a map returned earlier is emptied and refilled by the next
	 * call.
	 */
	HashMap<String,String> map=new HashMap<>();
	public interface OperationListener {
		void onConfirm();
		void onReset();
		void onChooseBegin();
		void onChooseEnd();
	}
	public LogFliterSelectView(Context context) {
		super(context);
		init(context);
	}

	public LogFliterSelectView(Context context, AttributeSet attrs){
		super(context, attrs);

		init(context);
	}

	public LogFliterSelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private void init(Context context) {
		mContext = context;
		pageName = "";
		View parent = LayoutInflater.from(context).inflate(R.layout.popup_log_fliter, this);
		recycler = (RecyclerView) parent.findViewById(R.id.recyclerview);
		resetView=parent.findViewById(R.id.tv_reset);
		finishView=parent.findViewById(R.id.tv_finish);
		layoutChooseTime=parent.findViewById(R.id.layout_choose_time);
		tvBeginTime=parent.findViewById(R.id.choose_begin_time);
		tvEndTime=parent.findViewById(R.id.choose_end_time);

		tvBeginTime.setOnClickListener(this);
		tvEndTime.setOnClickListener(this);
		resetView.setOnClickListener(this);
		finishView.setOnClickListener(this);

	}




	/**
	 * 是否全部选择
	 */
	public boolean checkIsAllSelect(){
		// Needs initData to have run first, otherwise adapter is null.
		return isCheck?adapter.checkAllSelected():true;
	}

	public TextView getFinishView() {
		return finishView;
	}

	public TextView getResetView() {
		return resetView;
	}


	/**
	 * 获取选中的tag key：分类key value：标签的id
	 */
	public HashMap<String,String> getSelectTag2Params(){
		// Clearing first drops ids from the previous call whose categories are no longer checked.
		map.clear();
		if(null!=adapter){
			if(null!=adapter.getCheckedItems()) {
				for(Map.Entry<String,TagBean> entry:adapter.getCheckedItems().entrySet()){
					String key=entry.getKey();
					TagBean value = entry.getValue();
					// Each category key maps to its checked tag's id, e.g. "status" checked on a
					// tag with id "2" becomes {"status": "2"}.
					map.put(key,value.getId());
                    LogUtils.e("Key = " + key +  ", Value = " + value);
				}
			}
		}
		return map;
	}
	/**
	 * 获取选中的tag key：分类key value：选中的标签
	 */
	public HashMap<String, TagBean> getSelectTags(){
		if(null!=adapter){
			// Hands back the adapter's map as it is, without copying it here; the result is null
			// before initData.
			return adapter.getCheckedItems();
		}
		return null;
	}

	public void initData(List tagBeans, int columCount, PopupWindow pw, OperationListener listener) {
		this.popwindow=pw;
		this.listener=listener;
		adapter = new TagSelectAdapter(getContext(), tagBeans, columCount);
		// The adapter is attached before the span lookup is built because SectionedSpanSizeLookup
		// is given the adapter to tell section headers from items.
		recycler.setAdapter(adapter);
		FullyGridLayoutManager gridlayoutManager = new FullyGridLayoutManager(getContext(),columCount);

		//分组标题占满整行
		gridlayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, gridlayoutManager));
		recycler.setLayoutManager(gridlayoutManager);
	}
	public void initData(List tagBeans, int columCount, OperationListener listener){
 		// Same setup with no popup window.
 		initData(tagBeans,columCount,null,listener);
	}

	@Override public void onClick(View v) {
		switch (v.getId()){
			case R.id.choose_begin_time:
				if(listener!=null)listener.onChooseBegin();
				break;
			case R.id.choose_end_time:
				if(listener!=null)listener.onChooseEnd();
				break;
			case R.id.tv_reset:
				if(null!=adapter){
                    // The selection is cleared before onReset so the listener already sees no
                    // checked tags.
                    adapter.clearSelection();
				}
				if(listener!=null)listener.onReset();
				break;
			case R.id.tv_finish:
				if(listener!=null) listener.onConfirm();
				break;
		}

	}

	public void removeSelectTag(TagBean item) {
		// Throws if initData has not run yet.
		adapter.deselectTag(item);
	}

	public void setBeginTime(String time){
		tvBeginTime.setText(time);
	}
	public void setEndTime(String time){
		tvEndTime.setText(time);
	}


	public void setCheck(boolean check) {
		isCheck = check;
	}

	/**设置是否多选*/
	public void setMultiSelect(boolean multiSelect) {
		isMultiSelect = multiSelect;
	}
}
