/*
 * Dialog button handler that asks the system for one permission on behalf of the attachment view's
 * activity.
 */
package com.jalrirex.pjadmin.view;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    final AttachmentSelectView attachmentView;
    final String permission;
    final int requestCode;

    PermissionRequestClickListener(AttachmentSelectView adv, String p, int rc) {
        attachmentView = adv;
        permission = p;
        requestCode = rc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The outcome arrives in that activity's permission callback tagged with requestCode;
        // which button was pressed is ignored.
        ActivityCompat.requestPermissions(attachmentView.activity, new String[]{permission}, requestCode);
    }
}
