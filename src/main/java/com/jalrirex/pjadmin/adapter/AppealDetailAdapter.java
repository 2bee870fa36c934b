/*
 * Feeds a ListView with appeal detail rows from a list that starts empty and grows. Callers reset
 * it with clear() and append pages with addDetails(), and both tell the view to redraw from the
 * list. getView inflates a row only when no recycled view is given and keeps its five TextViews in
 * a holder stored as the view's tag. Each call then rebinds title, complained-about person,
 * department, gender and a time line built from a string resource.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class AppealDetailAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Public and never null, so getCount needs no null check. Code that changes this list directly
	 * must call notifyDataSetChanged itself.
	 */
	public List<StatisticAppealDetailInfo> details = new ArrayList<>();

	public AppealDetailAdapter(Context context) {
		this.context = context;
	}

	public StatisticAppealDetailInfo getDetail(int position) {
		return details.get(position);
	}

	public void clear() {
		if (ObjTool.isNotNull(details)) {
			details.clear();
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Appends and does not replace, so rows already shown stay. A list that ObjTool.isNotNull
	 * rejects is ignored and no redraw happens.
	 */
	public void addDetails(List<StatisticAppealDetailInfo> details) {
		if (ObjTool.isNotNull(details)) {
			this.details.addAll(details);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return getDetail(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AppealDetailViewHolder holder;
		// An index outside details throws from List.get. The registration time is multiplied by
		// 1000L before DateTool formats it as yyyy-MM-dd HH:mm, so the product is computed as a
		// long: 1,700,000,000 × 1000 fits in a long but would overflow an int.
		StatisticAppealDetailInfo m=getDetail(position);
		// A null convertView means a fresh row must be inflated. Otherwise the holder saved in the
		// tag saves a second round of findViewById lookups.
		if (convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_statistic_appeal_geren_detail_list_item, parent, false);
			holder = new AppealDetailViewHolder();
			// 申诉标题
			holder.titleView = (TextView) convertView.findViewById(R.id.item_appeal_des);
			//被投诉人姓名
			holder.nameView = (TextView) convertView.findViewById(R.id.item_appeal_name);
			//性别
			holder.genderView = (TextView) convertView.findViewById(R.id.item_appeal_xingbie);
			//部门
			holder.departmentView = (TextView) convertView.findViewById(R.id.item_appeal_bumen);
			//时间
			holder.timeView = (TextView) convertView.findViewById(R.id.item_appeal_time);
			convertView.setTag(holder);
		}else{
			holder = (AppealDetailViewHolder) convertView.getTag();
		}

		//标题
		holder.titleView.setText(m.getTitle());
		//被投诉人姓名
		holder.nameView.setText(m.getToUserName());
		//部门
		holder.departmentView.setText(m.getToDeptName());
		//性别
		holder.genderView.setText(m.getGender());
		//时间
		holder.timeView.setText(context.getResources().getString(
				R.string.statistic_appeal_time,
				DateTool.parseDateString(m.getRegisterTime() * 1000L,
						"yyyy-MM-dd HH:mm")));

		return convertView;
	}

	/**
	 * view holder
	 */
	class AppealDetailViewHolder {
		TextView titleView; //申诉标题
		TextView nameView; //被投诉人姓名
		TextView genderView; //性别
		TextView departmentView; //部门
		TextView timeView; //时间
	}
}
