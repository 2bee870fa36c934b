/*
 * Holds one checkbox tag cell. bind sets its text and checked state, then attaches a
 * CountItemClickListener that reports later clicks through the callback given to the constructor.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class CountItemViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.title)
	CheckBox textView;

	TagSelectCallback listener;

	public CountItemViewHolder(View view, TagSelectCallback listener) {
		super(view);
		ButterKnife.bind(this, view);
		this.listener = listener;
	}

	/**
	 * position and index are not shown anywhere. They are only handed to the click listener for
	 * onSelectionChanged.
	 */
	public void bind(int position, int index, String tag, boolean isCheck) {
		textView.setText(tag);
		textView.setChecked(isCheck);
		textView.setOnClickListener(new CountItemClickListener(this, position, index));
	}

	public void setTitle(String title){
		textView.setText(title);
	}


	public void setTitle(String title, int count){
		textView.setText(title);
	}

}
