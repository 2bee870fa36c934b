/*
 * Lists people as single-choice rows in the department row layout, showing getReal_name() for
 * each. The row at selectedPosition has its name and check icon put into the selected state. A
 * null list gives zero rows.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.ocean.util.ObjTool;

import java.util.List;

public class PersonAdapter extends BaseAdapter {
	private Context context;
	public List<PersonInfo> persons = null;
	/**
	 * Left at 0 by the two-argument constructor, so there the first row starts highlighted. No
	 * setter exists, so a new selection needs a new adapter.
	 */
	private int selectedPosition = 0;

	public PersonAdapter(Context context, List<PersonInfo> persons) {
		this.context = context;
		this.persons = persons;
	}

	public PersonAdapter(Context context, List<PersonInfo> persons, int selectedPosition) {
		this.context = context;
		this.persons = persons;
		this.selectedPosition = selectedPosition;
	}

	public PersonInfo getPerson(int position) {
		return persons.get(position);
	}

	@Override
	public int getCount() {
		return ObjTool.isNotNull(persons) ? persons.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getPerson(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder;
		PersonInfo m = getPerson(position);
		if (convertView == null){
			// Shares the department row layout, so that layout must keep the name and ivSelect ids
			// that both adapters look up.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_department_list_item, parent, false);
			holder = new PersonViewHolder();
			//用户名称
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			//是否选中
			holder.selectView = (ImageView) convertView.findViewById(R.id.ivSelect);
			convertView.setTag(holder);
		}else{
			holder = (PersonViewHolder) convertView.getTag();
		}

		holder.nameView.setText(m.getReal_name());

		// Both branches set the state because a recycled view may carry the selected state from
		// another position.
		if (position == selectedPosition) {
			holder.nameView.setSelected(true);
			holder.selectView.setSelected(true);
		}else{
			holder.nameView.setSelected(false);
			holder.selectView.setSelected(false);
		}

		return convertView;
	}

	/**
	 * view holder
	 */
	class PersonViewHolder {
		//用户名称
		TextView nameView;
		//是否选中
		ImageView selectView;
	}
}
