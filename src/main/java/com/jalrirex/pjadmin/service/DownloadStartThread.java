/*
 * Short-lived thread for the local binder's start2 that calls startDownload, which starts the
 * actual download thread.
 */
package com.jalrirex.pjadmin.service;

class DownloadStartThread extends Thread {


    final DownloadService.DownloadServiceBinder binder;

    DownloadStartThread(DownloadService.DownloadServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        binder.getService().startDownload();
    }
}
