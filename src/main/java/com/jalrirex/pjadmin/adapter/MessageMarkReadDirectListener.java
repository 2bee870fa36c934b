/*
 * Forwards a click to MessageListAdapter's clickListener with the bound position and true.
 * clickListener is called unchecked, so it must be set.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class MessageMarkReadDirectListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	final int position;

	MessageMarkReadDirectListener(MessageListAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View view) {
		adapter.clickListener.onItemClick(view, position, true);
	}
}
