/*
 * Initializes the push SDK in debug mode on a background thread, keeps at most the 3 latest
 * notifications, then registers the alias; init must come before setPushAlias.
 */
package com.jalrirex.pjadmin.base;

import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;

/**推送服务初始化**/

final class JPushInitTask extends AsyncTask<Void, Void, Void>{

    @Override
    protected Void doInBackground(Void... params) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(CustomApplication.getInstance());
        JPushInterface.setLatestNotificationNumber(CustomApplication.getInstance(),3);
        CustomApplication.setPushAlias();
        return null;
    }
}
