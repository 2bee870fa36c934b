/*
 * List adapter that renders action buttons by their display name. The action "cancel" gets a dark
 * grey text colour, and every other action gets the title colour. Rows reuse a holder stored in
 * the view's tag.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.ocean.util.ObjTool;

import java.util.List;

public class FinalButtonAdapter extends BaseAdapter {
	public List<FinalButtonEntity> items = null;
	private Context context;

	public FinalButtonAdapter(Context context, List<FinalButtonEntity> items) {
		this.context = context;
		this.items = items;
	}

	public FinalButtonEntity getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return ObjTool.isNotNull(items) ? items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row returns id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinalButtonEntity info = getItemAt(position);
		FinalButtonViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_button_list_item, parent, false);
			//设置缓存
			holder = new FinalButtonViewHolder();
			holder.actionText = (TextView) convertView.findViewById(R.id.action);

			convertView.setTag(holder);
		} else {
			holder = (FinalButtonViewHolder)convertView.getTag();
		}

		holder.actionText.setText(info.getNext_action_name());

		// The colour is set in both branches because recycled rows keep their last colour. A null
		// next action takes the title colour.
		if ("cancel".equals(info.getNext_action())) {
			holder.actionText.setTextColor(context.getResources().getColor(R.color.dark_grey_color));
		} else {
			holder.actionText.setTextColor(context.getResources().getColor(R.color.title_color));
		}
		return convertView;
	}

	class FinalButtonViewHolder{
		TextView actionText;
	}
}
