package com.jalrirex.pjadmin.ui;

import android.view.View;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.MsgUnreadInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;

import okhttp3.Call;

/**
 * Updates the unread dot and the unread count text on MainActivity.
 */
class MsgUnreadCallback extends ObjectCallback<SingleResult<MsgUnreadInfo>> {

    final MainActivity activity;

    MsgUnreadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Call call, final Exception e) {
        // On a network error the dot is hidden and a count of 0 is shown.
        activity.ivUnread.setVisibility(View.GONE);
        activity.tvMsgCount.setText(activity.getResources().getString(R.string.msg_unread, "0"));

    }

    public void handleUnreadResult(SingleResult<MsgUnreadInfo> msgUnreadInfoSingleResult) {
        // A null result is only logged, and the views keep their current state.
        if (msgUnreadInfoSingleResult == null) {
            LogUtils.e("msgUnreadInfoSingleResult null=======");
        } else if (msgUnreadInfoSingleResult.getCode() == 0) {
            MsgUnreadInfo msgUnreadInfo = msgUnreadInfoSingleResult.getData();
            // The count is shown only when isUnread is true. Otherwise, and for non-zero codes,
            // the dot hides and "0" is shown.
            if (msgUnreadInfo.isUnread()) {
                activity.ivUnread.setVisibility(View.VISIBLE);
                activity.tvMsgCount.setText(activity.getResources().getString(R.string.msg_unread, msgUnreadInfo.getUnread_count() + ""));
            } else {
                activity.ivUnread.setVisibility(View.GONE);
                activity.tvMsgCount.setText(activity.getResources().getString(R.string.msg_unread, "0"));
            }
        } else {
            activity.ivUnread.setVisibility(View.GONE);
            activity.tvMsgCount.setText(activity.getResources().getString(R.string.msg_unread, "0"));
        }
    }

    @Override
    public void onResponse(final SingleResult<MsgUnreadInfo> msgUnreadInfoSingleResult) {
        handleUnreadResult(msgUnreadInfoSingleResult);
    }
}
