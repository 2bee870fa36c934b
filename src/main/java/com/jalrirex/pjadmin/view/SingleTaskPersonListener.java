/*
 * Forwards a person picked in the choose-person popup to ViewSingleTask, which stores it for the
 * row index that the popup passes in.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChoosePerson;

class SingleTaskPersonListener implements PopupWindowChoosePerson.ChooseItemListener {

    final ViewSingleTask singleTaskView;

    SingleTaskPersonListener(ViewSingleTask singleTaskView) {
        this.singleTaskView = singleTaskView;
    }

    @Override
    public void onChooseItem(int position, PersonInfo info) {
        singleTaskView.setChoosePerson(position, info);
    }
}
