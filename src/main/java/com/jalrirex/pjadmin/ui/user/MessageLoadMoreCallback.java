/*
 * Handles a next-page response for UserMessageAct. It ends the load-more spinner, and on success
 * it appends the page to the adapter and tells the list whether more pages may follow.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jalrirex.pjadmin.model.MsgInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;

import okhttp3.Call;

class MessageLoadMoreCallback extends ObjectCallback<ListResult<MsgInfo>> {

    final UserMessageAct activity;

    MessageLoadMoreCallback(UserMessageAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Clearing firstLoad on failure too lets later resumes and taps start refreshes.
        activity.firstLoad = false;
        activity.recyclerview.loadMoreComplete();
    }

    @Override
    public void onResponse(ListResult<MsgInfo> response) {
        handleLoadMoreResult(response);
    }

    public void handleLoadMoreResult(ListResult<MsgInfo> result){
        activity.firstLoad = false;
        activity.recyclerview.loadMoreComplete();

        ListResult<MsgInfo> msgInfoListResult = result;
        if (msgInfoListResult == null) {
            LogUtils.e("msgInfoListResult null=======");
        } else {
            if (msgInfoListResult.getCode() == 0) {
                // A page shorter than 15 is the last one.
                activity.recyclerview.setNoMore(msgInfoListResult.getData() == null || msgInfoListResult.getData().size() < 15);

                // messages holds only this page, while the adapter keeps the accumulated rows.
                activity.messages = msgInfoListResult.getData();
                activity.adapter.addMessages(activity.messages);
                activity.adapter.notifyDataSetChanged();
            }else{
                // On a server error the list stays open for more, so the user can pull up again,
                // and pageNo keeps the value the listener already raised.
                activity.recyclerview.setNoMore(false);
            }
        }
    }
}
