/*
 * Receives the push SDK's result for the alias registration started by setPushAlias and logs it.
 * On any non-zero code it posts a delayed message to CustomApplication.handler, so MessageHandler
 * calls setPushAlias again. This repeats every 30 seconds until a registration returns 0.
 */
package com.jalrirex.pjadmin.base;

import cn.jpush.android.api.TagAliasCallback;

import com.jalrirex.pjadmin.api.RequestHeaders;
import com.ocean.util.LogUtils;

import java.util.Set;

/**注册推送别名回调**/

final class JPushAliasCallback implements TagAliasCallback{

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        /* 0 成功，6002 超时，其他失败 */
        switch (code) {
            case 0:
                String logs = "Set tag and alias success, alias = " + alias + "; tags = " + tags;
                LogUtils.e("logs==" + logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 30s";
                LogUtils.e("logs==" + logs);
                //延迟30秒后重试
                CustomApplication.handler.sendEmptyMessageDelayed(RequestHeaders.LOCAL_PORT,(long) 1000 * 30);
                break;
            // Other failure codes also retry after 30 s through the handler.
            default:
                logs = "Failed with errorCode = " + code + " alias = " + alias + "; tags = " + tags;
                LogUtils.e("logs==" + logs);
                LogUtils.e("注册失败重新注册");
                CustomApplication.handler.sendEmptyMessageDelayed(RequestHeaders.LOCAL_PORT,(long) 1000 * 30);
                break;
        }
    }
}
