/*
 * List adapter for statistic header rows, each showing a name, a number and an icon whose
 * background is tinted per item. Callers append with addItems or empty with clear, and both
 * refresh the list. Rows reuse a holder stored in the view's tag.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class StatisticDataAdapter extends BaseAdapter{
	/**
	 * Starts as an empty list, so getCount needs no null check. addItems appends to this list
	 * rather than replacing it.
	 */
	public List<StatisticDataHeaderInfo> items = new ArrayList<StatisticDataHeaderInfo>();
    private  Context context;
    public StatisticDataAdapter(Context context) {
		this.context = context;
	}

	public StatisticDataHeaderInfo getItemAt(int position) {
        return items.get(position);
    }
	
	/**
	 * Refreshes only when the list is non-null.
	 */
	public void clear(){
		if(ObjTool.isNotNull(items)){
			items.clear();
			notifyDataSetChanged();
		}
	}
	
    public void addItems(List<StatisticDataHeaderInfo> items){
    	// A null argument is ignored and no refresh happens.
    	if(ObjTool.isNotNull(items)){
	    	this.items.addAll(items);
			notifyDataSetChanged();
    	}
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	StatisticDataHeaderInfo info = getItemAt(position);
    	StatisticViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_statistic_task_geren_list_item, parent, false);
			//设置缓存
			holder = new StatisticViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
			holder.title = (TextView)convertView.findViewById(R.id.item_title);
			holder.count = (TextView)convertView.findViewById(R.id.item_count);

			convertView.setTag(holder);
		} else {
			holder = (StatisticViewHolder)convertView.getTag();
		}
		holder.title.setText(info.getName());
		holder.count.setText(info.getNumber());
		try{
			// Color.argb takes alpha, red, green, blue in that order, so color entries 0..3 map to
			// those four channels. For example {255, 236, 105, 65} gives an opaque orange.
			GradientDrawable drawable = (GradientDrawable) holder.icon.getBackground();
			// Any failure here is swallowed and leaves the icon background as it was. Examples are
			// a background that is not a GradientDrawable, a null array, or fewer than four
			// entries.
			drawable.setColor(Color.argb(info.getColor()[0],info.getColor()[1],info.getColor()[2],info.getColor()[3]));
		}catch(Exception e){

		}

        return convertView;
    }

    class StatisticViewHolder{
    	ImageView icon;
    	TextView title;
    	TextView count;
    }
}
