/*
 * Stand-in for the analytics SDK's event record (outside code): a name and its attributes; the net
 * type is the app's active network as the system names it.
 */
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String name;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        attrs.putAll(values);
    }

    public void putNetType() {
        ConnectivityManager manager = (ConnectivityManager) SwarmUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        attrs.put("net_type", info == null ? "NONE" : info.getTypeName());
    }
}
