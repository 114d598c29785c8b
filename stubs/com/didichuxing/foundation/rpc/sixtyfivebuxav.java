/*
 * Stand-in for the RPC module of the in-house foundation SDK (outside code): the service factory.
 * A service is an interface extending sixtyfivexdogyeker whose methods take (params map, callback).
 * Each call POSTs the params as a form to <endpoint><path>/<method name> on a worker thread, the
 * path being the service's (or a parent service's) path annotation, and parses
 * the JSON answer with Gson into the type that the method's callback parameter names; the callback
 * is told on the main thread. An endpoint without a scheme is a path on the app's server, the
 * setting (system property) that RequestEnvService reads.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.rpc.annotation.sixtyfivetivypo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class sixtyfivebuxav {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "rpc");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    private final Handler mainHandler;

    public sixtyfivebuxav(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public <T extends sixtyfivexdogyeker> T sixtyfiveuzlyyhuzs(Class<T> service, String endpoint) {
        String path = path(service);
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Type[] types = method.getGenericParameterTypes();
            Type answer = types[1] instanceof ParameterizedType
                    ? ((ParameterizedType) types[1]).getActualTypeArguments()[0] : Object.class;
            call(url(endpoint) + path + "/" + method.getName(), (Map<?, ?>) args[0],
                    (sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<Object>) args[1], answer);
            return null;
        }));
    }

    private static String path(Class<?> service) {
        sixtyfivetivypo path = service.getAnnotation(sixtyfivetivypo.class);
        if (path != null) {
            return path.sixtyfiveuzlyyhuzs();
        }
        for (Class<?> parent : service.getInterfaces()) {
            String found = path(parent);
            if (!found.isEmpty()) {
                return found;
            }
        }
        return "";
    }

    private static String url(String endpoint) {
        return endpoint.contains("://") ? endpoint : System.getProperty(RequestEnvService.SERVER_SETTING) + endpoint;
    }

    private void call(String url, Map<?, ?> params, sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<Object> callback, Type answer) {
        EXECUTOR.execute(() -> {
            try {
                Object result = GSON.fromJson(post(url, params), answer);
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (IOException | JsonParseException e) {
                IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                mainHandler.post(() -> callback.onFailure(failure));
            }
        });
    }

    private static String post(String url, Map<?, ?> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
