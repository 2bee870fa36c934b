package com.jalrirex.pjadmin.ui.appraise;

import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChoosePerson;

/**
 * Passes the person picked in the popup to the add activity through setBeAssessor.
 */
class AppraisePersonChooseListener implements PopupWindowChoosePerson.ChooseItemListener {
    final AppraiseAddActivity activity;

    AppraisePersonChooseListener(AppraiseAddActivity a) {
        activity = a;
    }

    @Override
    public void onChooseItem(int viewIndex, PersonInfo person) {
        activity.setBeAssessor(person);
    }
}
