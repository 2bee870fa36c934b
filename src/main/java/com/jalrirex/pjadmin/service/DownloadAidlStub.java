/*
 * Remote interface returned by DownloadService.onBind; its calls read and write the service's
 * shared fields directly.
 */
package com.jalrirex.pjadmin.service;

import android.os.RemoteException;

class DownloadAidlStub extends IDownloadService.Stub {

    final DownloadService service;

    DownloadAidlStub(DownloadService service) {
        this.service = service;
    }

    @Override
    public void start3() throws RemoteException {
        // Only starts when no download thread is alive; unlike start2, it never reuses an already
        // saved file.
        if (service.downloadThread == null || !service.downloadThread.isAlive()) {
            service.progress = 0;
            service.showNotification();
            new StubStartThread(this).start();
        }
    }

    @Override
    public boolean isCompleted() throws RemoteException {
        return service.completed;
    }

    @Override
    public boolean isRunning() throws RemoteException {
        return service.downloadThread != null && service.downloadThread.isAlive();
    }

    @Override
    public int getState() throws RemoteException {
        return service.progress;
    }

    @Override
    public void pause() throws RemoteException {
        // Message 2 only cancels the notification; the download keeps running.
        service.handler.sendEmptyMessage(2);
    }

    @Override
    public void stop() throws RemoteException {
        // The download loop checks this after each chunk, so it stops after the current write.
        service.cancelled = true;
    }
}
