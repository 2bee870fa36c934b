/*
 * Passes a click on an attachment row to DownloadAdapter's listener, together with the position
 * and attachment captured when the row was bound. If the listener is null, the click does nothing.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

import com.jalrirex.pjadmin.model.AttachmentInfo;

class AttachmentClickListener implements View.OnClickListener {
	final DownloadAdapter adapter;
	final int position;
	final AttachmentInfo info;

	AttachmentClickListener(DownloadAdapter adapter, int position, AttachmentInfo info){
		this.adapter=adapter;
		this.position=position;
		this.info=info;
	}

	@Override
	public void onClick(View view) {
		if(adapter.listener!=null){
			adapter.listener.onItemClick(view, position, info);
		}
	}
}
