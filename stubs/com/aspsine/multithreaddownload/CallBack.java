// Stand-in for MultiThreadDownload's CallBack (com.aspsine): download events, delivered on the main thread; override only those needed.
package com.aspsine.multithreaddownload;

public interface CallBack {
    default void onStarted() {
    }

    default void onConnecting() {
    }

    default void onConnected(long total, boolean isRangeSupport) {
    }

    default void onProgress(long finished, long total, int progress) {
    }

    default void onCompleted() {
    }

    default void onDownloadPaused() {
    }

    default void onFailed(DownloadException e) {
    }
}
