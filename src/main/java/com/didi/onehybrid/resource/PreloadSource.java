package com.didi.onehybrid.resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Where a preloaded page comes from: its server, over HTTP.
 */
public class PreloadSource {

    /** The page at url, or an IOException when it can't be had. */
    public PreloadTask.PreloadResult load(String url, PreloadConfig config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(config.timeoutMillis);
            connection.setReadTimeout(config.timeoutMillis);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // "text/html; charset=utf-8" gives the mime type and the encoding.
            String[] type = String.valueOf(connection.getContentType()).split(";\\s*charset=");
            try (InputStream in = connection.getInputStream()) {
                return new PreloadTask.PreloadResult(type[0].trim(), type.length > 1 ? type[1].trim() : "utf-8",
                        in.readAllBytes());
            }
        } finally {
            connection.disconnect();
        }
    }
}
