/*
 * Handles the kicked dialog's re-login button: clears the stored user, finishes every tracked
 * activity, registers the alias again and opens the login screen.
 */
package com.jalrirex.pjadmin.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.utils.UserUtil;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserUtil.getInstance().clearUser();
        BaseActivity.finishAllActivities();
        // Must follow clearUser, so isLogin is false and the alias loses its user part.
        CustomApplication.setPushAlias();
        Intent intent = new Intent(CustomApplication.getAppContext(), LoginAct.class);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP removes
        // screens above an existing login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CustomApplication.getAppContext().startActivity(intent);
    }
}
