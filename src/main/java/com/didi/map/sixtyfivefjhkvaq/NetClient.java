/*
 * Static wrappers over NetUtil that send a POST body or a GET and return the raw response bytes.
 * They return null when NetUtil returns no response and let its exceptions propagate.
 */
package com.didi.map.sixtyfivefjhkvaq;

import com.didi.hawaii.net.NetUtil;

public class NetClient {
    public static byte[] post(String url, byte[] data) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, data);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }

    public static byte[] get(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }
}
