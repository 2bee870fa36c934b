/*
 * Binder interface for controlling a download: start, pause, stop and state queries. Stub
 * registers itself under DESCRIPTOR in its constructor, and asInterface gets it back through
 * queryLocalInterface.
 */
package com.jalrirex.pjadmin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of DownloadService. The service runs in the app's own process, so the binder
 * is always the local one.
 */
public interface IDownloadService extends IInterface {

    void start3() throws RemoteException;

    boolean isCompleted() throws RemoteException;

    boolean isRunning() throws RemoteException;

    int getState() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadService {

        /**
         * Must be the same string in the constructor and in asInterface, or the lookup finds
         * nothing.
         */
        private static final String DESCRIPTOR = "com.jalrirex.pjadmin.service.IDownloadService";

        public Stub() {
            // Registers this object so that queryLocalInterface with the same descriptor returns
            // it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadService asInterface(IBinder obj) {
            // No proxy is built: when queryLocalInterface finds no local object under DESCRIPTOR,
            // the result is null.
            return obj == null ? null : (IDownloadService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
