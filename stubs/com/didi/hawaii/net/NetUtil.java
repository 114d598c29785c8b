/*
 * Stand-in for the map SDK's network layer (outside code): plain HTTP GET and POST that return the
 * answer's body; an answer other than 200 is an IOException.
 */
package com.didi.hawaii.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetUtil {

    public static class NetResponse {
        public byte[] bytResponse;
    }

    private NetUtil() {
    }

    public static NetResponse doGet(String url) throws IOException {
        return send(url, null);
    }

    public static NetResponse doPost(String url, byte[] body) throws IOException {
        return send(url, body == null ? new byte[0] : body);
    }

    private static NetResponse send(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            NetResponse response = new NetResponse();
            try (InputStream in = connection.getInputStream()) {
                response.bytResponse = in.readAllBytes();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
