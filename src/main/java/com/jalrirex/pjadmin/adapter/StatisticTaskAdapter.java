/*
 * Backs a list of statistic task detail rows. Callers fill the public items list with addItems or
 * empty it with clear, and each change calls notifyDataSetChanged so the list redraws. getView
 * inflates one row layout and keeps its five TextViews in a ViewHolder stored as the view's tag.
 * Recycled rows reuse that holder by reading the tag back. Each row shows the title, recipient
 * name, department, gender and a publish time formatted as yyyy-MM-dd HH:mm.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticTaskDetailInfo;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计任务详情列表
 */
public class StatisticTaskAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Public and changed in place, and getCount, getItem and getView all read from it, so any
	 * direct edit must be followed by notifyDataSetChanged before the list redraws.
	 */
	public List<StatisticTaskDetailInfo> items = new ArrayList<>();

	public StatisticTaskAdapter(Context context) {
		this.context = context;
	}

	public StatisticTaskDetailInfo getDetail(int position) {
		return items.get(position);
	}

	public void clear(){
		if(ObjTool.isNotNull(items)){
			items.clear();
			notifyDataSetChanged();
		}
	}

	public void addItems(List<StatisticTaskDetailInfo> details){
		// Appends rather than replaces, so batches accumulate. A details list that ObjTool rejects
		// leaves items and the view untouched.
		if(ObjTool.isNotNull(details)){
			items.addAll(details);
			notifyDataSetChanged();
		}
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDetail(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		StatisticTaskDetailInfo detail = getDetail(position);
		// 如果缓存convertView为空，则需要创建View
		if(convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.
					item_statistic_task_geren_detail_list_item, parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView)view.findViewById(R.id.item_task_des);
			holder.nameView = (TextView)view.findViewById(R.id.item_task_name);
			holder.genderView = (TextView)view.findViewById(R.id.item_task_xingbie);
			holder.deptView = (TextView)view.findViewById(R.id.item_task_bumen);
			holder.timeView = (TextView)view.findViewById(R.id.item_task_time);

			//为view设置标签
			view.setTag(holder);
		}else{ //取出holder
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}

		holder.titleView.setText(detail.getTitle());
		holder.nameView.setText(detail.getToUserName());
		holder.deptView.setText(detail.getToDeptName());
		holder.genderView.setText(detail.getGender());
		// getPublishTime is treated as seconds and multiplied into milliseconds. The 1000L literal
		// makes the product long, so a value such as 1500000000 becomes 1500000000000 instead of
		// overflowing int.
		holder.timeView.setText(context.getResources().getString(R.string.statistic_task_time,
				DateTool.parseDateString(detail.getPublishTime()*1000L,"yyyy-MM-dd HH:mm")));
		return view;
	}


	class ViewHolder{
		TextView titleView;
		TextView nameView;
		TextView genderView;
		TextView deptView;
		TextView timeView;
	}
}
