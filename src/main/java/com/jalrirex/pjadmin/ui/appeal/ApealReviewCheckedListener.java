/*
 * Toggles the review form by the radio choice. Agree shows agreeLinearLayout and hides
 * viewSingleTask, disagree does the reverse, and any other id leaves both as they are.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.RadioGroup;

import com.jalrirex.pjadmin.R;

class ApealReviewCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ApealReviewAct activity;
	ApealReviewCheckedListener(ApealReviewAct a){activity=a;}
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		if(R.id.agree == id) {
			activity.agreeLinearLayout.setVisibility(View.VISIBLE);
			activity.viewSingleTask.setVisibility(View.GONE);
		}else if(R.id.disagree == id){
			activity.agreeLinearLayout.setVisibility(View.GONE);
			activity.viewSingleTask.setVisibility(View.VISIBLE);
		}
	}
}
