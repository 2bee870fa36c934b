/*
 * Handles the flow-record response for ViewLiuShui by writing into that view's package-visible
 * fields. Every outcome, whether a response or an error, first clears the view's isFirst flag.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.model.WaterInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import okhttp3.Call;

/**
 * Loads the flow list for ViewLiuShui; every failure path shows the empty text.
 */
class WaterListCallback extends ObjectCallback<ListResult<WaterInfo>> {
    final ViewLiuShui liuShuiView;

    WaterListCallback(ViewLiuShui liuShui) {
        this.liuShuiView = liuShui;
    }

    public void handleResult(ListResult<WaterInfo> waterInfoListResult) {
        liuShuiView.isFirst = false;
        // A null response, a non-zero code and a code of 0 with no data (as judged by
        // ObjTool.isNotNull) all leave listData and the adapter untouched.
        if(waterInfoListResult == null){
            liuShuiView.emptyText.setVisibility(View.VISIBLE);
            LogUtils.e("waterInfoListResult null=====");
        }else if (waterInfoListResult.getCode() == 0) {
            if (ObjTool.isNotNull(waterInfoListResult.getData())) {
                liuShuiView.emptyText.setVisibility(View.GONE);
                // Only a code of 0 with data replaces listData and rebuilds the adapter through
                // fillData, after hiding the empty text.
                liuShuiView.listData = waterInfoListResult.getData();
                liuShuiView.fillData();
            } else {
                liuShuiView.emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            liuShuiView.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        liuShuiView.isFirst = false;
        liuShuiView.emptyText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(ListResult<WaterInfo> response) {
        handleResult(response);
    }
}
