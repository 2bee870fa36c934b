/*
 * Response parser that reads the raw body, watches for a logout code, and converts the JSON into
 * the callback's type.
 */
package com.jalrirex.pjadmin.utils.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.ocean.util.LogUtils;
import com.zhy.http.okhttp.b.b;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类    名：ObjectCallback
 *
 * 功    能：根据请求的类型返回相应的对象
 *
 */
public abstract class ObjectCallback<T> extends b<T> {

    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        // string() consumes the body, so the text is kept here and reused for both parses.
        String bodyStr = response.body().string();
        LogUtils.e("bodyStr=="+bodyStr);
        JSONObject object=null;
        try {
            object = new JSONObject(bodyStr);
            if(object!=null){
                if(object.has("code")){
                    int code=object.getInt("code");
                    // A code equal to LOGOUT_ERROR_CODE or 10001 sends the logout message to the
                    // application handler. Parsing still continues afterwards.
                    if(code==RequestHeaders.LOGOUT_ERROR_CODE || code==10001){
                        CustomApplication.handler.sendEmptyMessage(RequestHeaders.LOGOUT_ERROR_CODE);
                    }
                }
            }
            // fastjson converts the same text into mType, whether or not a code field was present.
            T base = JSON.parseObject(bodyStr, mType);
            return base;
        }catch (JSONException e){
            e.printStackTrace();
            Log.e("ObjectCallback","返回数据格式异常");
            return null;

        }
    }
}
