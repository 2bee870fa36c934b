/*
 * Clears kickDialogShowing however the kicked dialog closes, so MessageHandler can show it again
 * later.
 */
package com.jalrirex.pjadmin.base;

import android.content.DialogInterface;

/**重置状态**/

final class KickDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        CustomApplication.kickDialogShowing = false;
    }
}
