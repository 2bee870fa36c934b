/*
 * Dispatches by message code on the handler's thread. The logout code shows the kicked dialog
 * unless one is already up, the retry code registers the push alias again, and other codes are
 * ignored.
 */
package com.jalrirex.pjadmin.base;

import android.os.Handler;
import android.os.Message;

import com.jalrirex.pjadmin.api.RequestHeaders;
import com.ocean.util.LogUtils;

final class MessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == RequestHeaders.LOGOUT_ERROR_CODE && !CustomApplication.kickDialogShowing) {
            CustomApplication.showKickedDialog(null);
        }else if(msg.what == RequestHeaders.LOCAL_PORT){//别名重试
            LogUtils.e("注册超时重新注册");
            CustomApplication.setPushAlias();
        }
    }
}
