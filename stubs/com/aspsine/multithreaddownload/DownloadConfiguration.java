// Stand-in for MultiThreadDownload's DownloadConfiguration (com.aspsine): how many downloads may run at once.
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {

    int maxThreadNum = 10;
    int threadNum = 1;

    /** Downloads that may run at the same time. */
    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    /** Threads per download in the library; the stand-in fetches each file on one thread. */
    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
