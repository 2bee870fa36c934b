/*
 * Receives the network reply for an appeal's details and feeds it into the ViewApealInfo it was
 * built with. Success and error paths both dismiss the view's progress dialog and clear its
 * isFirst flag first. Code 0 stores the data in the view and calls fillData, while a null reply,
 * another code or a network error shows a toast.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import okhttp3.Call;

class ApealInfoCallback extends ObjectCallback<SingleResult<ApealInfo>> {

    final ViewApealInfo apealView;

    ApealInfoCallback(ViewApealInfo viewApealInfo) {
        apealView = viewApealInfo;
    }

    @Override
    public void onResponse(SingleResult<ApealInfo> response) {

        handleApealInfo(response);
    }

    @Override
    public void onError(Call call, Exception e) {

        apealView.dismissProgressDialog();
        apealView.isFirst = false;
        AppTool.tsMsg(apealView.mContext, "网络异常");
    }

    public void handleApealInfo(SingleResult<ApealInfo> apealInfoSingleResult) {

        apealView.dismissProgressDialog();
        apealView.isFirst = false;
        if (apealInfoSingleResult == null) {
            AppTool.tsMsg(apealView.mContext, "数据异常");
            LogUtils.e("apealInfoSingleResult null=====");
        } else {

            // Any code other than 0 counts as failure, and the server's message is shown as is.
            if (apealInfoSingleResult.getCode() == 0) {

                apealView.data = apealInfoSingleResult.getData();
                apealView.fillData();
            } else
                AppTool.tsMsg(apealView.mContext, apealInfoSingleResult.getMessage());
        }
    }
}
