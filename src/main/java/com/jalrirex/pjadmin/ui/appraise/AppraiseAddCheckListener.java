/*
 * Mirrors a compound button's state into AppraiseAddActivity's addAppraiseCheckText, writing one
 * label when checked and the other when unchecked, so the text always follows the latest toggle.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.widget.CompoundButton;

class AppraiseAddCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AppraiseAddActivity activity;

    AppraiseAddCheckListener(AppraiseAddActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.addAppraiseCheckText.setText("是");
        }else{
            activity.addAppraiseCheckText.setText("否");
        }
    }
}
