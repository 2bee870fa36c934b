/*
 * Button listener for the non-cancelable update notice: clicking only dismisses that dialog, while
 * the download service started earlier carries on.
 */
package com.jalrirex.pjadmin.ui;

import android.content.DialogInterface;

class UpdateDialogDismissListener implements
DialogInterface.OnClickListener {
	final UpdateDialogClickListener parent;
	UpdateDialogDismissListener(UpdateDialogClickListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
