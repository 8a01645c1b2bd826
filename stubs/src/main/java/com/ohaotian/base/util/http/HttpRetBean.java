/*
 * Stand-in for the HTTP answer holder of the company's base library: the status and the body.
 */
package com.ohaotian.base.util.http;

public class HttpRetBean {

    private final int status;

    private final String str;

    public HttpRetBean(int status, String str) {
        this.status = status;
        this.str = str;
    }

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }
}
