/*
 * Click handler for ApealAct that opens the user center when UserUtil reports a logged-in user and
 * the login screen otherwise, so one control serves both states.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.ui.user.UserCenterAct;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.ocean.util.TranTool;

class LoginCheckListener implements View.OnClickListener {
		final ApealAct activity;

		LoginCheckListener(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onClick(View view) {
			if(UserUtil.getInstance().isLogin()){
				TranTool.toAct(activity.context, UserCenterAct.class);
			}else{
				TranTool.toAct(activity.context, LoginAct.class);
			}
		}
}
