/*
 * Turns message 199, posted by the polling timer task, into a fetch of the next alert on the
 * handler's thread; other codes are ignored.
 */
package com.jalrirex.pjadmin.service;

import android.os.Handler;
import android.os.Message;

//消息处理
class AlertMessageHandler extends Handler
{
    final AlertMessageService service;

    AlertMessageHandler( AlertMessageService service )
    {
        this.service = service;
    }

    @Override
    public void handleMessage( Message msg )
    {
        switch( msg.what )
        {
        case 199:
            service.loadTipsMessage();
            break;
        default:
        }
    }
}
