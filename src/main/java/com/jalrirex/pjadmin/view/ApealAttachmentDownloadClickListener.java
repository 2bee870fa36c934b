/*
 * Click handler that opens DownloadAttachmentActivity for one status entry of an appeal, passing
 * that entry's file list in a Bundle and starting it from the owning ViewApealInfo's context.
 */
package com.jalrirex.pjadmin.view;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.ocean.util.TranTool;

class ApealAttachmentDownloadClickListener implements View.OnClickListener {

    final ViewApealInfo apealView;
    final ApealInfo.StatusInfoBean bean;

    ApealAttachmentDownloadClickListener(ViewApealInfo viewApealInfo, ApealInfo.StatusInfoBean statusInfoBean) {

        apealView = viewApealInfo;
        bean = statusInfoBean;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        // getFile_url() is called on each click, not when the listener is built.
        bundle.putParcelableArrayList("data", bean.getFile_url());
        TranTool.toAct(apealView.mContext, DownloadAttachmentActivity.class, bundle);
    }
}
