/*
 * Serializes any object to JSON text with fastjson's default settings.
 */
package com.jalrirex.protollib.util;

import com.alibaba.fastjson.JSON;

/**
 * Object to JSON text.
 */
public class JSONHelper {

    public static String toJSON(Object obj) {
        return JSON.toJSONString(obj);
    }
}
