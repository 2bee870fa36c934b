// Stand-in for MultiThreadDownload's DownloadManager (com.aspsine). API: getInstance(); init(Context, DownloadConfiguration); download(DownloadRequest, String tag, CallBack) (the tag is the URL); pause(String tag); getDownloadInfo(String tag) -> DownloadInfo or null. One HttpURLConnection thread per download, resumed with a Range request; callbacks on the main thread; state is kept in memory.
package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and only maxThreadNum sizes the pool, unlike the library, which uses
     * the context to open the database where it keeps download state. A second call keeps the pool
     * from the first.
     */
    public synchronized void init(Context context, DownloadConfiguration configuration) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Math.max(1, configuration.maxThreadNum));
        }
    }

    public DownloadInfo getDownloadInfo(String tag) {
        return infos.get(tag);
    }

    /** Starts or resumes the download; a running download with the same tag is left alone. */
    public void download(DownloadRequest request, String tag, final CallBack callBack) {
        DownloadInfo old = infos.get(tag);
        if (old != null && old.running) {
            return;
        }
        final DownloadInfo info = old != null && old.uri.equals(request.uri) ? old
                : new DownloadInfo(request.uri, new File(request.folder, String.valueOf(request.name)));
        info.paused = false;
        info.running = true;
        infos.put(tag, info);
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(10);
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(info, callBack);
            }
        });
    }

    /** The thread stops after its current block and reports onDownloadPaused. */
    public void pause(String tag) {
        DownloadInfo info = infos.get(tag);
        if (info != null) {
            info.paused = true;
        }
    }

    private void fetch(final DownloadInfo info, final CallBack cb) {
        post(new Runnable() {
            public void run() {
                cb.onStarted();
                cb.onConnecting();
            }
        });
        HttpURLConnection conn = null;
        try {
            // resume a stopped download from what is on disk; a finished one starts over
            long from = info.length > 0 && info.finished < info.length && info.file.exists() ? Math.min(info.finished, info.file.length()) : 0;
            conn = (HttpURLConnection) new URL(info.uri).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            if (from > 0) {
                conn.setRequestProperty("Range", "bytes=" + from + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            final boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
            if (!partial) {
                from = 0;
            }
            long rest = conn.getContentLength();
            info.finished = from;
            info.length = rest < 0 ? -1 : from + rest;
            post(new Runnable() {
                public void run() {
                    cb.onConnected(info.length, partial);
                }
            });
            File folder = info.file.getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(info.file, partial);
            try {
                byte[] buf = new byte[8192];
                int n;
                int shown = -1;
                while (!info.paused && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    info.finished += n;
                    if (info.getProgress() != shown) {
                        shown = info.getProgress();
                        progress(info, cb);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (info.paused) {
                info.running = false;
                post(new Runnable() {
                    public void run() {
                        cb.onDownloadPaused();
                    }
                });
                return;
            }
            info.length = info.finished;
            info.running = false;
            progress(info, cb);
            post(new Runnable() {
                public void run() {
                    cb.onCompleted();
                }
            });
        } catch (final IOException e) {
            info.running = false;
            info.paused = true;
            post(new Runnable() {
                public void run() {
                    cb.onFailed(new DownloadException(e.getMessage(), e));
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void progress(DownloadInfo info, final CallBack cb) {
        final long finished = info.finished;
        final long length = info.length;
        final int progress = info.getProgress();
        post(new Runnable() {
            public void run() {
                cb.onProgress(finished, length, progress);
            }
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
