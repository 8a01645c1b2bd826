/*
 * Stand-in for the HTTP helper of the company's base library, which cannot be had here:
 * only the member that the services call, doing a real HTTP POST with HttpURLConnection.
 */
package com.ohaotian.base.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

public class HSHttpHelper {

    /**
     * Posts body to uri with the given headers and answers the status and the body read in charset.
     */
    public static HttpRetBean doUrlPostRequest(URI uri, Map<String, String> headers, byte[] body, String charset, boolean useProxy)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    read.write(buffer, 0, n);
                }
            }
        }
        return new HttpRetBean(status, new String(read.toByteArray(), charset));
    }
}
