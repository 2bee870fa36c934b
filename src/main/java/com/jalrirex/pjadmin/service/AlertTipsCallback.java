/*
 * Handles the next-alert response. When the reply has code 0, data, and non-null type, alertId and
 * process, it asks RemindApi to mark that alert as shown. It then hands the same info to an
 * AlertResultCallback, which broadcasts the alert after the server confirms. Any other reply or an
 * error does nothing.
 */
package com.jalrirex.pjadmin.service;

import com.jalrirex.pjadmin.api2.RemindApi;
import com.jalrirex.pjadmin.model.TipsMessageInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

class AlertTipsCallback extends ObjectCallback<SingleResult<TipsMessageInfo>>
{

    final AlertMessageService service;

    AlertTipsCallback( AlertMessageService msgSrv )
    {
        service = msgSrv;
    }

    @Override
    public void onError( okhttp3.Call k, Exception e )
    {
    }

    @Override
    public void onResponse( SingleResult<TipsMessageInfo> obj )
    {
        handleTipsResult( obj );
    }

    public void handleTipsResult( SingleResult<TipsMessageInfo> result )
    {
        if( result != null )
        {
            if( result.getCode() == 0 )
            {
                if( result.getData() != null )
                {
                    TipsMessageInfo info = result.getData();
                    // 查找需要提醒的提示消息
                    if( ObjTool.isNotNull( info.getType() ) && ObjTool.isNotNull( info.getAlertId() ) && ObjTool.isNotNull( info.getProcess() ) )
                    {
                        // The broadcast waits for this second request, so an alert is shown only
                        // after it has been marked.
                        RemindApi.getInstance().setHadAlert( info.getType(), info.getAlertId(), info.getProcess(), new AlertResultCallback( this, info ) );
                    }
                }
            }
        }
    }

}
