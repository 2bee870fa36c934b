/*
 * Receives the server's reply to marking an alert as shown. Only when that reply reports code 0
 * does it rebroadcast the alert as a JPush message-received intent, restricted to this app's
 * package category. Failures are dropped.
 */
package com.jalrirex.pjadmin.service;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.jalrirex.pjadmin.model.TipsMessageInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

class AlertResultCallback extends ObjectCallback<SingleResult<String>>
{

    final AlertTipsCallback owner;
    final TipsMessageInfo info;

    AlertResultCallback( AlertTipsCallback alertTipsCallback, TipsMessageInfo info )
    {
        this.owner = alertTipsCallback;
        this.info = info;
    }

    public void broadcastAlert( SingleResult<String> mresult )
    {
        if( mresult != null )
        {
            if( mresult.getCode() == 0 )
            {
                // Example: times 3 sends three broadcasts; times 0, 1 or a negative value sends
                // one.
                int times = info.getTimes() > 1 ? info.getTimes() : 1;// 提醒次数不大于1时只广播一次
                Intent intent = new Intent( JPushInterface.ACTION_MESSAGE_RECEIVED );
                Bundle bundle = new Bundle();
                StringBuffer buffer = new StringBuffer();
                // Builds the extra as JSON text from the alert's type, id and baseId, e.g. type t,
                // id 5, baseId 9 gives {"type":"t","id":"5","baseId":"9"}.
                buffer.append( "{\"type\":\"" ).append( info.getType() ).append( "\",\"id\":\"" ).append( info.getId() ).append( "\",\"baseId\":\"" )
                        .append( info.getBaseId() ).append( "\"}" );
                bundle.putString( JPushInterface.EXTRA_TITLE, info.getTitle() );
                bundle.putString( JPushInterface.EXTRA_MESSAGE, info.getContent() );
                bundle.putString( JPushInterface.EXTRA_EXTRA, buffer.toString() );
                intent.putExtras( bundle );
                // The package-name category limits delivery to receivers whose filters declare
                // that category.
                intent.addCategory( owner.service.app.getPackageName() );
                for( int i = 0; i < times; i++ )
                {
                    owner.service.sendBroadcast( intent );
                }
            }
        }
    }

    @Override
    public void onError( okhttp3.Call k, Exception e )
    {

    }

    @Override
    public void onResponse( SingleResult<String> obj )
    {
        broadcastAlert( obj );
    }

}
