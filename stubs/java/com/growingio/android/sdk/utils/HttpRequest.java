// Stand-in for the analytics SDK's HTTP helper (the SDK can't be had): build() snapshots the request, send() makes one HttpURLConnection call and returns Pair(status, body), error bodies included, status 0 when no response came.
package com.growingio.android.sdk.utils;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private String url;
    private String method = "GET";
    private Map<String, String> headers = new HashMap<>();
    private byte[] body;

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public HttpRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public HttpRequest build() {
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.method = method;
        request.headers = new HashMap<>(headers);
        request.body = body;
        return request;
    }

    public Pair<Integer, byte[]> send() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    response.write(buffer, 0, n);
                }
                in.close();
            }
            return new Pair<>(status, response.toByteArray());
        } catch (IOException e) {
            Logger.log("GrowingIO.HttpRequest", method + " " + url + " failed", e);
            return new Pair<>(0, new byte[0]);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
