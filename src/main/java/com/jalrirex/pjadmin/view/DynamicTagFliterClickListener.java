/*
 * Hides the owning filter view on click when it is visible; any other visibility is left
 * unchanged.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class DynamicTagFliterClickListener implements View.OnClickListener{
	final ViewDynamicTagFliter owner;

	DynamicTagFliterClickListener(ViewDynamicTagFliter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if (owner.getVisibility() == View.VISIBLE) {
			owner.setVisibility(View.GONE);
		}
	}
}
