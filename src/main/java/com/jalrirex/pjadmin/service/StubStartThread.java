/*
 * Short-lived thread for the remote stub's start3 that calls startDownload.
 */
package com.jalrirex.pjadmin.service;

class StubStartThread extends Thread {
    final DownloadAidlStub stub;

    StubStartThread(DownloadAidlStub stub) {
        this.stub = stub;
    }

    @Override
    public void run() {
        stub.service.startDownload();
    }
}
