/*
 * Lets the comment popup drive LogDetailActivity. A submitted comment reloads the detail through
 * refreshData and ignores the comment text. The popup's progress flag shows or hides the
 * activity's submission dialog.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.view.popwindow.PopupWindowLogComment;

class LogDetailCommentListener implements PopupWindowLogComment.CommentListener {

    final LogDetailActivity activity;

    LogDetailCommentListener(LogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComment(String msg) {
        activity.refreshData();
    }

    @Override
    public void onProgressShow(boolean isShow) {
        if (isShow) {
            activity.showProgress("数据提交中,请稍后...");
        } else {
            activity.dismissProgress();
        }
    }
}
