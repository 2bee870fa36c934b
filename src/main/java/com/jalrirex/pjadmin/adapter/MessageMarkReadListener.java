/*
 * Forwards a click to MessageListAdapter's clickListener with the bound position and true. When no
 * clickListener is set, the click does nothing.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class MessageMarkReadListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	final int position;

	MessageMarkReadListener(MessageListAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View view) {
		if(adapter.clickListener!=null){
			adapter.clickListener.onItemClick(view, position, true);
		}
	}
}
