/*
 * Keeps ApealDealAct's two option layouts in step with its radio group. Choosing agree shows the
 * agree layout and hides the disagree one, and choosing disagree does the reverse. Any other
 * checked id, including -1 when the group is cleared, changes nothing.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.RadioGroup;

import com.jalrirex.pjadmin.R;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ApealDealAct activity;

    CheckedChangeListener(ApealDealAct dealAct) {
        activity = dealAct;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.agree == checkedId) {
            activity.agreeLinearLayout.setVisibility(View.VISIBLE);
            activity.disagreeLinearLayout.setVisibility(View.GONE);
        } else if (R.id.disagree == checkedId) {
            activity.agreeLinearLayout.setVisibility(View.GONE);
            activity.disagreeLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
