/*
 * Builds a form body of comma-joined order ids, posts it to the driver API base URL plus PATH, and
 * turns the JSON answer's passengers into PassengerInfo objects with point and time. The callback
 * is told only when the answer has errno 0; a refusal or any exception is logged instead, and the
 * callback hears nothing.
 */
package com.didi.nav.sdk.driver.psglocation.fetch;

import android.content.Context;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sixtyfivefjhkvaq.NetClient;
import com.didi.nav.sdk.common.log.NavLog;
import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the backend's passenger-location service where the selected passengers are.
 */
public class ContextPassengerFetcher implements PassengerFetcher {
    private static final String TAG = "ContextPassengerFetcher";
    static final String PATH = "passenger/location";

    public ContextPassengerFetcher(Context context) {
    }

    @Override
    public void fetch(List<PassengerInfo> selected, Callback callback) {
        // An empty selection is answered at once with an empty list and no request; null falls
        // through and sends an empty oids value.
        if (selected != null && selected.isEmpty()) {
            callback.onResult(new ArrayList<>());
            return;
        }
        StringBuilder oids = new StringBuilder();
        if (selected != null) {
            for (PassengerInfo passenger : selected) {
                // A comma goes before each id but the first: orders a1 and b2 give a1,b2, which
                // encodes to oids=a1%2Cb2.
                oids.append(oids.length() > 0 ? "," : "").append(passenger.orderId);
            }
        }
        try {
            byte[] body = ("oids=" + URLEncoder.encode(oids.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8);
            byte[] answer = NetClient.post(RequestEnvService.getInstance().getApiV1DriverUrl() + PATH, body);
            JSONObject json = new JSONObject(new String(answer, StandardCharsets.UTF_8));
            // A missing errno throws JSONException, which the catch below logs.
            if (json.getInt("errno") != 0) {
                NavLog.info(TAG, "fetch refused: " + json.optString("errmsg"));
                return;
            }
            JSONArray list = json.getJSONObject("data").getJSONArray("passengers");
            List<PassengerInfo> passengers = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Each item needs oid, lat, lng and time; one missing key aborts the whole fetch
                // through the catch.
                PassengerInfo passenger = new PassengerInfo(item.getString("oid"));
                passenger.point = new LatLng(item.getDouble("lat"), item.getDouble("lng"));
                passenger.time = item.getLong("time");
                passengers.add(passenger);
            }
            // This call sits inside the try, so an exception thrown by the callback is also logged
            // as a failed fetch.
            callback.onResult(passengers);
        } catch (Exception e) {
            NavLog.info(TAG, "fetch failed: " + e);
        }
    }
}
