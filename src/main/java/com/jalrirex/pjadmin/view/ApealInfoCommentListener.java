/*
 * Passes the comment popup's events back to its owning ViewApealInfo. A finished comment reloads
 * the detail through onRefresh, and the show flag opens or closes the owner's progress dialog.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.view.popwindow.PopupWindowComment;

class ApealInfoCommentListener implements PopupWindowComment.CommentListener {
	final ViewApealInfo owner;

	ApealInfoCommentListener(ViewApealInfo owner) {
		this.owner = owner;
	}
	@Override
	public void onComment(String result) {
		owner.onRefresh();
	}

	@Override
	public void onProgressShow(boolean show) {
		if (show) {
			owner.showProgressDialog("数据提交中,请稍后...");
		} else {
			owner.dismissProgressDialog();
		}
	}
}
