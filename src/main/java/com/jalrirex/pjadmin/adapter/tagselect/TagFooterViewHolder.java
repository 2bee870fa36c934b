/*
 * Shows one titled section of tags as a non-scrolling grid. The constructor binds the views and
 * keeps the context and callback. Each bind call prefixes the title with a middle dot, sets the
 * column count and installs a fresh TagFooterAdapter over the given list.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.TagFooterAdapter;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.view.NoScrollGridView;

import java.util.List;

public class TagFooterViewHolder extends RecyclerView.ViewHolder {

	private Context context;

	@Bind(R.id.gridView)
	NoScrollGridView gridView;

	@Bind(R.id.title)
	TextView title;

	@Bind(R.id.linearLayout)
	LinearLayout linearLayout;

	private TagFooterAdapter adapter;

	TagSelectCallback listener;


	public TagFooterViewHolder(Context context, View view, TagSelectCallback listener) {
		super(view);
		ButterKnife.bind(this, view);
		this.context = context;
		this.listener = listener;



	}

	public void bind(List<TagBean> list, int numColumn, String tag, String type) {
		title.setText(" · " + tag);

		gridView.setNumColumns(numColumn);
		// A new adapter is built on every bind, so a recycled holder drops the previous section's
		// data. The stored callback and the type go to that adapter.
		adapter = new TagFooterAdapter(context, list, listener, type);
		gridView.setAdapter(adapter);
	}
}
