/*
 * Forwards a patrol row click to PatrolListAdapter's clickListener with the position captured at
 * bind time. The listener must be set because it is called unchecked.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

class PatrolItemClickListener implements View.OnClickListener {
	final PatrolListAdapter adapter;
	final int position;

	PatrolItemClickListener(PatrolListAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View view) {
		adapter.clickListener.onItemClick(view, position);
	}
}
