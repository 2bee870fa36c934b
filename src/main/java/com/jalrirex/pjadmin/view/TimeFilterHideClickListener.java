/*
 * Click handler that hides the ViewTimeFliter by setting it GONE when it is visible; in any other
 * state the click does nothing.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class TimeFilterHideClickListener implements View.OnClickListener{

    final ViewTimeFliter timeFilter;

    TimeFilterHideClickListener(ViewTimeFliter viewTimeFliter) {
        timeFilter = viewTimeFliter;
    }

    @Override
    public void onClick(View v) {
        if(timeFilter.getVisibility() == View.VISIBLE)
            timeFilter.setVisibility(View.GONE);
    }
}
