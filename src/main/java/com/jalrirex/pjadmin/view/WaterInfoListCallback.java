/*
 * Receives a list of WaterInfo entries for ViewTaskLiuShui. Only code 0 with data that
 * ObjTool.isNotNull accepts hides the empty text, stores the list in listData and calls fillData.
 * A null reply, nonzero code, missing data or network error just shows the empty text.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.model.WaterInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class WaterInfoListCallback extends ObjectCallback<ListResult<WaterInfo>> {

    final ViewTaskLiuShui waterView;

    WaterInfoListCallback(ViewTaskLiuShui viewTaskLiuShui) {
        waterView = viewTaskLiuShui;
    }

    @Override
    public void onResponse(ListResult<WaterInfo> response) {

        handleWaterList(response);
    }

    @Override
    public void onError(Call call, Exception e) {

        waterView.isFirst = false;
        waterView.emptyText.setVisibility(View.VISIBLE);
    }

    public void handleWaterList(ListResult<WaterInfo> listResult) {
        // isFirst is cleared before any check, so it ends false on every path.
        waterView.isFirst = false;

        if (listResult == null) {
            waterView.emptyText.setVisibility(View.VISIBLE);
            LogUtils.e("waterInfoListResult null=====");
        } else {

            if (listResult.getCode() == 0) {

                if (ObjTool.isNotNull(listResult.getData())) {

                    waterView.emptyText.setVisibility(View.GONE);
                    waterView.listData = listResult.getData();
                    waterView.fillData();
                } else {
                    waterView.emptyText.setVisibility(View.VISIBLE);
                }
            } else {

                waterView.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }
}
