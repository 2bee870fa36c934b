/*
 * Click handler that opens the dialer with the phone number from an appeal status entry, prefilled
 * but not called.
 */
package com.jalrirex.pjadmin.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrirex.pjadmin.model.ApealInfo;
import com.ocean.util.AppTool;

class DialPhoneClickListener implements View.OnClickListener {

    final ViewApealInfo apealView;
    final ApealInfo.StatusInfoBean bean;

    DialPhoneClickListener(ViewApealInfo viewApealInfo, ApealInfo.StatusInfoBean statusInfoBean) {
        apealView = viewApealInfo;
        bean = statusInfoBean;
    }

    @Override
    public void onClick(View v) {

        // If no activity can take the dial intent, or anything else throws, a toast says the
        // device cannot place calls.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhohe()));
            apealView.mContext.startActivity(intent);
        }catch (Exception e) {
            AppTool.tsMsg(apealView.mContext, "当前机型不支持拨打电话");
            e.printStackTrace();
        }
    }
}
