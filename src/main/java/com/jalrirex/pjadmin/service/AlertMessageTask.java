/*
 * Timer task that only posts message 199 to the service's handler, moving each poll off the timer
 * thread.
 */
package com.jalrirex.pjadmin.service;

import java.util.TimerTask;

class AlertMessageTask extends TimerTask
{

    final AlertMessageService service;

    AlertMessageTask( AlertMessageService msgSrv )
    {
        service = msgSrv;
    }

    @Override
    public void run()
    {
        service.handler.sendEmptyMessage( 199 );
    }

}
