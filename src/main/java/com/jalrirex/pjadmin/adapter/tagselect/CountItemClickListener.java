/*
 * Forwards a click on a CountItemViewHolder checkbox to the holder's TagSelectCallback. It passes
 * the stored position and index along with the checkbox's state at click time.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.view.View;

class CountItemClickListener implements View.OnClickListener {
	final CountItemViewHolder holder;
	final int position;
	final int index;

	CountItemClickListener(CountItemViewHolder holder, int position, int index) {
		this.holder = holder;
		this.position = position;
		this.index = index;
	}


	@Override
	public void onClick(View v) {
		holder.listener.onSelectionChanged(position, index, holder.textView.isChecked());
	}
}
