/*
 * On click, puts the review's comment attachments into a Bundle under the key "data". It then
 * passes the Bundle, DownloadAttachmentActivity and the FulfilReviewListAdapter's context to
 * TranTool.toAct.
 */
package com.jalrirex.pjadmin.adapter;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.CommentAuditInfo;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.ocean.util.TranTool;

class ReviewAttachmentListener implements View.OnClickListener {
	final FulfilReviewListAdapter adapter;
	final CommentAuditInfo info;

	ReviewAttachmentListener(FulfilReviewListAdapter adapter, CommentAuditInfo info){
		this.adapter=adapter;
		this.info=info;
	}

	@Override
	public void onClick(View view) {
		// Whoever reads this Bundle must use the same "data" key for the parcelable list.
		Bundle data = new Bundle();
		data.putParcelableArrayList("data", info.getComment_attachment());
		TranTool.toAct(adapter.context, DownloadAttachmentActivity.class, data);
	}
}
