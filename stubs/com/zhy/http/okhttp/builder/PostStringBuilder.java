// Stand-in for okhttputils' PostStringBuilder, in the short member names the code calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");

    private String url;
    private Map<String, String> headers;
    private String content;

    /** url(String). */
    public PostStringBuilder c(String url) {
        this.url = url;
        return this;
    }

    /** headers(Map). */
    public PostStringBuilder a(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /** content(String): the body text (JSON). */
    public PostStringBuilder a(String content) {
        this.content = content;
        return this;
    }

    /** build(). */
    public RequestCall a() {
        return new RequestCall(url, headers, RequestBody.create(TEXT, content == null ? "" : content));
    }
}
