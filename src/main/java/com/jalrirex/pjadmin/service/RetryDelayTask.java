/*
 * When run, reschedules owner.target with a delay 1000 greater than owner.delay.
 */
package com.jalrirex.pjadmin.service;

class RetryDelayTask implements Runnable {

    final DownloadServiceAttachment.RetryWorker owner;

    RetryDelayTask(DownloadServiceAttachment.RetryWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.target.schedule(owner.delay + 1000);
    }
}
