/*
 * Click handler for an appeal row's action button that opens a screen chosen by the row's next
 * action, passing the row's data bean under the "data" key. Audit, forward and review each open
 * their own activity from the adapter's context.
 */
package com.jalrirex.pjadmin.adapter;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.ui.appeal.ApealDealAct;
import com.jalrirex.pjadmin.ui.appeal.ApealFinalReviewAct;
import com.jalrirex.pjadmin.ui.appeal.ApealReviewAct;
import com.ocean.util.TranTool;

class ApealActionListener implements View.OnClickListener {
    final ApealChildListAdapter adapter;
    final ApealInfo.InfoBean.DataBean dataBean;

    ApealActionListener(ApealChildListAdapter apealChildListAdapter, ApealInfo.InfoBean.DataBean dataBean) {
        adapter = apealChildListAdapter;
        this.dataBean = dataBean;
    }

    public void onClick(View v) {
        // equals is called on the constant, so a null next action is handled without an exception.
        // Any value other than the three listed makes the click do nothing.
        if ("APPEAL_AUDIT".equals(dataBean.getNext_action())) {//审核
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", dataBean);
            TranTool.toAct(adapter.context, ApealReviewAct.class, bundle);
        } else if ("APPEAL_FORWARD".equals(dataBean.getNext_action())) {//转办
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", dataBean);
            TranTool.toAct(adapter.context, ApealDealAct.class, bundle);
        } else if ("APPEAL_REVIEW".equals(dataBean.getNext_action())) {//复核
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", dataBean);
            TranTool.toAct(adapter.context, ApealFinalReviewAct.class, bundle);
        }
    }
}
