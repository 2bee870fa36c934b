/*
 * Shows a list of DynamicTagEntity items as checkboxes in a RecyclerView. Each bound row gets a
 * TagClickListener that calls setCheckedAt and then reports the click to the OnItemCheckListener,
 * together with columnCount and rowCount. The check state lives in the entities themselves, so
 * getCheckedTag, hasChecked, removeTag and uncheckAll read or reset those flags and refresh the
 * whole list.
 */
package com.jalrirex.pjadmin.adapter.dynamictagselect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class DynamicTagSectionAdapter extends RecyclerView.Adapter<DynamicTagSectionAdapter.ViewHolder> {


	public interface OnItemCheckListener{
		void onItemCheck(View view,int column, int row, int position, boolean isCheck);
	}

	/**
	 * Holds the caller's list reference as passed to the constructor, so check flags set here
	 * change the caller's entities too.
	 */
	public List<DynamicTagEntity> tags = null;

	private Context context;
	OnItemCheckListener listener;
	/**
	 * The adapter itself does not read these. TagClickListener forwards them to
	 * OnItemCheckListener with each click.
	 */
	int columnCount;
	int rowCount;

	public DynamicTagSectionAdapter(Context context, int columnCount, int rowCount, List<DynamicTagEntity> list, OnItemCheckListener listener) {
		this.context = context;
		this.columnCount = columnCount;
		this.rowCount = rowCount;
		this.tags = list;
		this.listener = listener;
	}

	/**
	 * Clears every flag, then sets only the one at position to isChecked, which gives single
	 * selection. With three tags and position 1 checked, the flags become false, true, false.
	 * Unchecking position 1 leaves all false, and a position past the end clears everything.
	 */
	void setCheckedAt(int position, boolean isChecked){

		if(!ObjTool.isNotNull(tags))
			return  ;

		int size = tags.size();
		for(int i = 0; i < size; i++){
			tags.get(i).setCheck(false);
			if(i == position){
				tags.get(i).setCheck(isChecked);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return ObjTool.isNotNull(tags) ? tags.size() : 0;
	}

	@Override
	public void onBindViewHolder(DynamicTagSectionAdapter.ViewHolder holder, int position) {
		bindItemViewHolder(holder, position);
	}

	@Override
	public DynamicTagSectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.view_count_item, parent, false);

		return new ViewHolder(view);
	}

	/**
	 * Returns the first entity whose flag is set, or null when none is set or the list is unset.
	 */
	public DynamicTagEntity getCheckedTag(){
		if(!ObjTool.isNotNull(tags))
			return  null;

		int size = tags.size();
		for(int i = 0; i < size; i++){
			if(tags.get(i).isCheck())
				return tags.get(i);
		}
		return null;
	}

	/**
	 * Returns null for a position at or past the end, or when the list is unset.
	 */
	public DynamicTagEntity getTag(int position){
		if(ObjTool.isNotNull(tags) && position < tags.size()){

			return tags.get(position);
		}else{
			return null;
		}
	}

	public void bindItemViewHolder(ViewHolder holder, int position) {

		DynamicTagEntity tag = tags.get(position);

		holder.textView.setText(tag.getName());
		holder.textView.setChecked(tag.isCheck());

		// A new listener is attached on every bind, replacing the one from the row's previous
		// position when the holder is recycled.
		holder.textView.setOnClickListener(new TagClickListener(this, position));
	}

	/**
	 * Matches by both id and name. It only unchecks the first match and leaves it in the list, and
	 * it returns false when nothing matches.
	 */
	public boolean removeTag(DynamicTagEntity tag){

		if(!ObjTool.isNotNull(tags))
			return false;

		int size = tags.size();

		for(int i = 0; i < size; i++){
			DynamicTagEntity tag1 = tags.get(i);
			if(tag1.getId().equals(tag.getId())
					&& tag1.getName().equals(tag.getName())){
				tag1.setCheck(false);
				notifyDataSetChanged();
				return  true;
			}
		}

		return false;
	}

	public void uncheckAll(){
		if(!ObjTool.isNotNull(tags))
			return ;

		int size = tags.size();
		for(int i = 0; i < size; i++){
			tags.get(i).setCheck(false);
		}
		notifyDataSetChanged();
	}



	public static class ViewHolder
			extends RecyclerView.ViewHolder {

		@Bind(R.id.title)
		CheckBox textView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Unlike the other methods, a null list shows a toast before returning false.
	 */
	public boolean hasChecked(){
		if(tags != null){
			for(int i = 0; i < tags.size(); i++){
				if(tags.get(i).isCheck()) return true;
			}
		}
		else{
			AppTool.tlMsg(CustomApplication.getInstance(), "没有初始化条件数据");
		}

		return false;
	}
}
