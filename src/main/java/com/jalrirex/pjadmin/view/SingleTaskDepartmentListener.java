/*
 * Forwards a department picked in the choose-department popup to ViewSingleTask, which records it
 * against the row index that the popup reports.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChooseDepartment;

class SingleTaskDepartmentListener implements PopupWindowChooseDepartment.ChooseItemListener {
    final ViewSingleTask singleTaskView;

    SingleTaskDepartmentListener(ViewSingleTask singleTaskView) {
        this.singleTaskView = singleTaskView;
    }

    @Override
    public void onChooseItem(int position, DepartmentInfo info) {
        singleTaskView.setChooseBumen(position, info);
    }
}
