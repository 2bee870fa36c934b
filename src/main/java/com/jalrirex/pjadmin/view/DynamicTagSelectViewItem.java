/*
 * Shows one titled group of tags in a RecyclerView grid and reports which tag in the group is
 * checked, keyed by the group's key. setData must run first: it stores the index, level, column
 * count and listener, installs the grid layout manager and builds the adapter. refreshData later
 * rebuilds only the adapter for a new entity, reusing that layout manager and the stored index and
 * level. The query methods read the adapter's checked tag, and hideData clears the checks before
 * hiding the view.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.dynamictagselect.DynamicTagSectionAdapter;
import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.ocean.util.ObjTool;

import java.util.HashMap;

public class DynamicTagSelectViewItem extends BaseFrameLayout {
	private DynamicTagSectionAdapter adapter;
	private int columCount;
	private int index;
	private int level;
	/**
	 * When false, checkIsAllSelect skips the adapter and reports true.
	 */
	private boolean isCheck =true;

	private DynamicTagEntity entity;

	private TextView title;
	private RecyclerView recyclerView;
	public interface  onItemClickListener{
		void onItemClick(int parentPosition, int index, int viewType, boolean isRemove);
	}
	onItemClickListener listener;

	public DynamicTagSelectViewItem(Context context) {
		super(context);
		init(context);
	}

	public DynamicTagSelectViewItem(Context context, AttributeSet attrs){
		super(context, attrs);

		init(context);
	}
	
	public DynamicTagSelectViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}
	private void init(Context context) {
		this.mContext = context;
		this.pageName = "";
		View parent = LayoutInflater.from(context).inflate(R.layout.view_dynamic_tag_select_item, this);
		title = parent.findViewById(R.id.title);
		recyclerView = parent.findViewById(R.id.recyclerview);
	}


	/**
	 * 是否全部选择
	 */
	public boolean checkIsAllSelect(){
		 // Needs setData or refreshData to have built the adapter first; with isCheck false the
		 // result is true even when nothing is checked.
		 return isCheck?adapter.hasChecked():true;
	}

	public DynamicTagEntity getSelectItem(int index) {
        if(null!=adapter){
           return adapter.getTag(index);
		}
        return null;
    }

	/**
	 * 获取选中的tag key：entity的key value：标签的id
	 */
	public HashMap<String,String> getSelectTag2Params(){
		HashMap<String,String> map=new HashMap<>();
		// Returns an empty map when there is no entity, no adapter or no checked tag; otherwise it
		// holds one entry, e.g. group key "area" with a checked tag of id "7" gives {"area": "7"}.
		if(null!=entity&&null!=adapter&& ObjTool.isNotNull(adapter.getCheckedTag())){
			  map.put(entity.getKey(),adapter.getCheckedTag().getId());
		}
		return map;
	}
	/**
	 * 获取选中的tag key：entity的key value：选中的标签
	 */
	public HashMap<String, DynamicTagEntity> getSelectTags(){
		HashMap<String,DynamicTagEntity> map=new HashMap<>();
		if(null!=entity&&null!=adapter&& ObjTool.isNotNull(adapter.getCheckedTag())){
			  map.put(entity.getKey(),adapter.getCheckedTag());
		}
		return map;
	}

	public String getTitle() {
		// Throws if entity is still null, so this is only valid after setData or refreshData.
		return ObjTool.isNotNull(entity.getTitle())?entity.getTitle():"";
	}

	public void hideData() {
		  if(null!=adapter){
		  	 // The checks are cleared first so that a hidden group adds nothing to
		  	 // getSelectTag2Params or getSelectTags.
		  	 adapter.uncheckAll();
		  }
		setVisibility(GONE);
	}

	public void refreshData(DynamicTagEntity entity) {
			this.entity=entity;
			title.setText(" · "+entity.getTitle());
			// This bridge wraps only this view, not the listener stored by setData.
			adapter = new DynamicTagSectionAdapter(getContext(), index, level, entity.getSub_data(),  new DynamicTagItemListenerBridge(this));
			recyclerView.setAdapter(adapter);
			setVisibility(VISIBLE);

	}

    public boolean removeSelectTag(DynamicTagEntity item) {
		return adapter.removeTag(item);
	}

	public void setData(int index,int level, DynamicTagEntity tags, int columCount,boolean isCheck,onItemClickListener listener) {
        this.index=index;
        this.level=level;
        this.columCount=columCount;
        this.isCheck=isCheck;
        this.entity=tags;
		this.listener=listener;
		// The span count is the number of tags shown per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),columCount);
		recyclerView.setLayoutManager(gridLayoutManager);
		title.setText(" · "+tags.getTitle());
		adapter = new DynamicTagSectionAdapter(getContext(), index, level, tags.getSub_data(),  new DynamicTagSectionItemBridge(this,listener));
		recyclerView.setAdapter(adapter);
	}
}
