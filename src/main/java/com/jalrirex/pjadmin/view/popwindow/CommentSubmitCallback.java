/*
 * Handles the server's reply to a comment submitted from PopupWindowLogComment. Every outcome
 * clears the popup's isSubmit flag, hides its progress through the listener and shows a toast. A
 * code of 0 counts as success: it passes the popup's content to the listener and dismisses the
 * popup. Any other code shows the server's message, and a null result or a network error shows a
 * fixed failure text.
 */
package com.jalrirex.pjadmin.view.popwindow;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

class CommentSubmitCallback extends ObjectCallback<SingleResult<String>> {

    final PopupWindowLogComment comment;

    CommentSubmitCallback(PopupWindowLogComment comment) {

        this.comment = comment;
    }

    public void handleResult(SingleResult<String> stringSingleResult) {

        // Reset before branching, here and in onError, so the flag never stays set once a reply or
        // error has come back.
        comment.isSubmit = false;
        if (comment.listener != null) {
            comment.listener.onProgressShow(false);
        }

        if (stringSingleResult == null) {
            LogUtils.e("stringSingleResult null=====");
            AppTool.tsMsg(comment.mContext, "提交失败");
        } else {
            if (stringSingleResult.getCode() == 0) {
                AppTool.tsMsg(comment.mContext, "评论提交成功");

                if (comment.listener != null) {
                    comment.listener.onComment(comment.content);
                }

                comment.dismiss();
            } else {
                AppTool.tsMsg(comment.mContext, stringSingleResult.getMessage());
            }
        }

    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {

        comment.isSubmit = false;
        if (comment.listener != null) {
            comment.listener.onProgressShow(false);
        }

        AppTool.tsMsg(comment.mContext, "网络异常");
    }

    @Override
    public void onResponse(SingleResult<String> o) {
        handleResult(o);
    }
}
