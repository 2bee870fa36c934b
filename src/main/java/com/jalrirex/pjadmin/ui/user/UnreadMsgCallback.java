/*
 * Updates UserCenterAct's unread-message badge from the server's unread info. When there are
 * unread messages, the dot is shown with the count. Otherwise the dot is hidden and a count of 0
 * is shown.
 */
package com.jalrirex.pjadmin.ui.user;

import android.view.View;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.MsgUnreadInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;

import okhttp3.Call;

class UnreadMsgCallback extends ObjectCallback<SingleResult<MsgUnreadInfo>> {

    final UserCenterAct activity;

    UnreadMsgCallback(UserCenterAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(SingleResult<MsgUnreadInfo> response) {
        handleUnreadResult(response);
    }

    public void handleUnreadResult(SingleResult<MsgUnreadInfo> result){
        SingleResult<MsgUnreadInfo> msgUnreadInfoSingleResult = result;
        // A null response is only logged, and the badge is left unchanged.
        if (msgUnreadInfoSingleResult == null) {
            LogUtils.e("msgUnreadInfoSingleResult null=======");
        } else {
            if (msgUnreadInfoSingleResult.getCode() == 0) {
                MsgUnreadInfo msgUnreadInfo = msgUnreadInfoSingleResult.getData();
                // isUnread decides whether the dot shows, while the count only fills the
                // msg_unread text.
                if (msgUnreadInfo.isUnread()) {
                    activity.ivUnread.setVisibility(View.VISIBLE);
                    activity.userMsgUnread.setText(activity.getResources().getString(R.string.msg_unread,
                            msgUnreadInfo.getUnread_count()));
                } else {
                    activity.ivUnread.setVisibility(View.GONE);
                    activity.userMsgUnread.setText(activity.getResources().getString(R.string.msg_unread,
                            0));
                }
            } else {
                // A non-zero code is handled like having no unread messages, so the dot is hidden
                // and the text shows 0.
                activity.ivUnread.setVisibility(View.GONE);
                activity.userMsgUnread.setText(activity.getResources().getString(R.string.msg_unread,
                        0));
            }
        }
    }//end handleUnreadResult
}
