/*
 * Forwards a log row click to LogListAdapter's listener with the position captured at bind time.
 * The listener must be set because it is called unchecked.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class LogItemClickListener implements View.OnClickListener {
	final LogListAdapter adapter;
	final int position;

	LogItemClickListener(LogListAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(view, position);
	}
}
