// Stand-in for okhttputils' GetBuilder, in the short member names the code calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class GetBuilder {

    private String url;
    private Map<String, String> headers;

    /** url(String). */
    public GetBuilder a(String url) {
        this.url = url;
        return this;
    }

    /** headers(Map). */
    public GetBuilder b(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /** build(). */
    public RequestCall a() {
        return new RequestCall(url, headers, null);
    }
}
