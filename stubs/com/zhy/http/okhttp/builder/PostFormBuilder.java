// Stand-in for okhttputils' PostFormBuilder, in the short member names the code calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder {

    private String url;
    private Map<String, String> headers;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    /** url(String). */
    public PostFormBuilder a(String url) {
        this.url = url;
        return this;
    }

    /** headers(Map). */
    public PostFormBuilder b(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /** addFile(name, filename, file). */
    public PostFormBuilder a(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    /** params(Map): form fields. */
    public PostFormBuilder a(Map<String, String> params) {
        // Merges these fields into any already added, where okhttputils' params(Map) replaces its
        // map with the one passed.
        if (params != null) this.params.putAll(params);
        return this;
    }

    /** addParams(key, value): one form field. */
    public PostFormBuilder a(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** build(): multipart when there are files, else a plain form. */
    public RequestCall a() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            // Entries with a null key or value are skipped here. okhttputils hands every entry to
            // OkHttp's FormBody.Builder, which throws on a null name or value.
            for (Map.Entry<String, String> e : params.entrySet())
                if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
            return new RequestCall(url, headers, form.build());
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet())
            if (e.getKey() != null && e.getValue() != null) multi.addFormDataPart(e.getKey(), e.getValue());
        for (Object[] f : files) {
            String filename = (String) f[1];
            String type = URLConnection.guessContentTypeFromName(filename);
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multi.addFormDataPart((String) f[0], filename, RequestBody.create(mediaType, (File) f[2]));
        }
        return new RequestCall(url, headers, multi.build());
    }
}
