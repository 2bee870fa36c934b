/*
 * Finishes the given activity on click; initTitleBar attaches one to the title bar's left image so
 * that image acts as a back button.
 */
package com.jalrirex.pjadmin.base;

import android.view.View;

/**后退点击处理**/

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
