// Stand-in for okhttputils' Callback<T> (com.zhy.http.okhttp.callback.Callback), under the code's name b.b.
package com.zhy.http.okhttp.b;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class b<T> {

    /** The T a subclass declares (e.g. SingleResult<UserInfo>); Object when it declares none. */
    public Type mType = typeArgument(getClass());

    /** Turns the response into T; runs on OkHttp's thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Failure: network error, non-2xx status or parse error; runs on the main thread. */
    public abstract void onError(Call call, Exception e);

    /** Success with the parsed value; runs on the main thread. */
    public abstract void onResponse(T response);

    /** Upload progress, 0..1, for multipart posts; runs on the main thread. */
    public void inProgress(float progress) {
    }

    private static Type typeArgument(Class<?> c) {
        for (; c != null && c != b.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType && b.class.isAssignableFrom((Class<?>) ((ParameterizedType) s).getRawType())) {
                Type t = ((ParameterizedType) s).getActualTypeArguments()[0];
                return t instanceof Class || t instanceof ParameterizedType ? t : Object.class;
            }
        }
        return Object.class;
    }
}
