// Stand-in for okhttputils' RequestCall, in the short member names the code calls; runs on OkHttp 3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.b.b;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {

    private final String url;
    private final Map<String, String> headers;
    private final RequestBody body;
    private long timeout;

    public RequestCall(String url, Map<String, String> headers, RequestBody body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    /** A flag of unknown meaning (always false in the code); not in stock okhttputils, so it does nothing. */
    public RequestCall a(boolean flag) {
        return this;
    }

    /** Per-call read, write and overall timeout in ms. */
    public RequestCall a(long millis) {
        timeout = millis;
        return this;
    }

    /** execute(callback): sends asynchronously; parses on OkHttp's thread, answers on the main thread. */
    public <T> void b(final b<T> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        // Header entries with a null name or value are skipped. okhttputils adds every entry, and
        // OkHttp throws on a null one.
        if (headers != null)
            for (Map.Entry<String, String> e : headers.entrySet())
                if (e.getKey() != null && e.getValue() != null) builder.addHeader(e.getKey(), e.getValue());
        if (body != null)
            builder.post(body instanceof MultipartBody ? new ProgressBody(body, callback) : body);
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // The connect timeout stays at the shared client's value. okhttputils' RequestCall takes
        // separate read, write and connect timeouts instead.
        if (timeout > 0)
            client = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS).callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // No cancelled-call check comes first here. okhttputils reports a cancelled
                    // call through onError before it looks at the status code.
                    if (!response.isSuccessful()) {
                        error(call, new IOException("HTTP " + response.code() + " for " + url), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    post(new Runnable() {
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    error(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final Call call, final Exception e, final b<?> callback) {
        post(new Runnable() {
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Wraps a multipart body and reports the written fraction to callback.inProgress. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final b<?> callback;

        ProgressBody(RequestBody body, b<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    written += count;
                    final float progress = total > 0 ? written * 1f / total : 0f;
                    post(new Runnable() {
                        public void run() {
                            callback.inProgress(progress);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
