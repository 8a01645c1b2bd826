/*
 * Stand-in for the JSON helper of the company's plug-in library; hands on to fastjson.
 */
package com.ohaotian.plugin.common.util;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static <T> T jsonStringToJavaBean(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
