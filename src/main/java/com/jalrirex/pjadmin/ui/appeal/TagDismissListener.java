/*
 * When the tag popup closes, the tags selected in it are applied as ApealAct's filter, so closing
 * confirms the choice.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.widget.PopupWindow;

class TagDismissListener implements PopupWindow.OnDismissListener {
		final ApealAct activity;

		TagDismissListener(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onDismiss() {
			activity.applyTagFilter(activity.tagPopup.getSelectTags());
		}
}
