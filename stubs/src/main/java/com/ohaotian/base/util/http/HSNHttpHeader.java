/*
 * Stand-in for the request header helper of the company's base library: the content type header
 * for a given body type.
 */
package com.ohaotian.base.util.http;

import java.util.HashMap;
import java.util.Map;

public class HSNHttpHeader {

    public static Map<String, String> getRequestHeaders(String type) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/" + type + ";charset=UTF-8");
        return headers;
    }
}
