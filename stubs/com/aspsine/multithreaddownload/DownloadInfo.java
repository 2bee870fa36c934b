// Stand-in for MultiThreadDownload's DownloadInfo (com.aspsine): the state of one download.
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadInfo {

    final String uri;
    final File file;
    volatile long finished;
    volatile long length;
    volatile boolean paused;
    volatile boolean running;

    DownloadInfo(String uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    /** Percent done, 0-100; 0 while the length is unknown. */
    public int getProgress() {
        return length > 0 ? (int) (finished * 100 / length) : 0;
    }

    public long getFinished() {
        return finished;
    }

    public long getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" + uri + ", " + finished + "/" + length + "}";
    }
}
