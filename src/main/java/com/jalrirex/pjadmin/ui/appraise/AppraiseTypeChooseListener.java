/*
 * Forwards the type picked in PopupWindowChooseAppraiseType to
 * AppraiseAddActivity.setAppraiseType, which decides what the choice does.
 */
package com.jalrirex.pjadmin.ui.appraise;

import com.jalrirex.pjadmin.model.AppraiseTypeInfo;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChooseAppraiseType;

class AppraiseTypeChooseListener implements PopupWindowChooseAppraiseType.ChooseItemListener {
    final AppraiseAddActivity activity;

    AppraiseTypeChooseListener(AppraiseAddActivity a) {
        activity = a;
    }

    @Override
    public void onChooseItem(AppraiseTypeInfo item) {
        activity.setAppraiseType(item);
    }
}
