// Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp), in the short member names the code calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    private OkHttpClient client;

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    /** initClient: the client every request uses. */
    public void a(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client set with a(OkHttpClient), or a default one. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** get(): GET request builder. */
    public static GetBuilder d() {
        return new GetBuilder();
    }

    /** postString(): POST a text (JSON) body. */
    public static PostStringBuilder e() {
        return new PostStringBuilder();
    }

    /** post(): POST form fields and files (multipart when there are files). */
    public static PostFormBuilder g() {
        return new PostFormBuilder();
    }
}
