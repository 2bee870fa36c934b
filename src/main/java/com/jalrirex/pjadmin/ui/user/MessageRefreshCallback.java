/*
 * Handles a page-1 response for UserMessageAct. It ends the refresh spinner and, on success,
 * replaces the adapter's contents with the new page.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jalrirex.pjadmin.model.MsgInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;

import okhttp3.Call;

class MessageRefreshCallback extends ObjectCallback<ListResult<MsgInfo>> {

    final UserMessageAct activity;

    MessageRefreshCallback(UserMessageAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.firstLoad = false;
        activity.recyclerview.refreshComplete();
    }

    @Override
    public void onResponse(ListResult<MsgInfo> response) {
        handleRefreshResult(response);
    }


    public void handleRefreshResult(ListResult<MsgInfo> result){
        // firstLoad is cleared here and in onError, after which onResume and list taps may start
        // refreshes.
        activity.firstLoad = false;
        activity.recyclerview.refreshComplete();
        ListResult<MsgInfo> msgInfoListResult = result;
        if (msgInfoListResult == null) {
            LogUtils.e("msgInfoListResult null=======");
        } else {
            if (msgInfoListResult.getCode() == 0) {
                // With the page size of 15 used by loadMessages, 15 items keep load-more enabled,
                // while null data or 0 to 14 items mark the list as complete.
                activity.recyclerview.setNoMore(msgInfoListResult.getData() == null || msgInfoListResult.getData().size() < 15);
                activity.messages = msgInfoListResult.getData();
                // Clearing before adding makes a refresh replace the old rows instead of appending
                // to them.
                activity.adapter.clear();
                activity.adapter.addMessages(activity.messages);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
