/*
 * Forwards the department picked in the log-add department popup straight to
 * LogAddActivity.setDepartment. It keeps no state beyond the activity reference.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowLogChooseDepartment;

class LogAddDepartmentListener implements PopupWindowLogChooseDepartment.ChooseItemListener {

    final LogAddActivity activity;

    LogAddDepartmentListener(LogAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChooseItem(DepartmentInfo info) {
        activity.setDepartment(info);
    }
}
