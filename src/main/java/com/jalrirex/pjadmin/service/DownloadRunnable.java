/*
 * Body of the download thread; it just runs DownloadService.downloadApk on that thread.
 */
package com.jalrirex.pjadmin.service;

class DownloadRunnable implements Runnable {
    final DownloadService service;

    DownloadRunnable(DownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.downloadApk();
    }
}
