/*
 * List adapter that shows appraisal type names with at most one highlighted row. The row at the
 * position given to the constructor has both its label and its icon marked selected, and every
 * other row is unselected. Rows reuse a holder kept in the view's tag.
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
import com.jalrirex.pjadmin.model.AppraiseTypeInfo;
import com.ocean.util.ObjTool;

import java.util.List;

public class AppraiseTypeAdapter extends BaseAdapter {
	public List<AppraiseTypeInfo> items = null;
	private Context context;
	/**
	 * Assigned only in the constructor. A value outside 0..count-1, such as -1, leaves every row
	 * unselected.
	 */
	private int selectedPosition;

    public AppraiseTypeAdapter(Context context, List<AppraiseTypeInfo> items,int selectedPosition) {
		this.context = context;
		this.items = items;
		this.selectedPosition = selectedPosition;
	}

	public AppraiseTypeInfo getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a row of it.
        return ObjTool.isNotNull(items) ? items.size():0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	AppraiseTypeInfo info = getItemAt(position);
    	AppraiseViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_department_list_item, parent, false);
			//设置缓存
			holder = new AppraiseViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.ivSelect);

			convertView.setTag(holder);
		} else {
			holder = (AppraiseViewHolder)convertView.getTag();
		}

		holder.name.setText(info.getAssessmentTypeName());


		// Both branches set the selected state because a recycled view still carries the state of
		// the row it showed before.
		if (position==selectedPosition) {
			holder.name.setSelected(true);
			holder.selectIcon.setSelected(true);
		} else {
			holder.name.setSelected(false);
			holder.selectIcon.setSelected(false);
		}
        return convertView;
    }

    class AppraiseViewHolder{
    	TextView name;
        ImageView selectIcon;
    }
}
