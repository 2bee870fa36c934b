/*
 * Lists departments as single-choice rows, each showing the department name. The row whose index
 * equals selectedPosition gets both its name and its check icon put into the selected state, and
 * every other row gets them cleared. The list may be null, which gives zero rows.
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
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.ocean.util.ObjTool;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter {
	private Context context;
	public List<DepartmentInfo> departments = null;
	/**
	 * Index of the highlighted row, fixed at construction because no setter exists. A value
	 * outside 0 to count-1 highlights no row.
	 */
	private int selectedPosition = 0;
	
	public DepartmentAdapter(Context context, List<DepartmentInfo> departments, int selectedPosition) {
		this.context = context;
		this.departments = departments;
		this.selectedPosition = selectedPosition;
	}
	
	public DepartmentInfo getDepartment(int position) {
		return departments.get(position);
	}
	
	@Override
	public int getCount() {
		return ObjTool.isNotNull(departments) ? departments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getDepartment(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DepartmentViewHolder holder;
		DepartmentInfo m=getDepartment(position);
		if (convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_department_list_item, parent, false);
			holder = new DepartmentViewHolder();
			//部门名称
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			//是否选中
			holder.selectView = (ImageView) convertView.findViewById(R.id.ivSelect);
			convertView.setTag(holder);
		}else{
			holder = (DepartmentViewHolder) convertView.getTag();
		}

		holder.nameView.setText(m.getName());

		// Both branches set the state because a recycled view may still be marked selected from
		// another position. For example, with selectedPosition 2, a view reused from row 2 for row
		// 5 is cleared here.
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
	class DepartmentViewHolder { 
		//部门名称
		TextView nameView;
		//是否选中
		ImageView selectView;
	}
}
