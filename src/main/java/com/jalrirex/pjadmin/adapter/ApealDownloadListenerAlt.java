/*
 * Opens the attachment download screen for an appeal. It hands over the appeal's result URL list
 * under the "data" key and launches from the owning adapter's context.
 */
package com.jalrirex.pjadmin.adapter;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.ocean.util.TranTool;

class ApealDownloadListenerAlt implements View.OnClickListener {
    final ApealChildListAdapter adapter;
    final ApealInfo.InfoBean.DataBean dataBean;

    ApealDownloadListenerAlt(ApealChildListAdapter apealChildListAdapter, ApealInfo.InfoBean.DataBean dataBean) {
        adapter = apealChildListAdapter;
        this.dataBean = dataBean;
    }

    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The list is read from the bean when the click happens, not when the listener was
        // created.
        bundle.putParcelableArrayList("data", dataBean.getResult_url());
        TranTool.toAct(adapter.context, DownloadAttachmentActivity.class, bundle);
    }
}
