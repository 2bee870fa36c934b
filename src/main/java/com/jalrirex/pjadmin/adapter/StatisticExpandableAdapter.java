/*
 * Drives an expandable statistics list. Each group is a StatisticMainInfo.MainBean, and the
 * elements of its data list become child rows cast to StatisticDataHeaderInfo. Callers refill it
 * with clear() and then addGroups(), and both redraw. Lookups go through getGroupData and
 * getChildData, which bound-check and return null instead of throwing; getChildrenCount uses the
 * same checks and reports 0. Group rows show a name and an arrow whose selected state follows
 * expansion. Child rows show a sized, colored icon, a title, a count and a divider that is hidden
 * on the last child.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.jalrirex.pjadmin.model.StatisticMainInfo;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class StatisticExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Owned by the adapter and never null. addGroups copies elements in, so later changes to the
	 * caller's list do not show here.
	 */
	private List<StatisticMainInfo.MainBean> groups = new ArrayList<>();

	public StatisticExpandableAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns null unless the group index is below the group count, the group has a data list, and
	 * the child index is below that list's size. For example, with 2 groups, (2, 0) gives null.
	 * The element is cast, so a data list holding another type throws ClassCastException.
	 */
	public StatisticDataHeaderInfo getChildData(int groupPosition,int childPosition) {
		return ObjTool.isNotNull(groups) && groups.size() > groupPosition && ObjTool.isNotNull(groups.get(groupPosition).getDataList())  && groups.get(groupPosition).getDataList().size() > childPosition ? (StatisticDataHeaderInfo) groups.get(groupPosition).getDataList().get(childPosition) : null;
	}

	public StatisticMainInfo.MainBean getGroupData(int groupPosition) {
		return ObjTool.isNotNull(groups) && groups.size() > groupPosition ? groups.get(groupPosition) : null;
	}

	/**
	 * Notifies only when ObjTool.isNotNull accepts the list, so pair it with addGroups to refill.
	 */
	public void clear() {
		if (ObjTool.isNotNull(groups)) {
			groups.clear();
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Appends, so call clear() first to replace the data. A list that ObjTool.isNotNull rejects is
	 * ignored.
	 */
	public void addGroups(List<StatisticMainInfo.MainBean> groups) {
		if (ObjTool.isNotNull(groups)) {
			this.groups.addAll(groups);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildData(groupPosition,childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		StatisticDataHeaderInfo m = getChildData(groupPosition,childPosition);
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_statistic_main_child_list_item, parent, false);
			holder = new ChildViewHolder();
			//component icon
			holder.iconView = (ImageView) convertView.findViewById(R.id.child_item_icon);
			//component title
			holder.titleView = (TextView) convertView.findViewById(R.id.child_item_title);
			//component count
			holder.countView = (TextView) convertView.findViewById(R.id.child_item_count);
			//component分隔符
			holder.splitView = convertView.findViewById(R.id.child_item_split);
			convertView.setTag(holder);
		}else{
			holder = (ChildViewHolder) convertView.getTag();
		}

		holder.titleView.setText(m.getName());
		holder.countView.setText(m.getNumber());
		//图标
		try {
			//调整图标尺寸
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iconView.getLayoutParams();
			// Rows with a color string get the 7.5dp icon size, and the rest get 3dp. The
			// enclosing catch swallows failures such as layout params that are not
			// RelativeLayout.LayoutParams, which leaves the size as it was.
			if(ObjTool.isNotNull(m.getColorStr())) {
				layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.dp7_5);
				layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.dp7_5);
				holder.iconView.setLayoutParams(layoutParams);
			} else {
				layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.dp3);
				layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.dp3);
				holder.iconView.setLayoutParams(layoutParams);
			}
		} catch (Exception e) {
		}
		// Color.argb takes alpha first, so getColor() needs at least four ints in alpha, red,
		// green, blue order. A null or shorter array, or a background that is not a
		// GradientDrawable, throws here; the catch swallows it and the drawable's color stays
		// unchanged.
		try {
			((GradientDrawable) holder.iconView.getBackground()).setColor(Color.argb(m.getColor()[0], m.getColor()[1], m.getColor()[2], m.getColor()[3]));
		} catch (Exception e) {
		}
		//最后一个不显示分隔符
		if (isLastChild)
			holder.splitView.setVisibility(View.GONE);
		else
			holder.splitView.setVisibility(View.VISIBLE);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Uses the same guards as getChildData, so a missing group or a missing data list reports
		// 0 children.
		return ObjTool.isNotNull(groups) && groups.size() > groupPosition && ObjTool.isNotNull(groups.get(groupPosition).getDataList()) ? groups.get(groupPosition).getDataList().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupData(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// groups is never null, so its size is read directly.
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		StatisticMainInfo.MainBean m = getGroupData(groupPosition);
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_statistic_main_group_list_item, parent, false);
			holder = new GroupViewHolder();
			//arrow
			holder.arrowView = (ImageView) convertView.findViewById(R.id.group_item_arrow);
			//text
			holder.textView = (TextView) convertView.findViewById(R.id.group_item_text);

			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder) convertView.getTag();
		}

		holder.textView.setText(m.getName());
		//arrow
		if(isExpanded) {
			holder.arrowView.setSelected(true);
		}else {
			holder.arrowView.setSelected(false);
		}
		return convertView;
	}

	/**
	 * The ids given are the group and child indexes. They therefore identify the same rows only
	 * while the order of groups and children stays the same between redraws.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children cannot be selected, so ExpandableListView does not deliver child clicks for
		// these rows.
		return false;
	}

	/**
	 * 子view holder
	 */
	public class ChildViewHolder {
		ImageView iconView;//component icon
		TextView titleView;//component title
		TextView countView;//component count
		View splitView;//分隔符
	}

	/**
	 * 组view holder
	 */
	public class GroupViewHolder {
		ImageView arrowView; //arrow
		TextView textView;//text
	}
}
