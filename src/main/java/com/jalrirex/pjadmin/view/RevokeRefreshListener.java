/*
 * After a task is revoked from the revoke popup, reloads the task view by calling its refresh().
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.view.popwindow.PopupWindowRevoke;

class RevokeRefreshListener implements PopupWindowRevoke.RevokeListener {

    final ViewTaskInfo taskInfoView;

    RevokeRefreshListener(ViewTaskInfo viewTaskInfo) {

        taskInfoView = viewTaskInfo;
    }

    @Override
    public void onRevoke() {
        taskInfoView.refresh();
    }
}
