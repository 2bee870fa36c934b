/*
 * Shows statistic rows in a ListView, each row being a title and count from
 * StatisticDataHeaderInfo. The list starts empty and is refilled by clear() and then addHeaders(),
 * each of which notifies the view. getView caches the two text views in a holder stored as the
 * row's tag.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class StatisticHeaderAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Public and never null. Code that changes it directly must call notifyDataSetChanged.
	 */
	public List<StatisticDataHeaderInfo> headers = new ArrayList<>();

	public StatisticHeaderAdapter(Context context) {
		this.context = context;
	}

	public StatisticDataHeaderInfo getHeader(int position) {
		return headers.get(position);
	}

	/**
	 * Notifies only when ObjTool.isNotNull accepts the list.
	 */
	public void clear() {
		if (ObjTool.isNotNull(headers)) {
			headers.clear();
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Appends rather than replaces, so call clear() first to show a new set. A list that
	 * ObjTool.isNotNull rejects is ignored.
	 */
	public void addHeaders(List<StatisticDataHeaderInfo> headers) {
		if (ObjTool.isNotNull(headers)) {
			this.headers.addAll(headers);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return headers.size();
	}

	@Override
	public Object getItem(int position) {
		return getHeader(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		StatisticDataHeaderInfo m=getHeader(position);
		// A fresh row is inflated only without a recycled view. Otherwise the holder from the tag
		// supplies the two text views.
		if (convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_statistic_appeal_geren_list_item, parent, false);
			holder = new HeaderViewHolder();
			//统计标题
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			//统计数量
			holder.countView = (TextView) convertView.findViewById(R.id.item_count);
			convertView.setTag(holder);
		}else{
			holder = (HeaderViewHolder) convertView.getTag();
		}

		holder.titleView.setText(m.getName());
		holder.countView.setText(m.getNumber());

		return convertView;
	}

	/**
	 * view holder
	 */
	class HeaderViewHolder {
		TextView titleView;
		TextView countView;
	}
}
